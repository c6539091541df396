/*
 * Formats chart axis values as period labels. Outside the MONTHLY period a value is a year offset
 * from the view model's startYear; in MONTHLY it is a month index rendered through the supplied
 * date format, passed through gd.n_2.r1 and upper-cased in the app locale. One Calendar is reused
 * by every call.
 */
package app.reports;

import android.content.Context;

import app.locale.LocaleUtils;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.RecurrenceInterval;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class MonthAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final Calendar calendar;
    public final SimpleDateFormat dateFormat;
    public final ReportsFragment fragment;

    public MonthAxisFormatter(ReportsFragment reportsFragment, SimpleDateFormat simpleDateFormat) {
        this.fragment = reportsFragment;
        this.dateFormat = simpleDateFormat;
        Context context = SubXApp.appContext;
        new SimpleDateFormat("MMM", LocaleUtils.getLocale());
        this.calendar = Calendar.getInstance();
    }

    @Override
    public final String getFormattedValue(float value) {
        ReportsFragment reportsFragment = this.fragment;
        if (reportsFragment.getViewModel().period != RecurrenceInterval.MONTHLY) {
            // For example, startYear 2020 and value 3 give "2023"; any fraction in value is
            // dropped by the int cast.
            return String.valueOf(reportsFragment.getViewModel().startYear + ((int) value));
        }
        Calendar calendar = this.calendar;
        // Field 5 is DAY_OF_MONTH and 2 is MONTH. Pinning the day to 1 stops short months rolling
        // over: month 1 set on the 31st would otherwise land in March.
        calendar.set(5, 1);
        calendar.set(2, (int) value);
        String formatted = this.dateFormat.format(calendar.getTime());
        i9.c_2.q(formatted, "format(...)");
        String shortened = gd.n_2.r1(3, formatted);
        Context context = SubXApp.appContext;
        String upperCase = shortened.toUpperCase(LocaleUtils.getLocale());
        i9.c_2.q(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
