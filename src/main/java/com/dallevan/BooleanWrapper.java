/*
 * Wraps one boolean so it can travel as a Parcelable, for example in an intent extra or bundle.
 * The value is written as a single byte, 1 for true and 0 for false.
 */
package com.dallevan;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanWrapper implements Parcelable {
    private boolean value;

    public BooleanWrapper(boolean value) {
        this.value = value;
    }

    protected BooleanWrapper(Parcel in) {
        // Must read exactly the one byte written by writeToParcel; any nonzero byte reads back as
        // true.
        value = in.readByte() != 0;
    }

    public static final Creator<BooleanWrapper> CREATOR = new Creator<BooleanWrapper>() {
        @Override
        public BooleanWrapper createFromParcel(Parcel in) {
            return new BooleanWrapper(in);
        }

        @Override
        public BooleanWrapper[] newArray(int size) {
            return new BooleanWrapper[size];
        }
    };

    public boolean getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (value ? 1 : 0));
    }
}
