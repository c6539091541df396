/*
 * Holds the views of one day cell in the bills calendar. CalendarDayContext creates it and, on
 * each bind, sets day and fills dayText and billIcon. Clicking the cell's day layout runs a
 * BillsClickAction built with this holder, the fragment, the calendar, the month format and
 * variant 2.
 */
package app.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.SettingsCellBinding;
import app.ui.BillsClickAction;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.bills.BillsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CalendarDayViewHolder extends ea.l_2 {
    /**
     * Unset until the first bind, so read it through getDay.
     */
    public com.kizitonwose.calendarview.model.CalendarDay day;
    public final ImageView billIcon;
    public final TextView dayText;
    public final LinearLayout sublayout;

    public CalendarDayViewHolder(BillsFragment billsFragment, Calendar calendar, SimpleDateFormat simpleDateFormat, View view) {
        super(view);
        i9.c_2.r(simpleDateFormat, "$monthDateFormat");
        // The calendar_day view is bound through SettingsCellBinding. Its startLayout takes the
        // clicks, titleView shows the day number and iconView shows the bill marker.
        SettingsCellBinding settingsCellBindingBind = (SettingsCellBinding) androidx.databinding.e_2.a(view, R.layout.calendar_day);
        View view2 = settingsCellBindingBind.startLayout;
        i9.c_2.q(view2, "calendarDayLayout");
        LinearLayout linearLayout = settingsCellBindingBind.endLayout;
        i9.c_2.q(linearLayout, "calendarDaySublayout");
        this.sublayout = linearLayout;
        TextView textView = settingsCellBindingBind.titleView;
        i9.c_2.q(textView, "calendarDayText");
        this.dayText = textView;
        ImageView imageView = settingsCellBindingBind.iconView;
        i9.c_2.q(imageView, "calendarDayBill");
        this.billIcon = imageView;
        view2.setOnClickListener(new BillsClickAction(this, billsFragment, calendar, simpleDateFormat, 2));
    }

    public final com.kizitonwose.calendarview.model.CalendarDay getDay() {
        com.kizitonwose.calendarview.model.CalendarDay day = this.day;
        if (day != null) {
            return day;
        }
        // Reached only when no bind has set day yet; the method then ends in a throw instead of
        // returning null.
        i9.c_2.k0("day");
        throw null;
    }
}
