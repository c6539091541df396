package com.google.android.material.datepicker;

import java.util.List;

/** The minified CompositeDateValidator: a(validators) accepts a day only if all of them do. */
public final class g_2 {
    private g_2() {
    }

    public static CalendarConstraints.DateValidator a(List<CalendarConstraints.DateValidator> validators) {
        return CompositeDateValidator.allOf(validators);
    }
}
