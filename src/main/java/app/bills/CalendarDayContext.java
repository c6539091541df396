package app.bills;

import android.graphics.Typeface;
import android.view.View;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;

/**
 * Holds the same fragment, calendar and month format that CalendarDayViewHolder takes; all three
 * are set once.
 */
public final class CalendarDayContext implements ea.f_2 {
    public final BillsFragment fragment;
    public final Calendar calendar;
    public final SimpleDateFormat monthFormat;

    public CalendarDayContext(BillsFragment billsFragment, Calendar calendar, SimpleDateFormat simpleDateFormat) {
        this.fragment = billsFragment;
        this.calendar = calendar;
        this.monthFormat = simpleDateFormat;
    }

    /** Each day cell of the bills calendar is a CalendarDayViewHolder. */
    @Override
    public final ea.l_2 create(View view) {
        return new CalendarDayViewHolder(fragment, calendar, monthFormat, view);
    }

    /**
     * Shows the day's number (days of the weeks' other months stay blank), the bill marker when a
     * bill with an amount falls on it, and the selected day in bold.
     */
    @Override
    public final void bind(ea.l_2 container, CalendarDay day) {
        CalendarDayViewHolder holder = (CalendarDayViewHolder) container;
        holder.day = day;
        boolean thisMonth = day.getOwner() == DayOwner.THIS_MONTH;
        holder.dayText.setText(thisMonth ? String.valueOf(day.getDay()) : "");
        holder.dayText.setTypeface(null, day.getDate().equals(fragment.getViewModel().selectedDate) ? Typeface.BOLD : Typeface.NORMAL);
        boolean hasBill = false;
        for (Pair<LocalDate, Boolean> event : fragment.getViewModel().calendarEvents) {
            hasBill |= event.getFirst().equals(day.getDate()) && event.getSecond();
        }
        holder.billIcon.setImageResource(R.drawable.calendar_day_bill);
        holder.billIcon.setVisibility(thisMonth && hasBill ? View.VISIBLE : View.INVISIBLE);
    }
}
