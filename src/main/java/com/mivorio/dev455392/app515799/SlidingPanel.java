/*
 * A LinearLayout that reads an animation duration from its XML attributes and loads a fade
 * animation when it is built. Its nested SavedState carries one int through a Parcel, writing it
 * after the superclass state and reading it back in that same order.
 */
package com.mivorio.dev455392.app515799;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {

	private int duration = 300;
	private boolean isOpen = false;
	private Animation fadeAnimation = null;

	
	Animation.AnimationListener animationListener = new PanelAnimationListener(this);
	
	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0); 

		duration = ta.getInt(R.styleable.SlidingPanel_duration, 300); // 300 is the default duration.

		// The TypedArray is recycled for reuse here, so this must follow the last read from ta.
		ta.recycle();

		fadeAnimation = AnimationUtils.loadAnimation(context,R.anim.fade);

	}

	static class SavedState extends View.BaseSavedState
	{

		int savedValue; 

		// Restores the state from a parcel.
		private SavedState(Parcel in) {
			super(in);
			// Reads in the order writeToParcel writes: the superclass state first, then this int.
			savedValue = in.readInt();
		}

		SavedState(Parcel in, byte ignored) {
			this(in);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(savedValue);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

	}
}
