/*
 * Handles a bill dialog click by either deleting a bill or undoing a delete, chosen by the
 * constructor that built the listener. For regular bills, both paths find the bill in the view
 * model's billList, change its deleted flag in place, rebind the visible row and refresh the
 * animated totals and loading state. They then hand the stored change to a view model from
 * BillActionScheduler with a 1000 ms delay. Irregular bills being deleted skip the in-place
 * update: an expanded row is collapsed first and the delete continues through BillDelayedAction
 * after 300 ms, or straight away if there is nothing to collapse.
 */
package app.bills;

import android.content.DialogInterface;
import android.os.Handler;

import actions.BillActionScheduler;
import app.databinding.CalendarFragmentBinding;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.ItemType2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Objects;

/*
 Kind 0 deletes the bill; any other kind clears its deleted flag again.
 */
public final class BillDialogClickListener implements DialogInterface.OnClickListener {
    public final BillWithSubscription bill;
    public final BillsFragment fragment;
    /**
     * Set only by the constructors, so it is always 0 or 1.
     */
    public final int kind;

    /**
     * With this argument order, the listener restores the bill.
     */
    public BillDialogClickListener(BillsFragment fragment, BillWithSubscription bill) {
        this.kind = 1;
        this.fragment = fragment;
        this.bill = bill;
    }

    /**
     * With this argument order, the listener deletes the bill.
     */
    public BillDialogClickListener(BillWithSubscription bill, BillsFragment fragment) {
        this.kind = 0;
        this.bill = bill;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 deletes and every other value restores; which is not read, so any button that
        // reaches this listener acts the same.
        switch (this.kind) {
            case 0:
                final BillsFragment fragment = this.fragment;
                final BillWithSubscription bill = this.bill;
                // Regular bills are marked deleted in the visible list right away, while irregular
                // bills go to the scheduled delete without changing the list.
                if (!bill.getSub().isIrregular()) {
                    // Find the same bill in the fragment's current list.
                    Iterator iterator = fragment.getViewModel().billList.iterator();
                    BillWithSubscription match = null;
                    while (iterator.hasNext()) {
                        BillWithSubscription candidate = (BillWithSubscription) iterator.next();
                        // A candidate matches only when all five keys agree; compareValues and
                        // Objects.equals accept nulls, so a null date, position or payment id on
                        // both sides counts as equal. The first match ends the loop.
                        if (candidate.getSub().getId() == bill.getSub().getId() && candidate.getSub().getType() == bill.getSub().getType() && kotlin.comparisons.ComparisonsKt.compareValues(candidate.getBill().getDate(), bill.getBill().getDate()) == 0 && Objects.equals(candidate.getBill().getPosition(), bill.getBill().getPosition()) && Objects.equals(candidate.getBill().getIrregularPaymentId(), bill.getBill().getIrregularPaymentId())) {
                            match = candidate;
                            break;
                        }
                    }
                    int position = ma.n_2.J1(fragment.getViewModel().billList, match);
                    // Both a match and a position other than -1 are required; otherwise the click
                    // does nothing, and no delete is scheduled either.
                    if (match != null && position != -1) {
                        CalendarFragmentBinding binding = fragment.getBinding();
                        // findViewHolderForAdapterPosition returns null for a row that is not
                        // currently laid out, and in that case the delete is dropped as well.
                        BillViewHolder billViewHolder = (BillViewHolder) binding.vRecycler.findViewHolderForAdapterPosition(position);
                        if (billViewHolder != null) {
                            // The flag is set on the list's own object, not on the dialog's bill,
                            // so the rebind shows it at once and the totals below are computed
                            // with the change in place.
                            match.getBill().setDeleted(Boolean.TRUE);
                            billViewHolder.bind(match);
                            // The pending total and pending count are recomputed from the updated
                            // list and animated, so the header follows the delete before the
                            // stored data changes.
                            BillsFragment.animateValues(fragment, fragment.getViewModel().totalAmount(fragment.getViewModel().filterPendingBills(fragment.getViewModel().billList), true), fragment.getViewModel().countPendingBills(fragment.getViewModel().billList));
                            CalendarFragmentBinding loadingBinding = fragment.getBinding();
                            fragment.getViewModel();
                            // Loading is shown when the list holds no bill in the current year.
                            loadingBinding.setLoading(!BillsViewModel.hasBillInCurrentYear(fragment.getViewModel().billList));
                            // Subscriptions set sheetExpanded and use code 18, while income sets
                            // sheetHalfExpanded and uses code 19; this path sets the flag to true
                            // and leaves calendarInitialized as it was.
                            if (bill.getSub().getType() == ItemType2.SUBSCRIPTION) {
                                fragment.sheetExpanded = true;
                                Handler handler = fragment.handler;
                                BillActionScheduler.scheduleAction(fragment, 18, handler, 1000L).deleteSubscriptionBill(bill);
                                return;
                            }
                            fragment.sheetHalfExpanded = true;
                            Handler handler2 = fragment.handler;
                            BillActionScheduler.scheduleAction(fragment, 19, handler2, 1000L).deleteIncomeBill(bill);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (bill.getSub().getType() == ItemType2.SUBSCRIPTION) {
                    BillsAdapter billsAdapter = fragment.billsAdapter;
                    // A null here leads to the plain delete with code 15 below.
                    Integer num = (Integer) ma.n_2.G1(billsAdapter.expandedItems);
                    if (num != null) {
                        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder2 = fragment.getBinding().vRecycler.findViewHolderForAdapterPosition(num.intValue());
                        if (viewHolder2 != null) {
                            // Collapse the expanded row first, then continue once it has closed.
                            ((BillViewHolder) viewHolder2).binding.expandableLayout.performClick();
                            Handler handler3 = fragment.handler;
                            handler3.postDelayed(new BillDelayedAction(fragment, bill, 2), 300);
                            return;
                        }
                        BillsAdapter billsAdapter2 = fragment.billsAdapter;
                        // The recorded expanded row is not laid out, so its entry is cleared. The
                        // selected date is fired again through incomeListener after converting it
                        // to a GregorianCalendar at midnight in the system zone; with no selected
                        // date, that step is skipped.
                        billsAdapter2.expandedItems.clear();
                        LocalDate localDate = fragment.getViewModel().selectedDate;
                        if (localDate != null) {
                            GregorianCalendar calendar = GregorianCalendar.from(localDate.atStartOfDay(ZoneId.systemDefault()));
                            fragment.incomeListener.onDateSelected(calendar);
                        }
                        fragment.sheetExpanded = false;
                        fragment.calendarInitialized = true;
                        Handler handler4 = fragment.handler;
                        // Code 14 marks the path where the expanded row was off screen; code 15
                        // below marks the path where no row was expanded.
                        BillActionScheduler.scheduleAction(fragment, 14, handler4, 1000L).deleteSubscriptionBill(bill);
                        return;
                    }
                    fragment.sheetExpanded = false;
                    fragment.calendarInitialized = true;
                    Handler handler5 = fragment.handler;
                    BillActionScheduler.scheduleAction(fragment, 15, handler5, 1000L).deleteSubscriptionBill(bill);
                    return;
                } else {
                    // Income bills repeat the subscription branch using sheetHalfExpanded,
                    // BillDelayedAction kind 3 and codes 16 and 17.
                    BillsAdapter billsAdapter3 = fragment.billsAdapter;
                    Integer num2 = (Integer) ma.n_2.G1(billsAdapter3.expandedItems);
                    if (num2 != null) {
                        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder3 = fragment.getBinding().vRecycler.findViewHolderForAdapterPosition(num2.intValue());
                        if (viewHolder3 != null) {
                            // Collapse the expanded row first, then continue once it has closed.
                            ((BillViewHolder) viewHolder3).binding.expandableLayout.performClick();
                            Handler handler6 = fragment.handler;
                            handler6.postDelayed(new BillDelayedAction(fragment, bill, 3), 300);
                            return;
                        }
                        BillsAdapter billsAdapter4 = fragment.billsAdapter;
                        billsAdapter4.expandedItems.clear();
                        LocalDate localDate2 = fragment.getViewModel().selectedDate;
                        if (localDate2 != null) {
                            GregorianCalendar calendar2 = GregorianCalendar.from(localDate2.atStartOfDay(ZoneId.systemDefault()));
                            fragment.incomeListener.onDateSelected(calendar2);
                        }
                        fragment.sheetHalfExpanded = false;
                        fragment.calendarInitialized = true;
                        Handler handler7 = fragment.handler;
                        BillActionScheduler.scheduleAction(fragment, 16, handler7, 1000L).deleteIncomeBill(bill);
                        return;
                    }
                    fragment.sheetHalfExpanded = false;
                    fragment.calendarInitialized = true;
                    Handler handler8 = fragment.handler;
                    BillActionScheduler.scheduleAction(fragment, 17, handler8, 1000L).deleteIncomeBill(bill);
                    return;
                }
            // Restore path: the same lookup and guards as the regular delete, but with no
            // irregular check, so it applies to every bill.
            default:
                BillsFragment fragment2 = this.fragment;
                final BillWithSubscription bill2 = this.bill;
                // Find the same bill in the fragment's current list.
                Iterator iterator2 = fragment2.getViewModel().billList.iterator();
                BillWithSubscription match2 = null;
                while (iterator2.hasNext()) {
                    BillWithSubscription candidate2 = (BillWithSubscription) iterator2.next();
                    if (candidate2.getSub().getId() == bill2.getSub().getId() && candidate2.getSub().getType() == bill2.getSub().getType() && kotlin.comparisons.ComparisonsKt.compareValues(candidate2.getBill().getDate(), bill2.getBill().getDate()) == 0 && Objects.equals(candidate2.getBill().getPosition(), bill2.getBill().getPosition()) && Objects.equals(candidate2.getBill().getIrregularPaymentId(), bill2.getBill().getIrregularPaymentId())) {
                        match2 = candidate2;
                        break;
                    }
                }
                int position2 = ma.n_2.J1(fragment2.getViewModel().billList, match2);
                if (match2 != null && position2 != -1) {
                    CalendarFragmentBinding binding2 = fragment2.getBinding();
                    BillViewHolder billViewHolder4 = (BillViewHolder) binding2.vRecycler.findViewHolderForAdapterPosition(position2);
                    if (billViewHolder4 != null) {
                        // Deleted is reset to null rather than Boolean.FALSE, which returns it to
                        // the unset state.
                        match2.getBill().setDeleted(null);
                        billViewHolder4.bind(match2);
                        BillsFragment.animateValues(fragment2, fragment2.getViewModel().totalAmount(fragment2.getViewModel().filterPendingBills(fragment2.getViewModel().billList), true), fragment2.getViewModel().countPendingBills(fragment2.getViewModel().billList));
                        CalendarFragmentBinding loadingBinding2 = fragment2.getBinding();
                        fragment2.getViewModel();
                        loadingBinding2.setLoading(!BillsViewModel.hasBillInCurrentYear(fragment2.getViewModel().billList));
                        // Restores use code 12 for subscriptions and 13 for income, and set the
                        // same sheet flag to true as the regular delete.
                        if (bill2.getSub().getType() == ItemType2.SUBSCRIPTION) {
                            fragment2.sheetExpanded = true;
                            Handler handler9 = fragment2.handler;
                            final BillsViewModel viewModel = BillActionScheduler.scheduleAction(fragment2, 12, handler9, 1000L);
                            viewModel.restoreSubscriptionBill(bill2);
                            return;
                        }
                        fragment2.sheetHalfExpanded = true;
                        Handler handler10 = fragment2.handler;
                        final BillsViewModel viewModel2 = BillActionScheduler.scheduleAction(fragment2, 13, handler10, 1000L);
                        viewModel2.restoreIncomeBill(bill2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
