/*
 * Binds subscription items to cell views in a RecyclerView list adapter that diffs its lists, and
 * keeps one recorded expanded position in step with list updates. onAttachedToRecyclerView must
 * run first: it caches the bottom-bar margins in pixels and the RecyclerView reference that
 * onCurrentListChanged needs to reach neighbouring holders. onCreateViewHolder builds the
 * BillSummaryViewHolder instances that onBindViewHolder casts back, fills through data binding,
 * wires with listeners and rearranges from the item's flags. After each list commit,
 * onCurrentListChanged finds the recorded item by id and type in the new list and moves the
 * recorded position. It then gives the bottom bar of the cell above that item zero margins and
 * restores the cached margins on the cell that was above it before.
 */
package app.ui2

import android.view.LayoutInflater
import app.ui.common.replaceTextWatcher
import android.view.View
import android.widget.LinearLayout
import java.util.WeakHashMap
import android.text.TextWatcher
import java.lang.ref.WeakReference
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.bills.ExpandCallback
import app.bills.NumberFieldFocusListener
import app.databinding.SubscriptionCellBindingImpl
import app.databinding.SubscriptionDetailBinding2
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import collections.CollectionUtils2
import util.DateUtils
import com.garsanor.subx.R
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.SubscriptionIncomeWithRelationsAndMode
import com.garsanor.subx.vo.SubscriptionStatus

class SubscriptionAdapter(
    val optionsCallback: SubscriptionsFragmentHolder,
    val subAddersCallback: SubscriptionsMenuHandler,
    val notesCallback: SubscriptionsMenuHandler,
    val fragmentManager: FragmentManager,
) : BaseListAdapter<SubscriptionIncomeWithRelationsAndMode, BaseViewHolder>(SubscriptionDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<SubscriptionIncomeWithRelationsAndMode>) {

    /**
     * Only the last element of this set's iteration is ever read, and onCurrentListChanged clears
     * it and adds at most one position, so after a list change it holds zero or one entry.
     */
    val expandedPositions = HashSet<Int>()
    /**
     * Stays null until onAttachedToRecyclerView runs; while null, onCurrentListChanged updates the
     * position set but touches no views.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Both margins are pixel values from dimension resources, zero before attachment, and are
     * truncated to Int when applied to a bottom bar.
     */
    var startMarginPx = 0f
    var endMarginPx = 0f
    /**
     * Both the view keys and the watcher values are held weakly, so this map does not keep
     * recycled inputs or their watchers alive; one map is shared by every holder of this adapter.
     */
    private val nameWatchers = WeakHashMap<View, WeakReference<TextWatcher>>()


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        startMarginPx =
            recyclerView.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_bottom_bar_start_margin)
        endMarginPx =
            recyclerView.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_bottom_bar_end_margin)

        // Up to 10 off-screen cells are kept before views go to the shared recycled pool.
        recyclerView.setItemViewCacheSize(10)
        recyclerView.addOnChildAttachStateChangeListener(SubscriptionAttachListener(recyclerView, this))
        // Stored last, after the margins are read, so onCurrentListChanged never sees a reference
        // with zero margins cached.
        this.recyclerView = recyclerView
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BillSummaryViewHolder;
        // getItem's non-null assertion throws if the position has no item.
        val baseHolder = holder as BillSummaryViewHolder
        val subscriptionDisplay = getItem(position)!!

        val binding = baseHolder.binding
        // Set each binding variable, mark it dirty and request a rebind
        val bindingImpl = binding as SubscriptionCellBindingImpl
        // Each variable sets a distinct flag bit, so the flags build up as 0 → 2 → 6 → 7 → 15 when
        // starting from zero; each update runs while holding the binding's own monitor.
        bindingImpl.subscriptionIncome = subscriptionDisplay.subscriptionIncome
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
        }
        bindingImpl.b(73)
        bindingImpl.m()
        bindingImpl.mode = subscriptionDisplay.mode
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
        }
        bindingImpl.b(54)
        bindingImpl.m()
        bindingImpl.showFullPrice = subscriptionDisplay.showFullPrice
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.b(67)
        bindingImpl.m()
        bindingImpl.nestedBinding = baseHolder.nestedBinding
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 8L
        }
        bindingImpl.b(74)
        bindingImpl.m()

        // Listeners are attached again on every bind so they capture the current holder and item
        // rather than the item a recycled view showed earlier.
        binding.expandable.setOnLongClickListener(SubscriptionOptionsLongClickListener(baseHolder, subscriptionDisplay))
        binding.iconSixth.setOnClickListener(
            UrlOpenListener(
                5,
                baseHolder,
                subscriptionDisplay
            )
        )

        // A TextView must be selected before a marquee ellipsize will scroll.
        binding.dateText.setSelected(true)
        binding.hintText.setSelected(true)
        binding.chipTertiary.setOnCloseIconClickListener(PressClickListener(binding, 0))
        binding.chipPrimary.setOnCloseIconClickListener(PressClickListener(binding, 1))

        //region Dynamic placing of UI elements
        val hasPlan =
            (!subscriptionDisplay.subscriptionIncome.plan.isNullOrEmpty() && subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE)
                    && (subscriptionDisplay.subscriptionIncome.daysTillNextBill != null)
        // hasPlan needs a non-empty plan, a status other than INACTIVE and a non-null
        // daysTillNextBill. Without a plan, title and note are chained between parent top and
        // bottom; with one, they align on the baselines of dateText and hintText. Each branch
        // unsets (-1) the constraints the other branch sets, because recycled views keep the
        // layout params of the item they showed before.
        if (!hasPlan) {
            var params = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            params.baselineToBaseline = -1
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToTop = binding.noteText.id
            // Assigning layoutParams back triggers a new layout pass; changing the fields in place
            // would not.
            binding.titleText.layoutParams = params
            params = binding.noteText.layoutParams as ConstraintLayout.LayoutParams
            params.baselineToBaseline = -1
            params.topToBottom = binding.titleText.id
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.noteText.layoutParams = params
        } else {
            val params = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            params.baselineToBaseline = binding.dateText.id
            params.topToTop = -1
            params.bottomToTop = -1
            binding.titleText.layoutParams = params
            var params2 = binding.noteText.layoutParams as ConstraintLayout.LayoutParams
            params2.baselineToBaseline = binding.hintText.id
            params2.topToBottom = -1
            params2.bottomToBottom = -1
            binding.noteText.layoutParams = params2
        }
        // With R = region set, D = active discount, S = shared, N = notify while not INACTIVE, P =
        // ACTIVE with price-increase notices and no upgrade scheduled, U = upgrade scheduled with
        // a date: dateText tests R∨D∨S∨N∨P∨U, and each following view drops the first term. For
        // example, if only shared is true, dateText, regionIcon and iconFourth get end margin 0
        // while valueText and iconFirst get the dynamic margin.
        if (subscriptionDisplay.subscriptionIncome.region != CountryCode.NOREGION || (subscriptionDisplay.subscriptionIncome.discount != null && subscriptionDisplay.subscriptionIncome.underDiscountPeriod && subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE) || subscriptionDisplay.subscriptionIncome.shared || subscriptionDisplay.subscriptionIncome.notify
            && (subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE) || (subscriptionDisplay.subscriptionIncome.status == SubscriptionStatus.ACTIVE) && subscriptionDisplay.subscriptionIncome.isPriceIncreaseNotificationsActive && !subscriptionDisplay.subscriptionIncome.upgradeScheduled || (subscriptionDisplay.subscriptionIncome.upgradeScheduled && subscriptionDisplay.subscriptionIncome.upgradeScheduleDate != null)
        ) {
            val dateTextParams = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
            dateTextParams.marginEnd = 0
            binding.dateText.layoutParams = dateTextParams
        } else {
            // getDimension gives pixels as a float, which toInt truncates.
            val marginPx =
                binding.dateText.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_dynamic_margin_end)
                    .toInt()
            val dateTextParams = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
            dateTextParams.marginEnd = marginPx
            binding.dateText.layoutParams = dateTextParams
        }
        // Apply the end margin dynamically
        if ((subscriptionDisplay.subscriptionIncome.discount != null && subscriptionDisplay.subscriptionIncome.underDiscountPeriod && subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE) || subscriptionDisplay.subscriptionIncome.shared || subscriptionDisplay.subscriptionIncome.notify
            && (subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE) || (subscriptionDisplay.subscriptionIncome.status == SubscriptionStatus.ACTIVE) && subscriptionDisplay.subscriptionIncome.isPriceIncreaseNotificationsActive && !subscriptionDisplay.subscriptionIncome.upgradeScheduled || (subscriptionDisplay.subscriptionIncome.upgradeScheduled && subscriptionDisplay.subscriptionIncome.upgradeScheduleDate != null)
        ) {
            // Zero margin when D∨S∨N∨P∨U holds, so the region flag alone no longer counts here.
            val regionIconParams = binding.regionIcon.layoutParams as ConstraintLayout.LayoutParams
            regionIconParams.marginEnd = 0
            binding.regionIcon.layoutParams = regionIconParams
        } else {
            val marginPx =
                binding.regionIcon.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_dynamic_margin_end)
                    .toInt()
            val regionIconParams = binding.regionIcon.layoutParams as ConstraintLayout.LayoutParams
            regionIconParams.marginEnd = marginPx
            binding.regionIcon.layoutParams = regionIconParams
        }
        // Same rule minus the discount term: S∨N∨P∨U.
        if (subscriptionDisplay.subscriptionIncome.shared || (subscriptionDisplay.subscriptionIncome.notify && (subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE)) || (subscriptionDisplay.subscriptionIncome.status == SubscriptionStatus.ACTIVE) && subscriptionDisplay.subscriptionIncome.isPriceIncreaseNotificationsActive && !subscriptionDisplay.subscriptionIncome.upgradeScheduled || (subscriptionDisplay.subscriptionIncome.upgradeScheduled && subscriptionDisplay.subscriptionIncome.upgradeScheduleDate != null)
        ) {
            val iconFourthParams = binding.iconFourth.layoutParams as ConstraintLayout.LayoutParams
            iconFourthParams.marginEnd = 0
            binding.iconFourth.layoutParams = iconFourthParams
        } else {
            val marginPx =
                binding.regionIcon.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_dynamic_margin_end)
                    .toInt()
            val iconFourthParams = binding.iconFourth.layoutParams as ConstraintLayout.LayoutParams
            iconFourthParams.marginEnd = marginPx
            binding.iconFourth.layoutParams = iconFourthParams
        }
        // Narrowed again to N∨P∨U; && binds tighter than ||, so each term groups as written above.
        if ((subscriptionDisplay.subscriptionIncome.notify && (subscriptionDisplay.subscriptionIncome.status != SubscriptionStatus.INACTIVE)) || (subscriptionDisplay.subscriptionIncome.status == SubscriptionStatus.ACTIVE) && subscriptionDisplay.subscriptionIncome.isPriceIncreaseNotificationsActive && !subscriptionDisplay.subscriptionIncome.upgradeScheduled || (subscriptionDisplay.subscriptionIncome.upgradeScheduled && subscriptionDisplay.subscriptionIncome.upgradeScheduleDate != null)
        ) {
            val valueTextParams = binding.valueText.layoutParams as ConstraintLayout.LayoutParams
            valueTextParams.marginEnd = 0
            binding.valueText.layoutParams = valueTextParams
        } else {
            val marginPx =
                binding.valueText.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_dynamic_margin_end)
                    .toInt()
            val valueTextParams = binding.valueText.layoutParams as ConstraintLayout.LayoutParams
            valueTextParams.marginEnd = marginPx
            binding.valueText.layoutParams = valueTextParams
        }
        // Last in the cascade: only P∨U gives iconFirst a zero end margin.
        if ((subscriptionDisplay.subscriptionIncome.status == SubscriptionStatus.ACTIVE) && subscriptionDisplay.subscriptionIncome.isPriceIncreaseNotificationsActive && !subscriptionDisplay.subscriptionIncome.upgradeScheduled || (subscriptionDisplay.subscriptionIncome.upgradeScheduled && subscriptionDisplay.subscriptionIncome.upgradeScheduleDate != null)
        ) {
            val iconFirstParams = binding.iconFirst.layoutParams as ConstraintLayout.LayoutParams
            iconFirstParams.marginEnd = 0
            binding.iconFirst.layoutParams = iconFirstParams
        } else {
            val marginPx =
                binding.iconFirst.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_dynamic_margin_end)
                    .toInt()
            val iconFirstParams = binding.iconFirst.layoutParams as ConstraintLayout.LayoutParams
            iconFirstParams.marginEnd = marginPx
            binding.iconFirst.layoutParams = iconFirstParams
        }
        //endregion

        binding.e()
        // A new DelayedTextWatcher is created for each bind and handed over with the shared weak
        // map and the name input.
        replaceTextWatcher(nameWatchers, binding.nameInput, DelayedTextWatcher(binding, baseHolder))

        //region Dynamic placing of upgrade button
        var upgradeButtonVisibility = View.GONE
        // Both upgrade chips start GONE on every bind, so recycled cells never keep them. They
        // become visible only when the upgrade date and amount are both set and DateUtils.compare
        // of the date against the holder's now returns zero or more.
        if (subscriptionDisplay.subscriptionIncome.upgradeScheduled && subscriptionDisplay.subscriptionIncome.upgradeScheduleDate != null && subscriptionDisplay.subscriptionIncome.upgradeScheduleAmount != null
            && DateUtils.compare(subscriptionDisplay.subscriptionIncome.upgradeScheduleDate!!, baseHolder.now) >= 0
        ) {
            upgradeButtonVisibility = View.VISIBLE
        }
        binding.chipTen.visibility = upgradeButtonVisibility
        binding.chipEleven.visibility = upgradeButtonVisibility
        //endregion

        binding.nameInput.onFocusChangeListener = NumberFieldFocusListener(binding, 7)
        // The expand callback is replaced on each bind so that it refers to this adapter, the
        // current holder and the current item.
        baseHolder.binding.expandable::onExpandListener.set(
            ExpandCallback(
                this,
                baseHolder,
                subscriptionDisplay,
                1
            )
        )
    }

    /**
     * viewType is ignored, so every row uses the same layout. The parent is passed only to supply
     * layout params, and attachToParent is false because RecyclerView attaches the view itself.
     * onBindViewHolder casts this binding to SubscriptionCellBindingImpl, so the inflated binding
     * must be of that type.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SubscriptionDetailBinding2 = DataBindingUtil.inflate(
            inflater,
            R.layout.subscriptions_fragment_sub_cell,
            parent,
            false
        )
        return BillSummaryViewHolder(
            binding,
            optionsCallback,
            subAddersCallback,
            notesCallback,
            fragmentManager
        )
    }

    override fun onCurrentListChanged(
        previousList: MutableList<SubscriptionIncomeWithRelationsAndMode>,
        currentList: MutableList<SubscriptionIncomeWithRelationsAndMode>
    ) {
        // With nothing recorded, a list change needs no margin work.
        if (expandedPositions.isEmpty()) {
            return
        }

        // if the mode changes
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && CollectionUtils2.first(previousList).mode != CollectionUtils2.first(
                currentList
            ).mode
        ) {
            val item: Int = CollectionUtils2.last(expandedPositions.toList())
            expandedPositions.clear()
            if (item > 0) {
                var holder: BillSummaryViewHolder? =
                    recyclerView?.findViewHolderForAdapterPosition(item - 1) as BillSummaryViewHolder?
                if (holder != null) {
                    holder.binding.bottomBar.startAnimation(MarginAnimation(holder, this, 0).also {
                        it.duration = 300
                    })
                }
            }
            return
        }

        // The recorded position is checked against the previous list, because it is used there to
        // look up the item's id and type.
        val expandedPosition: Int = CollectionUtils2.last(expandedPositions.toList())
        if (expandedPosition < 0 || expandedPosition > previousList.size - 1) {
            // Position is outside the previous list
            return
        }

        val expandedSubCellId = previousList[expandedPosition].subscriptionIncome.id
        val expandedCellType = previousList[expandedPosition].subscriptionIncome.type
        // Id and type must both match, so items of different types that share an id are kept
        // apart; -1 means the item is gone.
        val newPosition = currentList.indexOfFirst {
            it.subscriptionIncome.id == expandedSubCellId && it.subscriptionIncome.type == expandedCellType
        }
        expandedPositions.clear()
        if (newPosition == -1) {
            // the expanded cell is no longer in the list
            val item = expandedPosition
            // The item is gone, so the cell now sitting at the old position minus one is animated
            // with MarginAnimation's other mode.
            if (item > 0) {
                val holder =
                    recyclerView?.findViewHolderForAdapterPosition(item - 1) as BillSummaryViewHolder?
                if (holder != null) {
                    holder.binding.bottomBar.startAnimation(MarginAnimation(holder, this, 1).also {
                        it.duration = 300
                    })
                }
            }
        } else {
            expandedPositions.add(newPosition)

            // The new position is recorded before this return, so it survives even while detached.
            val recyclerView = recyclerView ?: return
            // Use the previous list for the position check
            if (expandedPosition <= previousList.size && expandedPosition > 0) {
                // Finds where the item that sat above the recorded one now lives and restores its
                // cached bottom-bar margins. The bottom bar's parent must be a LinearLayout for
                // this cast to hold.
                val newAffectedPosition =
                    this.currentList.indexOfFirst {
                        it.subscriptionIncome.id == previousList[expandedPosition - 1].subscriptionIncome.id &&
                                it.subscriptionIncome.type == previousList[expandedPosition - 1].subscriptionIncome.type
                    }
                if (newAffectedPosition >= 0) {
                    val viewHolder =
                        recyclerView.findViewHolderForAdapterPosition(newAffectedPosition) as BillSummaryViewHolder?
                    if (viewHolder != null) {
                        val layoutParams =
                            viewHolder.binding.bottomBar.layoutParams as LinearLayout.LayoutParams
                        layoutParams.marginEnd = endMarginPx.toInt()
                        layoutParams.marginStart = startMarginPx.toInt()
                        viewHolder.binding.bottomBar.layoutParams = layoutParams
                    }
                }
            }

            // Runs after the restore, so if the old and new neighbours are the same holder it ends
            // with zero margins. Example: the recorded item stays at 4, so the item at 3 is first
            // restored and then zeroed.
            if (newPosition > 0) {
                val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(newPosition - 1) as BillSummaryViewHolder?
                if (viewHolder != null) {
                    val layoutParams =
                        viewHolder.binding.bottomBar.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginEnd = 0
                    layoutParams.marginStart = 0
                    viewHolder.binding.bottomBar.layoutParams = layoutParams
                }
            }
        }
    }
}
