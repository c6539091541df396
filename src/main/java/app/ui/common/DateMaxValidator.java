/*
 * Date constraint for the Material date picker that accepts any date up to and including a fixed
 * upper bound. It can be written to a Parcel so the picker can save and restore it.
 */
package app.ui.common;

import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

public final class DateMaxValidator implements CalendarConstraints.DateValidator {
    public static final DateMaxValidatorCreator CREATOR = new DateMaxValidatorCreator();
    public final long maxDate;

    public DateMaxValidator(long maxDate) {
        this.maxDate = maxDate;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.google.android.material.datepicker.CalendarConstraints.DateValidator
    public final boolean isValid(long date) {
        // Inclusive: with maxDate 5000, a date of 5000 passes and 5001 fails.
        return date <= this.maxDate;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        i9.c_2.r(parcel, "dest");
        parcel.writeLong(this.maxDate);
    }
}
