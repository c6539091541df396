/*
 * Turns chart axis values into short upper-case month labels: the constructor fixes a
 * month-abbreviation pattern in the app locale, and each call formats the held calendar's time
 * with it.
 */
package app.home;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.locale.LocaleUtils;
import kotlin.text.StringsKt;

import com.garsanor.subx.SubXApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MonthAxisFormatter extends ValueFormatter {
    public final Calendar calendar;
    public final SimpleDateFormat monthFormat;

    public MonthAxisFormatter() {
        Context context = SubXApp.appContext;
        Locale locale = LocaleUtils.getLocale();
        this.monthFormat = new SimpleDateFormat("MMM", locale);
        this.calendar = Calendar.getInstance();
    }

    @Override
    public final String getFormattedValue(float value) {
        SimpleDateFormat simpleDateFormat = this.monthFormat;
        Calendar calendar = this.calendar;
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // take(3) caps the label at three characters even where a locale's short month name is
        // longer; for an English locale, September formats as "Sep" and becomes "SEP".
        String substring = StringsKt.take(format, 3);
        Context context = SubXApp.appContext;
        String upperCase = substring.toUpperCase(LocaleUtils.getLocale());
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
