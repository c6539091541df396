/*
 * Turns chart values into text, choosing by the type fixed at construction. Type 0 reads the float
 * as a millisecond timestamp and renders it in short date style. Any other type renders it as a
 * number through DateUtils. Both use the app's current locale.
 */
package app.ui;

import android.content.Context;

import com.garsanor.subx.SubXApp;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.util.Calendar;

import util.DateUtils;
import app.locale.LocaleUtils;

public final class ChartValueFormatter extends ValueFormatter {
    public final int type;

    public ChartValueFormatter(int i) {
        this.type = i;
    }

    @Override
    public final String getFormattedValue(float f) {
        switch (this.type) {
            case 0:
                // The value holds a timestamp in milliseconds
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis((long) f);
                Context context = SubXApp.appContext;
                String format = DateFormat.getDateInstance(3, LocaleUtils.getLocale()).format(instance.getTime());
                return format;
            default:
                Context context2 = SubXApp.appContext;
                // Every type other than 0 lands here, including negative values.
                return DateUtils.formatNumber(LocaleUtils.getLocale(), f, 1, false, false, 40);
        }
    }
}
