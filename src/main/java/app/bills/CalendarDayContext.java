package app.bills;

import com.garsanor.subx.ui.bills.BillsFragment;

import java.text.SimpleDateFormat;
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
}
