/*
 * Reacts when a list row is expanded or collapsed. It records which adapter position is open,
 * restyles the row, animates its colour and its arrow or info card, and animates margins on the
 * row and on the row above it. Kind 0 serves the bills list, where target is the BillViewHolder
 * and item the BillWithSubscription, and it also syncs the bills calendar. Every other kind serves
 * the subscription list, where the roles swap: target is the
 * SubscriptionIncomeWithRelationsAndMode and item the InputDebounceState. Margin work goes to
 * ExpandAnimation, and the neighbours' mExpandState values decide which of those animations start.
 */
package app.bills

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import expandable.OnExpandListener
import app.ui2.ExpandColorUpdateListener
import app.ui2.InputDebounceState
import app.ui2.SubscriptionAdapter
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.SubscriptionIncomeDiff
import com.garsanor.subx.vo.SubscriptionIncomeWithRelationsAndMode
import com.kizitonwose.calendarview.CalendarView
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.jvm.internal.Ref

class ExpandCallback(val owner: RecyclerView.Adapter<*>, val item: Any?, val target: Any?, val kind: Int) : OnExpandListener {
    override fun onExpandChanged(expanded: Boolean) {
        when (kind) {
            0 -> {
                val bill = target as BillViewHolder
                val adapter = owner as BillsAdapter
                val bws = item as BillWithSubscription?

                val index = adapter.snapshot().items.indexOfFirst {
                    bws != null && BillItemDiffCallback.INSTANCE.isSameBillItem(it, bws)
                }

                if (index != RecyclerView.NO_POSITION) {
                    // Clearing first keeps at most one open position, so expanding row 4 after row
                    // 2 leaves only 4, and collapsing leaves the set empty.
                    with(adapter.expandedItems) {
                        clear()
                        if (expanded && !contains(index)) add(index)
                    }
                }

                val cb = adapter.calendarCallback

                // A pending refresh flag skips calendar handling for this one callback and is then
                // reset, so the next expand or collapse updates the calendar again.
                if (!cb.fragment.isPendingRefresh) {
                    if (expanded) {
                        if (bws != null) {
                            val fragment = cb.fragment
                            if (!fragment.isPendingRefresh) {
                                val prevDate = fragment.viewModel.selectedDate
                                // The bill's date is converted in the system default zone, so the
                                // selected calendar day follows the device's time zone.
                                val localDate = LocalDateTime.ofInstant(bws.bill.date.toInstant(), ZoneId.systemDefault())
                                    .toLocalDate()
                                fragment.viewModel.selectedDate = localDate
                                with(fragment.binding2.billsCalendar) {
                                    // v0 is called for the new date and then for the previous one
                                    // when it exists, and only after that is z0 called with the
                                    // new date.
                                    CalendarView.v0(this, localDate)
                                    prevDate?.let { CalendarView.v0(this, it) }
                                    CalendarView.z0(this, localDate)
                                }
                            }
                        }
                    } else if (bws != null) {
                        // Collapsing hands the bill's date to the calendar callback instead of
                        // setting selectedDate here.
                        cb.onDateSelected(bws.bill.date)
                    }
                } else {
                    cb.fragment.isPendingRefresh = false
                }

                bill.binding.nameText.ellipsize =
                    if (expanded) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END

                // The arrow and colour animations both run for 300 ms, the same length as the
                // margin animations below.
                val itemAnim = FadeAnimation(bill, expanded, 0)
                itemAnim.duration = 300
                bill.binding.arrowIcon.startAnimation(itemAnim)

                val context = bill.binding.expandableLayout.context
                val startColor = context.getColor(R.color.colorWhite)
                val endColor = context.getColor(R.color.colorExpandLayoutExpanded)

                // Expanding blends from white to the expanded colour, and collapsing runs the same
                // pair in reverse, with ArgbEvaluator blending each channel.
                val colorAnimation = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    if (expanded) startColor else endColor,
                    if (expanded) endColor else startColor
                )
                colorAnimation.duration = 300
                colorAnimation.addUpdateListener(ColorAnimatorListener(bill, 0))
                colorAnimation.start()

                val rv = adapter.recyclerView
                // prev is held in a Ref.ObjectRef because it is set inside the let block and is
                // later handed to ExpandAnimation kind 1, which unwraps it.
                val prev = Ref.ObjectRef<BillViewHolder?>()
                // The next holder is looked up only when the row is not last. Either lookup yields
                // null when that position has no bound holder, and both stay null when rv is null.
                val next = rv?.let { r ->
                    if (index > 0) prev.element = r.findViewHolderForAdapterPosition(index - 1) as BillViewHolder?
                    if (index < adapter.getItemCount() - 1)
                        r.findViewHolderForAdapterPosition(index + 1) as BillViewHolder?
                    else null
                }
                // animateNext gates this row's own divider, not the next row's. Expanding beside a
                // next row in state 1 or 3 skips it, and collapsing beside one in state 1 or 2
                // skips it too.
                var animateNext = true
                var animatePrev = true

                // The expand states of the neighbouring rows decide whether the dividers animate
                if (expanded && next != null) {
                    val s = next.binding.expandableLayout.mExpandState
                    if (s == 1 || s == 3) {
                        animateNext = false
                    }
                }
                val prevHolder = prev.element
                if (expanded && prevHolder != null) {
                    val p = prevHolder.binding.expandableLayout.mExpandState
                    if (p == 1 || p == 3) {
                        animatePrev = false
                    }
                }
                if (!expanded && next != null) {
                    val s = next.binding.expandableLayout.mExpandState
                    if (s == 2 || s == 1) {
                        animateNext = false
                    }
                }
                if (!expanded && prevHolder != null) {
                    val p = prevHolder.binding.expandableLayout.mExpandState
                    if (p == 2 || p == 1) {
                        animatePrev = false
                    }
                }

                val divAnim = ExpandAnimation(bill, expanded, owner, 0)

                // The upper neighbour's divider animates in the same direction as this row's,
                // unless its state cleared animatePrev above.
                if (prevHolder != null && animatePrev) {
                    val prevAnim = ExpandAnimation(prev, expanded, owner, 1)

                    prevAnim.duration = 300
                    prevHolder.binding.divider.startAnimation(prevAnim)
                }

                if (animateNext) {
                    divAnim.duration = 300
                    bill.binding.divider.startAnimation(divAnim)
                }
            }
            else -> {
                // Manage the expanded positions set and animate views when expanding or collapsing.
                val adapter = owner as SubscriptionAdapter
                // Here target carries the income and item the holder, the reverse of the bills
                // branch; a null income matches nothing and leaves the positions untouched.
                val income = target as SubscriptionIncomeWithRelationsAndMode?
                val index = adapter.currentList.indexOfFirst {
                    income != null && SubscriptionIncomeDiff.INSTANCE.areItemsTheSame(it.subscriptionIncome, income.subscriptionIncome)
                }

                if (index != RecyclerView.NO_POSITION) {
                    with(adapter.expandedPositions) {
                        clear()
                        if (expanded && !contains(index)) add(index)
                    }
                }

                // An item of any other type makes this cast throw ClassCastException.
                val holderObj = item as InputDebounceState

                holderObj.model.dateText.ellipsize = if (expanded) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
                holderObj.model.hintText.ellipsize = if (expanded) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END

                // FadeAnimation kind 1 runs on the info card, whereas the bills branch runs kind 0
                // on its arrow icon.
                val previousAnim = FadeAnimation(holderObj, expanded, 1)
                previousAnim.duration = 300
                holderObj.model.infoCard.startAnimation(previousAnim)

                val arrowColorStart = holderObj.model.expandable.context.getColor(R.color.colorWhite)
                val arrowColorEnd = holderObj.model.expandable.context.getColor(R.color.colorExpandLayoutExpanded)
                val colorAnim = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    if (expanded) arrowColorStart else arrowColorEnd,
                    if (expanded) arrowColorEnd else arrowColorStart
                )
                colorAnim.duration = 300
                colorAnim.addUpdateListener(ExpandColorUpdateListener(holderObj, 0))
                colorAnim.start()

                val recyclerView = adapter.recyclerView
                val prevHolder = Ref.ObjectRef<InputDebounceState?>()
                val nextItemHolder = if (recyclerView != null) {
                    if (index > 0) prevHolder.element = recyclerView.findViewHolderForAdapterPosition(index - 1) as InputDebounceState?
                    if (index < adapter.getItemCount() - 1) recyclerView.findViewHolderForAdapterPosition(index + 1) as InputDebounceState? else null
                } else null
                val previous = prevHolder.element

                // Each of these four flags is true unless its case applies. Expanding beside a
                // neighbour in state 1 or 3, or collapsing beside one in state 2 or 1, turns the
                // matching flag false. Both flags for a neighbour must stay true for its animation
                // to start.
                val shouldFadeOutNext = if (expanded && nextItemHolder != null) {
                    val s = nextItemHolder.model.expandable.mExpandState
                    !(s == 1 || s == 3)
                } else true

                val shouldFadeOutPrev = if (expanded && previous != null) {
                    val s = previous.model.expandable.mExpandState
                    !(s == 1 || s == 3)
                } else true

                val collapseShouldFadeOutNext = if (!expanded && nextItemHolder != null) {
                    val s = nextItemHolder.model.expandable.mExpandState
                    !(s == 2 || s == 1)
                } else true

                val collapseShouldFadeOutPrev = if (!expanded && previous != null) {
                    val s = previous.model.expandable.mExpandState
                    !(s == 2 || s == 1)
                } else true

                // Unlike the bills branch, kinds 2 and 3 move each row's root margins rather than
                // a divider.
                val currentDivAnim = ExpandAnimation(holderObj, expanded, owner, 2)

                if (previous != null && shouldFadeOutPrev && collapseShouldFadeOutPrev) {
                    val prevAnim = ExpandAnimation(prevHolder, expanded, owner, 3)
                    prevAnim.duration = 300
                    previous.model.root.startAnimation(prevAnim)
                }

                // As in the bills branch, the next row's state decides whether this row's own root
                // animates.
                if (shouldFadeOutNext && collapseShouldFadeOutNext) {
                    currentDivAnim.duration = 300
                    holderObj.model.root.startAnimation(currentDivAnim)
                }
            }
        }
    }
}
