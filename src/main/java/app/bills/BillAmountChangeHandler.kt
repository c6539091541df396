/*
 * Reacts to a bill edit (date, amount, payment status) from the bills screen and schedules the
 * save. A null amount or status ends the call. When the date is unchanged, the matching list entry
 * is updated in place, its visible row is rebound, the pending totals are refreshed and a delayed
 * action is scheduled. When the date changes, any expanded row is collapsed first and the save is
 * posted after the collapse, or scheduled directly. Subscriptions use editPayment and the fully
 * expanded sheet; other item types use recordPayment and the half-expanded sheet.
 */
package app.bills

import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.PaymentStatus
import java.time.ZoneId
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs
import kotlin.math.sign

class BillAmountChangeHandler(
    val entry: BillWithSubscription,
    val fragment: BillsFragment
) : (Calendar?, Double?, PaymentStatus?) -> Unit {

    override fun invoke(ts: Calendar?, amount: Double?, status: PaymentStatus?) {
        if (amount == null || status == null) return

        // Taken before the list entry's bill is modified below; every scheduled action and
        // BackgroundTask receives this clone, not the live entry.
        val entryClone = entry.deepCopy()

        // A null ts counts as no date change, so the in-place path runs.
        val isDateChange = ts != null && compareValues(ts, entry.bill.date) != 0

        if (!isDateChange) {
            // --- 1. Update List and Row ---
            val updatedEntry = fragment.viewModel.billList.firstOrNull {
                // The entry is found by field values (item id and type, date, position, irregular
                // payment id), not by reference, so the copy held in the view model's list is the
                // one changed.
                it.sub.id == entry.sub.id &&
                        it.sub.type == entry.sub.type &&
                        compareValues(it.bill.date, entry.bill.date) == 0 &&
                        it.bill.position == entry.bill.position &&
                        it.bill.irregularPaymentId == entry.bill.irregularPaymentId
            }
            val idx = fragment.viewModel.billList.indexOf(updatedEntry)
            if (updatedEntry != null && idx != -1) {
                // If the row is not laid out on screen, vh is null and nothing below runs, so no
                // save is scheduled for this edit.
                val vh = fragment.binding2.vRecycler.findViewHolderForAdapterPosition(idx as Int) as BillViewHolder?
                if (vh != null) {
                    updatedEntry.bill.status = status

                    // Price Modification check
                    if (!entry.sub.isIrregular()) {
                        // Compares magnitudes only, against the default amount when one is stored,
                        // else the current amount. Example: stored -10, no default, input 12 gives
                        // modified = true, the discount is cleared and the default becomes -10; a
                        // later input of 10 equals that default's magnitude, so modified turns
                        // false and the default stays -10.
                        updatedEntry.bill.isPriceModified = if (updatedEntry.bill.defaultAmount == null) {
                            abs(amount) != abs(updatedEntry.bill.amount!!)
                        } else {
                            abs(amount) != abs(updatedEntry.bill.defaultAmount!!)
                        }
                        if (updatedEntry.bill.isPriceModified) {
                            updatedEntry.bill.isDiscountApplied = false
                        }
                        // The default is captured only while it is null, on the first edit that
                        // changes the magnitude, and is not overwritten here after that.
                        if (abs(amount) != abs(updatedEntry.bill.amount!!) && updatedEntry.bill.defaultAmount == null) updatedEntry.bill.defaultAmount = updatedEntry.bill.amount
                    }
                    // The stored sign is kept: stored -10 with input 12 gives -12. A stored 0.0
                    // has no sign to keep, so the item's type gives it: a subscription's bill is an
                    // expense (negative), an income's is not.
                    val storedSign = sign(updatedEntry.bill.amount!!)
                    updatedEntry.bill.amount = if (storedSign != 0.0) storedSign * abs(amount)
                        else if (entry.sub.type == ItemType2.SUBSCRIPTION) 0.0 - abs(amount) else abs(amount)

                    // Rebinding after every bill field is set lets the row show the new amount,
                    // status and modified flag together.
                    vh.bind(updatedEntry)

                    // Totals and count are recomputed over the whole list so the header animates
                    // to values that include this edit.
                    val pendingBills = fragment.viewModel.filterPendingBills(fragment.viewModel.billList)
                    val pendingTotal = fragment.viewModel.totalAmount(pendingBills, true)
                    BillsFragment.animateValues(fragment, pendingTotal, fragment.viewModel.countPendingBills(fragment.viewModel.billList))

                    // Loading is shown when the list holds no bill in the current year.
                    fragment.binding2.setLoading(!BillsViewModel.hasBillInCurrentYear(fragment.viewModel.billList))

                    if (entry.sub.type == ItemType2.SUBSCRIPTION) {
                        fragment.sheetExpanded = true
                        // Each scheduling site passes its own code and the same 1000 ms delay on
                        // the fragment's handler.
                        actions.BillActionScheduler.scheduleAction(fragment, 24, fragment.handler, 1000L).editPayment(entryClone, ts, amount, status)
                    } else {
                        fragment.sheetHalfExpanded = true
                        actions.BillActionScheduler.scheduleAction(fragment, 25, fragment.handler, 1000L).recordPayment(entryClone, ts, amount, status)
                    }
                }
            }
        } else {
            // --- 2. Collapse Expanded Row First ---
            if (entry.sub.type == ItemType2.SUBSCRIPTION) {
                val idx = fragment.billsAdapter!!.expandedItems.firstOrNull()
                if (idx != null) {
                    val vh = fragment.binding2.vRecycler.findViewHolderForAdapterPosition(idx as Int) as BillViewHolder?
                    if (vh != null) {
                        // Clicking the toggle collapses the row; the save is deferred 300 ms in a
                        // BackgroundTask, with flag 0 here for subscriptions and 1 below for other
                        // types.
                        vh.binding.expandToggle.performClick()
                        fragment.handler.postDelayed(
                            BackgroundTask(fragment, entryClone, ts, amount, status, 0),
                            300,
                        )
                    } else {
                        // The expanded row is off screen, so the expanded set is cleared directly
                        // and the selected date is re-sent to incomeListener as a calendar at
                        // local start of day.
                        fragment.billsAdapter!!.expandedItems.clear()
                        val selectedDate = fragment.viewModel.selectedDate
                        if (selectedDate != null) {
                            val cal = GregorianCalendar.from(selectedDate.atStartOfDay(ZoneId.systemDefault()))
                            fragment.incomeListener.onDateSelected(cal)
                        }

                        fragment.sheetExpanded = false
                        fragment.calendarInitialized = true
                        actions.BillActionScheduler.scheduleAction(fragment, 26, fragment.handler, 1000L).editPayment(entryClone, ts, amount, status)
                    }
                } else {
                    fragment.sheetExpanded = false
                    fragment.calendarInitialized = true
                    actions.BillActionScheduler.scheduleAction(fragment, 27, fragment.handler, 1000L).editPayment(entryClone, ts, amount, status)
                }
            } else {
                val idx = fragment.billsAdapter!!.expandedItems.firstOrNull()
                if (idx != null) {
                    val vh = fragment.binding2.vRecycler.findViewHolderForAdapterPosition(idx as Int) as BillViewHolder?
                    if (vh != null) {
                        vh.binding.expandToggle.performClick()
                        fragment.handler.postDelayed(
                            BackgroundTask(fragment, entryClone, ts, amount, status, 1),
                            300
                        )
                    } else {
                        fragment.billsAdapter!!.expandedItems.clear()
                        val selectedDate = fragment.viewModel.selectedDate
                        if (selectedDate != null) {
                            val cal = GregorianCalendar.from(selectedDate.atStartOfDay(ZoneId.systemDefault()))
                            fragment.incomeListener.onDateSelected(cal)
                        }

                        fragment.sheetHalfExpanded = false
                        fragment.calendarInitialized = true
                        actions.BillActionScheduler.scheduleAction(fragment, 28, fragment.handler, 1000L).recordPayment(entryClone, ts, amount, status)
                    }
                } else {
                    fragment.sheetHalfExpanded = false
                    fragment.calendarInitialized = true
                    actions.BillActionScheduler.scheduleAction(fragment, 29, fragment.handler, 1000L).recordPayment(entryClone, ts, amount, status)
                }
            }
        }
    }
}
