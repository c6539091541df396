/*
 * Date constraint for the Material date picker that accepts any date on or after a fixed lower
 * bound. It can be written to a Parcel so the picker can save and restore it.
 */
package app.ui.common;

import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

public final class DateMinValidator implements CalendarConstraints.DateValidator {
    public static final DateMinValidatorCreator CREATOR = new DateMinValidatorCreator();
    public final long minDate;

    public DateMinValidator(long minDate) {
        this.minDate = minDate;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.google.android.material.datepicker.CalendarConstraints.DateValidator
    public final boolean isValid(long date) {
        // Inclusive: with minDate 5000, a date of 5000 passes and 4999 fails.
        return date >= this.minDate;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        i9.c_2.r(parcel, "dest");
        parcel.writeLong(this.minDate);
    }
}
