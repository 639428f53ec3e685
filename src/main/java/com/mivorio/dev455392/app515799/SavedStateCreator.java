/*
 * Parcelable.Creator for SlidingPanel.SavedState: createFromParcel hands the parcel to a
 * SavedState constructor, and newArray returns an array of nulls of the asked size.
 */
package com.mivorio.dev455392.app515799;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SlidingPanel.SavedState from a Parcel.
 */
class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

	@Override
	public SlidingPanel.SavedState createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in, (byte) 0);
	}

	@Override
	public SlidingPanel.SavedState[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
