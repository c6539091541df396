// Stand-in for the kizitonwose calendar view (not served by any registry): a plain view that shows
// one month as a grid of day numbers, today's in bold, and scrolls to the month of a date. With a
// day binder and a day view resource set, the grid is made of day cells (Monday first, the days of
// the weeks' other months included) that the binder makes and binds.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private YearMonth month = YearMonth.now();
    private ea.f_2 dayBinder;
    private int dayViewResource;
    private final List<ea.l_2> containers = new ArrayList<>();
    private final List<CalendarDay> days = new ArrayList<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public ea.f_2 getDayBinder() {
        return dayBinder;
    }

    public void setDayBinder(ea.f_2 binder) {
        dayBinder = binder;
        notifyCalendarChanged();
    }

    public int getDayViewResource() {
        return dayViewResource;
    }

    public void setDayViewResource(int resource) {
        dayViewResource = resource;
        notifyCalendarChanged();
    }

    public YearMonth getMonth() {
        return month;
    }

    public void scrollToDate(LocalDate date) {
        month = YearMonth.from(date);
        notifyCalendarChanged();
    }

    public void smoothScrollToDate(LocalDate date) {
        scrollToDate(date);
    }

    /** Redraws the cell of a date. */
    public void notifyDateChanged(LocalDate date) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(date)) {
                dayBinder.bind(containers.get(i), days.get(i));
            }
        }
        invalidate();
    }

    public void notifyDayChanged(CalendarDay day) {
        notifyDateChanged(day.getDate());
    }

    /** Makes the month's day cells again and binds each. */
    public void notifyCalendarChanged() {
        removeAllViews();
        containers.clear();
        days.clear();
        if (dayBinder != null && dayViewResource != 0) {
            LocalDate day = month.atDay(1).minusDays(month.atDay(1).getDayOfWeek().getValue() - 1);
            while (!day.isAfter(month.atEndOfMonth())) {
                LinearLayout week = new LinearLayout(getContext());
                for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                    View cell = LayoutInflater.from(getContext()).inflate(dayViewResource, week, false);
                    week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                    containers.add(dayBinder.create(cell));
                    days.add(new CalendarDay(day, YearMonth.from(day).equals(month) ? DayOwner.THIS_MONTH
                            : day.isBefore(month.atDay(1)) ? DayOwner.PREVIOUS_MONTH : DayOwner.NEXT_MONTH));
                    dayBinder.bind(containers.get(containers.size() - 1), days.get(days.size() - 1));
                }
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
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
        if (getChildCount() > 0) {
            return;
        }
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
