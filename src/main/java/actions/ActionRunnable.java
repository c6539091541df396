package actions;

import app.bills.BillsModeSource;

import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;

/**
 * Work the bills tab posts to run once an open row has collapsed. Kind 8 applies a bills filter:
 * the selection is dropped, the selected date shown again and the filter set and stored.
 * Kind 9 does the same for the options sheet's single item: the bills then show its
 * subscriptions or incomes.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final BillsFragment fragment;
    public final Object value;

    public ActionRunnable(int kind, BillsFragment fragment, Object value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 8) {
            fragment.adapter.selectedPositions.clear();
            LocalDate date = fragment.getViewModel().selectedDate;
            if (date != null) {
                fragment.calendarListener.onDateSelected(GregorianCalendar.from(date.atStartOfDay(ZoneId.systemDefault())));
            }
            fragment.getViewModel().selectionPending = false;
            fragment.getViewModel().setFilter((BillsModeSource) value);
        } else if (kind == 9) {
            fragment.adapter.selectedPositions.clear();
            LocalDate date = fragment.getViewModel().selectedDate;
            if (date != null) {
                fragment.incomeListener.onDateSelected(GregorianCalendar.from(date.atStartOfDay(ZoneId.systemDefault())));
            }
            if (((SubscriptionIncomeWithRelations) value).getType() == ItemType2.SUBSCRIPTION) {
                fragment.getViewModel().showSubscriptions();
            } else {
                fragment.getViewModel().showIncomes();
            }
        }
    }
}
