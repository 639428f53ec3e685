package com.mivorio.dev455392.app515799;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState
{

    int savedValue; 

    // Restores the state from a parcel.
    private SlidingPanel$SavedState(Parcel in) {
        super(in);
        savedValue = in.readInt();
    }

    /**
     * The byte only tells this constructor apart from the private one; its value is ignored.
     */
    SlidingPanel$SavedState(Parcel in, byte ignored) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Must follow the base state, matching the constructor's read order.
        out.writeInt(savedValue);
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

}
