/*
 * Binds an options panel of cards to one bill entry (subscriptionItem), its fragment helper
 * (priceViewModel) and the dialog that hosts the panel (iconStyle), and carries out the action
 * behind each card. The constructor picks the views out of a bindings array and creates five
 * ClickListener objects that call back into onClick with an action id. executeBindings reads dirty
 * bits and uses the bill's amount, status, deleted and modified flags to set each card's setGone
 * value, the status icon and its label. It also sets the filter label from the fragment's
 * calculation mode and attaches the card listeners. Each onClick branch edits the fragment's
 * viewModel bill list or opens a dialog, schedules a delayed refresh through DelayedActions, and
 * then dismisses the options dialog.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.bills.BillAmountChangeHandler
import app.bills.BillDelayedAction
import app.bills.BillDialogClickListener
import app.bills.BillViewHolder
import app.bills.BillsEditDialogFragment
import app.bills.ViewState as CalculationMode
import app.bills.SettingsDialogClickListener as DismissDialogListener
import app.bills.billCard
import app.bills.billsRecycler
import app.bills.select
import app.bills.setHasItems
import app.ui2.endOfService
import app.ui2.signUpDate
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import callback.ClickHandler
import callback.ClickListener
import app.ui.common.setGone
import app.util.DelayedActions
import com.garsanor.subx.R
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.PaymentStatus
import java.time.ZoneId
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Each bindings slot handed to PlanCardsBinding must hold the view type it is cast to. A wrong
 * slot index fails with a ClassCastException while the binding is being built.
 */
public class BillsOptionsBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : PlanCardsBinding(
    null, view,
    bindings[8] as CardView,
    bindings[5] as CardView,
    bindings[9] as CardView,
    bindings[10] as ImageView,
    bindings[2] as CardView,
    bindings[11] as ImageView,
    bindings[6] as CardView,
    bindings[7] as CardView
), ClickHandler {
    /**
     * Dirty bit set. Bit 0x8 covers everything, 0x1 the filter label (mask 0x9) and 0x4 the
     * bill-dependent views (mask 0xC). Bits 0x10 to 0x8000 are only used in the local copy inside
     * executeBindings, to record the outcome of each branch. The initial -1 is replaced by 8 when
     * init calls invalidateAll.
     */
    @JvmField
    public var mDirtyFlags: Long = -1L
    public val mFilterText: TextView
    public val mStatusIcon: ImageView
    public val mMarkStatusText: TextView
    public val resetCallback: ClickListener
    public val markStatusCallback: ClickListener
    public val deleteCallback: ClickListener
    public val restoreCallback: ClickListener
    public val editCallback: ClickListener

    /**
     * The bindings array is built with 16 slots. The init block reads slots 0 to 11, and
     * VIEWS_WITH_IDS places id-only views in slots 9 to 15.
     */
    public constructor(view: View) : this(view, androidx.databinding.p_2.j(view, 16, null, VIEWS_WITH_IDS))

    /**
     * Every field must be assigned before invalidateAll runs at the end, because executeBindings
     * reads mFilterText, mStatusIcon, mMarkStatusText and all five callbacks.
     */
    init {
        cardFirst.tag = null
        cardSecond.tag = null
        cardFourth.tag = null
        cardFifth.tag = null
        cardSixth.tag = null
        (bindings[0] as LinearLayout).tag = null
        mFilterText = bindings[1] as TextView
        mFilterText.tag = null
        mStatusIcon = bindings[3] as ImageView
        mStatusIcon.tag = null
        mMarkStatusText = bindings[4] as TextView
        mMarkStatusText.tag = null
        // Stores this binding on the root view under the data binding tag, so the binding can be
        // looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Each listener carries one of the companion's action ids. When a card is tapped, that id
        // comes back to onClick(id) on this object.
        resetCallback = ClickListener(RESET, 0, this)
        markStatusCallback = ClickListener(MARK_STATUS, 0, this)
        deleteCallback = ClickListener(DELETE, 0, this)
        restoreCallback = ClickListener(RESTORE, 0, this)
        editCallback = ClickListener(EDIT, 0, this)
        invalidateAll()
    }

    /**
     * Every branch reads the same three inherited values and does nothing at all, not even
     * dismissing the dialog, when priceViewModel is null. subscriptionItem is used without a null
     * check here, unlike in executeBindings.
     */
    public override fun onClick(id: Int) {
        when (id) {
            MARK_STATUS -> {
                val curProps = subscriptionItem
                val curHelper = priceViewModel
                val curDialog = iconStyle

                if (curHelper != null) {
                    // A bill with no status gets no toggle, but the options dialog is still
                    // dismissed below.
                    if (curProps.bill.status != null) {
                        val fragment = curHelper.fragment
                        // Locate the list entry that represents the same payment as the one shown in the dialog
                        val current = fragment.viewModel.bills.firstOrNull {
                            it.sub.id == curProps.sub.id &&
                                it.sub.type == curProps.sub.type &&
                                compareValues(it.bill.date, curProps.bill.date) == 0 &&
                                it.bill.position == curProps.bill.position &&
                                it.bill.irregularPaymentId == curProps.bill.irregularPaymentId
                        }
                        // The index from the bills list is used directly as the RecyclerView
                        // adapter position. This assumes the adapter shows the list in the same
                        // order.
                        val index = fragment.viewModel.bills.indexOf(current)
                        if (current != null && index != -1) {
                            // Nothing is changed, either on screen or through the view model,
                            // unless the row for this bill is currently attached to the
                            // RecyclerView.
                            val viewHolder = fragment.binding.billsRecycler
                                .findViewHolderForAdapterPosition(index) as BillViewHolder?
                            if (viewHolder != null) {
                                // PAID becomes PENDING. Any other non-null status becomes PAID.
                                val newStatus = if (curProps.bill.status == PaymentStatus.PAID) {
                                    PaymentStatus.PENDING
                                } else {
                                    PaymentStatus.PAID
                                }
                                // The list entry is changed in place before the row is rebound, so
                                // the row and the totals show the new status right away. The
                                // stored status is only written later, from the coroutine below.
                                current.bill.status = newStatus
                                viewHolder.bind(current)
                                // Both totals are recomputed from the whole list. The total comes
                                // from activeBills and the paid amount from all bills.
                                fragment.updateTotals(
                                    fragment.viewModel.totalAmount(fragment.viewModel.activeBills(fragment.viewModel.bills), true),
                                    fragment.viewModel.paidAmount(fragment.viewModel.bills)
                                )
                                fragment.binding.setHasItems(!fragment.viewModel.isListEmpty(fragment.viewModel.bills))
                                // Sets the matching updated flag and asks DelayedActions for a
                                // refresh with a delay of 1000 ms on the fragment's handler, using
                                // code 10 for subscriptions and 11 for income. The view model it
                                // returns runs the status write in its own scope.
                                if (curProps.sub.type == ItemType2.SUBSCRIPTION) {
                                    fragment.subscriptionUpdated = true
                                    val viewModel = DelayedActions.scheduleRefresh(fragment, 10, fragment.handler, 1000L)
                                    viewModel.viewModelScope.launch {
                                        viewModel.updateSubscriptionBillStatus(curProps, newStatus)
                                    }
                                } else {
                                    fragment.incomeUpdated = true
                                    val viewModel = DelayedActions.scheduleRefresh(fragment, 11, fragment.handler, 1000L)
                                    viewModel.viewModelScope.launch {
                                        viewModel.updateIncomeBillStatus(curProps, newStatus)
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not the toggle above took place.
                    curDialog.dismiss()
                }
            }

            EDIT -> {
                val curProps = subscriptionItem
                val curHelper = priceViewModel
                val curDialog = iconStyle

                if (curHelper != null) {
                    // A bill without an amount opens no edit dialog.
                    if (curProps.bill.amount != null) {
                        val date = curProps.bill.date
                        // The dialog gets the magnitude only, so a stored -12.5 is shown as 12.5.
                        val amount = abs(curProps.bill.amount!!)
                        val currency = curProps.sub.currency
                        val status = curProps.bill.status
                        val fragment = curHelper.fragment
                        // Earliest date the payment may be moved to: the day after the previous payment
                        val startDate: Calendar? = if (curProps.bill.position != null && curProps.sub.signUpDate != null) {
                            // Finds the latest date among this item's bills that have an amount
                            // and fall strictly before the edited one. With payments on day 10 and
                            // day 20, editing the one after day 20 gives a lower bound of day 21.
                            val previousDate = fragment.viewModel.bills
                                .filter {
                                    it.bill.amount != null &&
                                        it.sub.id == curProps.sub.id &&
                                        it.sub.type == curProps.sub.type &&
                                        compareValues(it.bill.date, curProps.bill.date) < 0
                                }
                                .map { it.bill.date }
                                .maxOrNull()
                            if (previousDate != null) {
                                // add changes the Calendar in place. Cloning keeps the date of the
                                // earlier bill in the list from moving one day forward.
                                val start = previousDate.clone() as Calendar
                                start.add(Calendar.DATE, 1)
                                start
                            } else {
                                // When no earlier payment exists, the sign-up date is the bound.
                                // When position or signUpDate is null, both bounds are passed as
                                // null.
                                curProps.sub.signUpDate
                            }
                        } else {
                            null
                        }
                        // Latest date the payment may be moved to: the day before the next payment
                        val endDate: Calendar? = if (curProps.bill.position != null && curProps.sub.signUpDate != null) {
                            // Mirror of the lower bound: the earliest later payment date with an
                            // amount. A next payment on day 30 gives an upper bound of day 29.
                            val nextDate = fragment.viewModel.bills
                                .filter {
                                    it.bill.amount != null &&
                                        it.sub.id == curProps.sub.id &&
                                        it.sub.type == curProps.sub.type &&
                                        compareValues(it.bill.date, curProps.bill.date) > 0
                                }
                                .map { it.bill.date }
                                .minOrNull()
                            if (nextDate != null) {
                                // Cloned for the same reason as the lower bound, so the next
                                // bill's stored date is left unchanged.
                                val end = nextDate.clone() as Calendar
                                end.add(Calendar.DATE, -1)
                                end
                            } else {
                                // With no later payment, endOfService is used as the bound, and it
                                // may itself be null.
                                curProps.sub.endOfService
                            }
                        } else {
                            null
                        }
                        // The handler receives the dialog's result together with the bill entry
                        // and the fragment it belongs to.
                        val changeHandler = BillAmountChangeHandler(curProps, fragment)
                        val editDialog = BillsEditDialogFragment(date, amount, currency, status, startDate, endDate, changeHandler)
                        val activity = fragment.hostActivity
                        // The edit dialog is only shown while the fragment has a host activity
                        // with a fragment manager.
                        if (activity != null) {
                            val fragmentManager = activity.supportFragmentManager
                            if (fragmentManager != null) {
                                editDialog.show(fragmentManager, "BillsEditDialogFragment")
                            }
                        }
                    }
                    curDialog.dismiss()
                }
            }

            RESET -> {
                val curProps = subscriptionItem
                val curHelper = priceViewModel
                val curDialog = iconStyle

                if (curHelper != null) {
                    // Reset is offered only for regular items with an amount. The bill must also
                    // have a modified date, or a modified price with a default amount to go back
                    // to. Since && binds tighter than ||, the price check and the default-amount
                    // check form one operand.
                    if (!curProps.sub.isIrregular && curProps.bill.amount != null &&
                        (curProps.bill.isDateModified ||
                            curProps.bill.isPriceModified && curProps.bill.defaultAmount != null)
                    ) {
                        val dateModified = curProps.bill.isDateModified
                        val fragment = curHelper.fragment
                        // A change of price only is undone locally on the visible row. A change of
                        // date goes through the adapter and date selector below instead.
                        if (!dateModified) {
                            val current = fragment.viewModel.bills.firstOrNull {
                                it.sub.id == curProps.sub.id &&
                                    it.sub.type == curProps.sub.type &&
                                    compareValues(it.bill.date, curProps.bill.date) == 0 &&
                                    it.bill.position == curProps.bill.position &&
                                    it.bill.irregularPaymentId == curProps.bill.irregularPaymentId
                            }
                            val index = fragment.viewModel.bills.indexOf(current)
                            if (current != null && index != -1) {
                                val viewHolder = fragment.binding.billsRecycler
                                    .findViewHolderForAdapterPosition(index) as BillViewHolder?
                                if (viewHolder != null) {
                                    // The default amount must be copied back before it is cleared,
                                    // otherwise the amount would become null.
                                    current.bill.amount = current.bill.defaultAmount
                                    current.bill.defaultAmount = null
                                    current.bill.isPriceModified = false
                                    viewHolder.bind(current)
                                    fragment.updateTotals(
                                        fragment.viewModel.totalAmount(fragment.viewModel.activeBills(fragment.viewModel.bills), true),
                                        fragment.viewModel.paidAmount(fragment.viewModel.bills)
                                    )
                                    fragment.binding.setHasItems(!fragment.viewModel.isListEmpty(fragment.viewModel.bills))
                                    if (curProps.sub.type == ItemType2.SUBSCRIPTION) {
                                        fragment.subscriptionUpdated = true
                                        // Uses refresh code 3 for subscriptions and 4 for income,
                                        // and resets the stored bill through the returned view
                                        // model.
                                        DelayedActions.scheduleRefresh(fragment, 3, fragment.handler, 1000L)
                                            .resetSubscriptionBill(curProps)
                                    } else {
                                        fragment.incomeUpdated = true
                                        DelayedActions.scheduleRefresh(fragment, 4, fragment.handler, 1000L)
                                            .resetIncomeBill(curProps)
                                    }
                                }
                            }
                        } else if (curProps.sub.type == ItemType2.SUBSCRIPTION) {
                            val adapter = fragment.adapter!!
                            // Only the first expanded position is looked at.
                            val expandedPosition = adapter.expandedPositions.firstOrNull()
                            if (expandedPosition != null) {
                                val viewHolder = fragment.binding.billsRecycler
                                    .findViewHolderForAdapterPosition(expandedPosition)
                                if (viewHolder != null) {
                                    // Collapse the expanded item first, then reset once the animation is over
                                    (viewHolder as BillViewHolder).binding.billCard.performClick()
                                    // Subscriptions pass 0 to BillDelayedAction and income passes
                                    // 1. The reset runs 300 ms after the collapse click.
                                    fragment.handler.postDelayed(BillDelayedAction(fragment, curProps, 0), 300L)
                                } else {
                                    // The expanded row is not on screen, so its expansion state is
                                    // cleared directly. The view model's selected date is
                                    // converted to a GregorianCalendar at the start of that day in
                                    // the system zone and selected again in the date selector.
                                    fragment.adapter!!.expandedPositions.clear()
                                    val selectedDate = fragment.viewModel.selectedDate
                                    if (selectedDate != null) {
                                        val calendar = GregorianCalendar.from(selectedDate.atStartOfDay(ZoneId.systemDefault()))
                                        fragment.dateSelector.select(calendar)
                                    }
                                    // Unlike the price reset, this path sets the updated flag to
                                    // false and sets dateReset to true before the refresh with
                                    // code 5.
                                    fragment.subscriptionUpdated = false
                                    fragment.dateReset = true
                                    DelayedActions.scheduleRefresh(fragment, 5, fragment.handler, 1000L)
                                        .resetSubscriptionBill(curProps)
                                }
                            } else {
                                // No row is expanded, so there is no collapse step and the reset
                                // is scheduled at once with code 6.
                                fragment.subscriptionUpdated = false
                                fragment.dateReset = true
                                DelayedActions.scheduleRefresh(fragment, 6, fragment.handler, 1000L)
                                    .resetSubscriptionBill(curProps)
                            }
                        } else {
                            // Income version of the date reset above: same steps, with
                            // incomeUpdated and refresh codes 7 and 8.
                            val adapter = fragment.adapter!!
                            val expandedPosition = adapter.expandedPositions.firstOrNull()
                            if (expandedPosition != null) {
                                val viewHolder = fragment.binding.billsRecycler
                                    .findViewHolderForAdapterPosition(expandedPosition)
                                if (viewHolder != null) {
                                    // Collapse the expanded item first, then reset once the animation is over
                                    (viewHolder as BillViewHolder).binding.billCard.performClick()
                                    fragment.handler.postDelayed(BillDelayedAction(fragment, curProps, 1), 300L)
                                } else {
                                    fragment.adapter!!.expandedPositions.clear()
                                    val selectedDate = fragment.viewModel.selectedDate
                                    if (selectedDate != null) {
                                        val calendar = GregorianCalendar.from(selectedDate.atStartOfDay(ZoneId.systemDefault()))
                                        fragment.dateSelector.select(calendar)
                                    }
                                    fragment.incomeUpdated = false
                                    fragment.dateReset = true
                                    DelayedActions.scheduleRefresh(fragment, 7, fragment.handler, 1000L)
                                        .resetIncomeBill(curProps)
                                }
                            } else {
                                fragment.incomeUpdated = false
                                fragment.dateReset = true
                                DelayedActions.scheduleRefresh(fragment, 8, fragment.handler, 1000L)
                                    .resetIncomeBill(curProps)
                            }
                        }
                    }
                    curDialog.dismiss()
                }
            }

            RESTORE -> {
                val curProps = subscriptionItem
                val curHelper = priceViewModel
                val curDialog = iconStyle

                if (curHelper != null) {
                    // Irregular items get no restore prompt, but the options dialog is still
                    // dismissed.
                    if (!curProps.sub.isIrregular) {
                        val fragment = curHelper.fragment
                        val builder = AlertDialogBuilder(fragment.requireContext())
                        builder.setTitle(fragment.getString(R.string.BILLS_RESTORE_PAYMENT))
                        builder.setMessage(fragment.getString(R.string.BILLS_RESTORE_PAYMENT_QUESTION))
                        builder.setNegativeButton(fragment.getString(R.string.COMMON_STRING_CANCEL), DismissDialogListener(1))
                        // The arguments are passed as (fragment, curProps) here and as (curProps,
                        // fragment) in DELETE. Kotlin overload resolution therefore uses a
                        // different BillDialogClickListener constructor for each.
                        builder.setPositiveButton(fragment.getString(R.string.COMMON_STRING_RESTORE), BillDialogClickListener(fragment, curProps))
                        builder.show()
                    }
                    // The options dialog is closed while the confirmation dialog stays open.
                    curDialog.dismiss()
                }
            }

            DELETE -> {
                val curProps = subscriptionItem
                val curHelper = priceViewModel
                val curDialog = iconStyle

                // Delete has no irregular or amount check, so it is prompted for any bill once a
                // helper exists.
                if (curHelper != null) {
                    val fragment = curHelper.fragment
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(fragment.getString(R.string.BILLS_DELETE_PAYMENT))
                    builder.setMessage(fragment.getString(R.string.BILLS_DELETE_PAYMENT_QUESTION))
                    builder.setNegativeButton(fragment.getString(R.string.COMMON_STRING_CANCEL), DismissDialogListener(0))
                    builder.setPositiveButton(fragment.getString(R.string.COMMON_STRING_DELETE), BillDialogClickListener(curProps, fragment))
                    builder.show()
                    curDialog.dismiss()
                }
            }
        }
    }

    /**
     * The dirty bits are read and cleared together under the lock. A rebind requested while this
     * method runs therefore sets fresh bits and is not lost.
     */
    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val helper = priceViewModel
        val props = subscriptionItem
        var mMode: CalculationMode? = null
        // The calculation mode is read only when a helper exists. Otherwise mMode stays null and
        // the filter label falls back to the second text.
        if ((flags and 0x9L) != 0L && helper != null) {
            mMode = helper.fragment.viewModel.calculationMode
        }
        var bill: Bill? = null
        var status: PaymentStatus? = null
        var hasIncomeDate = false
        var billStatus: PaymentStatus? = null
        // hasIncomeDate is true when the bill has no amount. billStatus becomes the opposite of
        // the current status: a PAID bill gives PENDING, and any other status gives PAID.
        if ((flags and 0xCL) != 0L) {
            if (props != null) {
                bill = props.bill
            }
            var amount: Double? = null
            if (bill != null) {
                amount = bill.amount
                status = bill.status
            }
            hasIncomeDate = amount == null
            billStatus = PaymentStatus.PAID
            val hasAmount = status == PaymentStatus.PAID
            if ((flags and 0xCL) != 0L) {
                // The scratch bits record the branch taken: 0x8000 or 0x4000 for a missing amount,
                // and 0x80 or 0x40 for paid.
                flags = if (hasIncomeDate) flags or 0x8000L else flags or 0x4000L
            }
            if ((flags and 0xCL) != 0L) {
                flags = if (hasAmount) flags or 0x80L else flags or 0x40L
            }
            if (hasAmount) {
                billStatus = PaymentStatus.PENDING
            }
        }
        var hasMarkStatusIcon = false
        // The 0x4000 bit means the bill has an amount. In that case hasMarkStatusIcon depends only
        // on whether the item lacks a sign-up date.
        if ((flags and 0x4000L) != 0L) {
            val subscription = props?.sub
            hasMarkStatusIcon = subscription?.signUpDate == null
        }
        if ((flags and 0xCL) != 0L) {
            // hasMarkStatusIcon ends up as "no amount or no sign-up date". 0x200/0x2000 or
            // 0x100/0x1000 record which case applies.
            if (hasIncomeDate) {
                hasMarkStatusIcon = true
            }
            if ((flags and 0xCL) != 0L) {
                flags = if (hasMarkStatusIcon) flags or 0x200L or 0x2000L else flags or 0x100L or 0x1000L
            }
        } else {
            hasMarkStatusIcon = false
        }
        var setUIVisibility2Delete = false
        var setUIVisibility4Edit = false
        // Reached only when hasMarkStatusIcon is false. safeUnbox turns a null deleted flag into
        // false, so a bill with no deleted value counts as not deleted.
        if ((flags and 0x1100L) != 0L) {
            if (props != null) {
                bill = props.bill
            }
            val isDeleted = ViewDataBinding.safeUnbox(bill?.deleted)
            setUIVisibility4Edit = (flags and 0x1000L) != 0L && isDeleted
            setUIVisibility2Delete = (flags and 0x100L) != 0L && !isDeleted
        }
        if ((flags and 0xCL) != 0L) {
            // When hasMarkStatusIcon is true, both values are forced to true. For cards one, two
            // and four, the setGone value is "hasMarkStatusIcon or deleted". For card six it is
            // "hasMarkStatusIcon or not deleted".
            if (hasMarkStatusIcon) {
                setUIVisibility2Delete = true
            }
            if (hasMarkStatusIcon) {
                setUIVisibility4Edit = true
            }
            if ((flags and 0xCL) != 0L) {
                flags = if (setUIVisibility4Edit) flags or 0x20L else flags or 0x10L
            }
        } else {
            setUIVisibility4Edit = false
            setUIVisibility2Delete = false
        }
        var isPriceModified = false
        // Bit 0x10 is set only when setUIVisibility4Edit is false, so the modified flags are read
        // only in that case.
        if ((flags and 0x10L) != 0L) {
            if (props != null) {
                bill = props.bill
            }
            if (bill != null) {
                isPriceModified = bill.isPriceModified
            } else {
                isPriceModified = false
            }
            if ((flags and 0x10L) != 0L) {
                flags = if (isPriceModified) flags or 0x800L else flags or 0x400L
            }
        }
        // The date flag is read only when the price is not modified (bit 0x400).
        val billDateModified = if ((flags and 0x400L) != 0L && bill != null) bill.isDateModified else false
        // isDateModified is true when there is nothing to reset. Example: amount set, sign-up date
        // set, not deleted, price modified. That gives false for cards one, two, four and five,
        // and true for card six.
        var isDateModified = if ((flags and 0x10L) != 0L) !(isPriceModified || billDateModified) else false
        if ((flags and 0xCL) != 0L) {
            if (setUIVisibility4Edit) {
                isDateModified = true
            }
        } else {
            isDateModified = false
        }

        if ((flags and 0xCL) != 0L) {
            cardFirst.setGone(setUIVisibility4Edit)
            cardSecond.setGone(setUIVisibility4Edit)
            cardFourth.setGone(setUIVisibility4Edit)
            cardFifth.setGone(isDateModified)
            cardSixth.setGone(setUIVisibility2Delete)
            val markStatusIconView = mStatusIcon
            // Inside this block billStatus is always PAID or PENDING, so the throwing branch is
            // not reached. The icon gets the colour of the status a tap would switch to.
            val statusIconColor: Drawable? = when (billStatus) {
                PaymentStatus.PAID -> ContextCompat.getDrawable(markStatusIconView.context, R.color.colorStatusActive)
                PaymentStatus.PENDING -> ContextCompat.getDrawable(markStatusIconView.context, R.color.colorPaymentPendingP)
                else -> throw NoWhenBranchMatchedException()
            }
            markStatusIconView.background = statusIconColor
            val markStatusText = mMarkStatusText
            // A paid bill offers "mark as pending", a pending bill offers "mark as paid", and a
            // null status shows an empty label.
            markStatusText.text = when (status) {
                PaymentStatus.PAID -> markStatusText.resources.getString(R.string.BILLS_MARK_AS_PENDING)
                PaymentStatus.PENDING -> markStatusText.resources.getString(R.string.BILLS_MARK_AS_PAID)
                else -> ""
            }
        }

        // Listeners are attached only on a full rebind (bit 0x8), which invalidateAll requests
        // from the init block.
        if ((flags and 0x8L) != 0L) {
            cardFirst.setOnClickListener(deleteCallback)
            cardSecond.setOnClickListener(editCallback)
            cardFourth.setOnClickListener(markStatusCallback)
            cardFifth.setOnClickListener(resetCallback)
            cardSixth.setOnClickListener(restoreCallback)
        }
        if ((flags and 0x9L) != 0L) {
            val billMode = mFilterText
            // Only STANDARD gets the single-filter text. Any other mode, or null, gets the
            // all-filter text.
            billMode.text = if (mMode == CalculationMode.STANDARD) {
                billMode.resources.getString(R.string.BILLS_OPTIONS_FILTER_SINGLE)
            } else {
                billMode.resources.getString(R.string.BILLS_OPTIONS_FILTER_ALL)
            }
        }
    }

    /**
     * True while any dirty bit, including 0x1 or 0x4 on their own, is waiting for executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 8 instead of OR-ing it in. Bit 8 is part of both the 0x9 and 0xC masks, so every
     * section is still recomputed.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Returns false for every input, so no call to it marks this binding dirty.
     */
    public override fun k(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Action ids given to the ClickListener objects in init and matched by the branches of
         * onClick.
         */
        private const val MARK_STATUS = 1
        private const val EDIT = 2
        private const val RESET = 3
        private const val RESTORE = 4
        private const val DELETE = 5

        /**
         * Maps layout view ids to bindings slots 9 to 15. Slots 9, 10 and 11 go to the superclass,
         * and the views in slots 12 to 15 are not kept as fields in this class.
         */
        @JvmField
        public val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.bills_fragment_options_filter_card, 9)
            VIEWS_WITH_IDS.put(R.id.bills_fragment_options_filter_icon, 10)
            VIEWS_WITH_IDS.put(R.id.bills_fragment_options_mark_status_icon, 11)
            VIEWS_WITH_IDS.put(R.id.bills_status, 12)
            VIEWS_WITH_IDS.put(R.id.bills_fragment_options_edit_icon, 13)
            VIEWS_WITH_IDS.put(R.id.bills_fragment_options_reset_icon, 14)
            VIEWS_WITH_IDS.put(R.id.bills_fragment_options_restore_icon, 15)
        }
    }
}
