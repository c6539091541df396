// Stand-in for the kizitonwose calendar view (not served by any registry): a plain view that shows
// one month as a grid of day numbers, today's in bold, and scrolls to the month of a date.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.kizitonwose.calendarview.model.CalendarDay;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

public class CalendarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private YearMonth month = YearMonth.now();

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YearMonth getMonth() {
        return month;
    }

    public void scrollToDate(LocalDate date) {
        month = YearMonth.from(date);
        invalidate();
    }

    public void smoothScrollToDate(LocalDate date) {
        scrollToDate(date);
    }

    /** Redraws the cell of a date. */
    public void notifyDateChanged(LocalDate date) {
        invalidate();
    }

    public void notifyDayChanged(CalendarDay day) {
        notifyDateChanged(day.getDate());
    }

    public void notifyCalendarChanged() {
        invalidate();
    }

    /** notifyDateChanged with its default arguments, under the name the callers use. */
    public static void v0(CalendarView view, LocalDate date) {
        view.notifyDateChanged(date);
    }

    /** scrollToDate with its default arguments, under the name the callers use. */
    public static void x0(CalendarView view, LocalDate date) {
        view.scrollToDate(date);
    }

    /** smoothScrollToDate with its default arguments, under the name the callers use. */
    public static void z0(CalendarView view, LocalDate date) {
        view.smoothScrollToDate(date);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 7f, h = getHeight() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h / 2.5f);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear(),
                getWidth() / 2f, h * 0.6f, paint);
        int offset = month.atDay(1).getDayOfWeek().getValue() - 1;
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            int cell = offset + d - 1;
            float x = (cell % 7 + 0.5f) * w, y = (cell / 7 + 1.6f) * h;
            paint.setColor(Color.BLACK);
            paint.setFakeBoldText(month.atDay(d).equals(LocalDate.now()));
            canvas.drawText(String.valueOf(d), x, y, paint);
        }
        paint.setFakeBoldText(false);
    }
}
