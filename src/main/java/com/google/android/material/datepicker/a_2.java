package com.google.android.material.datepicker;

/**
 * The minified CalendarConstraints.Builder as its callers use it: b(time) is the month the
 * calendar opens at, e the day validator, a() builds the constraints.
 */
public final class a_2 {
    public CalendarConstraints.DateValidator e;
    private Long openAt;

    public final void b(long time) {
        this.openAt = time;
    }

    public final CalendarConstraints a() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        if (openAt != null) {
            builder.setOpenAt(openAt);
        }
        if (e != null) {
            builder.setValidator(e);
        }
        return builder.build();
    }
}
