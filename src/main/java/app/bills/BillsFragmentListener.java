/*
 * Handles date and filter choices on the bills screen. A chosen date clears the view model's
 * selectedDate and scrolls the calendar to that local day. A different filter dismisses the sheet
 * and then either collapses an expanded bill that is on screen and applies the filter 300 ms
 * later, or clears the selection, re-sends the stored date and applies the filter at once.
 */
package app.bills;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.ui.bills.BillsFragment;
import com.kizitonwose.calendarview.CalendarView;

import actions.ActionRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.collections.CollectionsKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class BillsFragmentListener implements BillsListener {
    public final BillsFragment fragment;

    public BillsFragmentListener(BillsFragment billsFragment) {
        this.fragment = billsFragment;
    }

    @Override
    public final void onDateSelected(Calendar date) {
        BillsFragment billsFragment = this.fragment;
        // The instant is converted in the device's default zone, so the calendar scrolls to the
        // local day.
        LocalDate date2 = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()).toLocalDate();
        billsFragment.getViewModel().selectedDate = null;
        CalendarView billsCalendar = billsFragment.getBinding().billsCalendar;
        billsCalendar.scrollToDate(date2);
    }

    @Override
    public final void onFilterSelected(BillsModeSource filter, BottomSheetDialog dialog) {
        dialog.dismiss();
        BillsFragment billsFragment = this.fragment;
        // Choosing the active filter again only dismisses the sheet.
        if (filter != billsFragment.getViewModel().filter) {
            BillsAdapter billsAdapter = billsFragment.adapter;
            Integer num = (Integer) CollectionsKt.firstOrNull(billsAdapter.selectedPositions);
            if (num != null) {
                // findViewHolderForAdapterPosition gives null when the selected item is not laid
                // out, which leads to the immediate path below.
                RecyclerView.ViewHolder holder = billsFragment.getBinding().billsList.findViewHolderForAdapterPosition(num);
                if (holder != null) {
                    // Collapse the selected item first and apply the filter once it has closed.
                    ((BillViewHolder) holder).binding.toggleView.performClick();
                    Handler handler = billsFragment.handler;
                    handler.postDelayed(new ActionRunnable(8, billsFragment, filter), 300L);
                    return;
                }
                BillsAdapter billsAdapter2 = billsFragment.adapter;
                billsAdapter2.selectedPositions.clear();
                // The stored date is re-sent to the calendar listener as a Calendar at the start
                // of that day in the default zone.
                LocalDate localDate = billsFragment.getViewModel().selectedDate;
                if (localDate != null) {
                    Calendar calendarFrom = GregorianCalendar.from(localDate.atStartOfDay(ZoneId.systemDefault()));
                    billsFragment.calendarListener.onDateSelected(calendarFrom);
                }
                // In both immediate paths selectionPending is cleared before setFilter is called.
                billsFragment.getViewModel().selectionPending = false;
                billsFragment.getViewModel().setFilter(filter);
                return;
            }
            billsFragment.getViewModel().selectionPending = false;
            billsFragment.getViewModel().setFilter(filter);
        }
    }
}
