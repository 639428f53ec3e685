/*
 * Checks two SlidingPanel details: the duration read from layout attributes, which falls back to
 * 300, and the parcel round trip of SavedState through its CREATOR.
 */
package com.mivorio.dev455392.app515799;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {

	private static int durationOf(SlidingPanel panel) throws Exception {
		// duration is a private field, so it is read by reflection; renaming the field breaks this
		// test.
		Field duration = SlidingPanel.class.getDeclaredField("duration");
		duration.setAccessible(true);
		return duration.getInt(panel);
	}

	@Test
	public void panelReadsItsDurationFromTheLayoutTag() throws Exception {
		SlidingPanel withDuration = new SlidingPanel(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());
		assertEquals(500, durationOf(withDuration));

		// An attribute set with no duration must give the 300 default.
		SlidingPanel withoutDuration = new SlidingPanel(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().build());
		assertEquals(300, durationOf(withoutDuration));
	}

	@Test
	public void savedStateComesBackThroughItsCreator() {
		Parcel in = Parcel.obtain();
		// What SlidingPanel.SavedState.writeToParcel writes: the base state, then savedValue.
		new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(in, 0);
		in.writeInt(42);
		// Rewinding to 0 makes createFromParcel read from the start, not from after the written
		// int.
		in.setDataPosition(0);
		SlidingPanel.SavedState state = SlidingPanel.SavedState.CREATOR.createFromParcel(in);
		assertEquals(42, state.savedValue);

		Parcel out = Parcel.obtain();
		// Writing the restored state out and reading it back a second time must still give 42.
		state.writeToParcel(out, 0);
		out.setDataPosition(0);
		assertEquals(42, SlidingPanel.SavedState.CREATOR.createFromParcel(out).savedValue);
		assertEquals(2, SlidingPanel.SavedState.CREATOR.newArray(2).length);
	}
}
