/*
 * Rebuilds a DateMinValidator from a Parcel by reading back the single long that writeToParcel
 * wrote, and makes typed arrays for the framework.
 */
package app.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateMinValidatorCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        i9.c_2.r(parcel, "parcel");
        return new DateMinValidator(parcel.readLong());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DateMinValidator[size];
    }
}
