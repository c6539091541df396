/*
 * Fills one RecyclerView list in one of three modes, fixed at construction: plan cards for a
 * preset subscription region, a picker of selectable icons, or a list of subscription types. Each
 * constructor sets viewType and stores its four arguments in untyped slots. onCreateViewHolder
 * casts those slots back to build the mode's single holder type, and onBindViewHolder casts each
 * list item to the type that mode expects, so submitted items must match the mode or the casts
 * throw. Holders are recycled, so the bind branches set visibilities, strokes and listeners on
 * every call.
 */
package app.services

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.advices.ClickListener
import app.advices.ItemDiffCallback as DiffCallback
import app.databinding.CustomSubIconsServicesCellBinding
import app.databinding.IconCardBinding
import app.databinding.MaterialCardBinding
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import app.ui.common.setBillingCycleTag
import app.ui.common.setDiscountText
import app.ui.common.setIconImage
import app.ui.common.setPresetPlanAmount
import app.ui2.ClickHandler
import app.ui2.CustomIncomeRenderer
import app.ui2.IconStatusHandler
import app.ui2.CustomSubViewBinder
import app.ui2.FragmentHolder
import app.ui2.IconClickListener
import app.ui2.IconPickerContext
import app.ui2.ItemDiffCallback
import app.ui2.SubTypeDialogHolder
import util.DateUtils
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.IconUI as SelectableIcon
import androidx.databinding.DataBindingUtil
import app.databinding.ServicesPlansCellBinding

class PlansAdapter : BaseListAdapter<Any, BaseViewHolder> {

    /**
     * Set once by the chosen constructor: 0 for plan cards, 1 for the icon picker, 2 for
     * subscription types. Both onCreateViewHolder and onBindViewHolder switch on it.
     */
    private val viewType : Int
    /**
     * The slots hold constructor arguments in parameter order, and their meaning depends on
     * viewType. onCreateViewHolder casts them back in that same order, so any change to a
     * constructor's parameters must be matched there.
     */
    private val dataOne : Any?
    private val dataTwo : Any?
    private val dataThree : Any?
    private val dataFour : Any?

    constructor(
        item: PresetSubscriptionWithRegionsAndPlans,
        presetRegion: PresetRegion,
        callback: NavigationActions,
        selectedId: Long?
    ) : super(DiffCallback(26)) {
        // Plan-card mode: the slots hold the subscription, the region, the navigation callback and
        // the nullable selectedId used later by the new-plan icon check.
        viewType = 0
        this.dataOne = item
        this.dataTwo = presetRegion
        this.dataThree = callback
        this.dataFour = selectedId
    }

    /**
     * Icon-picker mode, which uses a different diff callback from plan mode.
     */
    constructor(
        subIconsViewBinder: CustomSubViewBinder?,
        incomeRenderer: CustomIncomeRenderer?,
        subIconController: IconStatusHandler,
        iconCallback: FragmentHolder
    ) : super(ItemDiffCallback(0)) {
        viewType = 1
        this.dataOne = subIconsViewBinder
        this.dataTwo = incomeRenderer
        this.dataThree = subIconController
        this.dataFour = iconCallback
    }

    /**
     * Subscription-type mode: the nullable Icon is passed to the holder first, and
     * onBindViewHolder compares the holder's subType with each row's icon.
     */
    constructor(
        subType: Icon?,
        subIconsViewBinder: CustomSubViewBinder?,
        incomeRenderer: CustomIncomeRenderer?,
        dialogCallback: IconStatusHandler
    ) : super(ItemDiffCallback(3)) {
        viewType = 2
        this.dataOne = subType
        this.dataTwo = subIconsViewBinder
        this.dataThree = incomeRenderer
        this.dataFour = dialogCallback
    }

    /**
     * Switches on the adapter's own viewType field and ignores the argument, so every row in one
     * adapter gets the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return when(this.viewType) {
            0 -> {
                // Inflated without attaching to the parent, because RecyclerView attaches the row
                // itself.
                val binding: ServicesPlansCellBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.services_plans_cell,
                    parent,
                    false
                )
                return PresetRegionItem(
                    binding,
                    dataOne as PresetSubscriptionWithRegionsAndPlans?,
                    dataTwo as PresetRegion,
                    dataThree as NavigationActions,
                    dataFour as Long?
                )
            }

            1 -> {
                val iconCardBinding: IconCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.custom_sub_icons_cell,
                    parent,
                    false
                )

                IconPickerContext(
                    iconCardBinding,
                    dataOne as CustomSubViewBinder?,
                    dataTwo as CustomIncomeRenderer?,
                    dataThree as IconStatusHandler,
                    dataFour as FragmentHolder
                )
            }

            else -> {
                // Only the third constructor sets viewType 2, the one value that reaches this
                // branch.
                val binding: CustomSubIconsServicesCellBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.custom_sub_icons_services_cell,
                    parent,
                    false
                )
                SubTypeDialogHolder(
                    binding,
                    dataOne as Icon?,
                    dataTwo as CustomSubViewBinder?,
                    dataThree as CustomIncomeRenderer?,
                    dataFour as IconStatusHandler
                )
            }
        }
    }

    /**
     * Casts the holder, and the item at this position, to the mode's types, then sets the row's
     * content, listeners and view state.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        when(viewType) {
            0 -> {
                val presetRegionItem = holder as PresetRegionItem
                val item = getItem(position) as PresetPlanWithCurrency

                // The listener is replaced on every bind, so a recycled card always acts on the
                // plan now at this position.
                presetRegionItem.host.card.setOnClickListener(
                    ClickListener(
                        21,
                        presetRegionItem,
                        item
                    )
                )

                // Set plan discount
                setDiscountText(presetRegionItem.host.caption, item.presetPlan.discount, item.currency)

                // Set plan name
                presetRegionItem.host.footer.text = item.presetPlan.name

                // Set plan amount
                setPresetPlanAmount(presetRegionItem.host.title, item)

                // Set plan billing cycle
                setBillingCycleTag(presetRegionItem.host.subtitle, item.presetPlan.billingCycle)

                // Finalise the rebindings
                presetRegionItem.host.executePendingBindings()

                // Setup icon attributes
                if (item.presetPlan.presetPlanId == -1L) {

                    // Reset stroke color and width
                    presetRegionItem.host.card.setStrokeColor(null as ColorStateList?)
                    presetRegionItem.host.card.strokeWidth = 0

                    // For presetPlanId -1, only the third icon, the value text and the badge stay
                    // visible. The badge and value show the other-plan title and description.
                    presetRegionItem.host.firstIcon.isVisible = false
                    presetRegionItem.host.secondIcon.isVisible = false
                    presetRegionItem.host.thirdIcon.isVisible = true
                    presetRegionItem.host.fourthIcon.isVisible = false

                    presetRegionItem.host.footer.isVisible = false
                    presetRegionItem.host.subtitle.isVisible = false
                    presetRegionItem.host.title.isVisible = false

                    presetRegionItem.host.caption.isVisible = false
                    presetRegionItem.host.value.isVisible = true
                    presetRegionItem.host.icon.isVisible = false
                    presetRegionItem.host.valueLayout.isVisible = false
                    presetRegionItem.host.valueIcon.isVisible = false

                    presetRegionItem.host.badge.isVisible = true
                    presetRegionItem.host.badge.text = presetRegionItem.host.badge.context.getString(R.string.SERVICES_PLANS_OTHER_PLAN)
                    presetRegionItem.host.value.text = presetRegionItem.host.badge.context.getString(R.string.SERVICES_PLANS_OTHER_DESC)

                    val layoutParams = presetRegionItem.host.contentLayout.layoutParams as FrameLayout.LayoutParams
                    // Both special ids get a fixed height from services_normal_cell_height.
                    // Assigning layoutParams back is what requests a new layout; changing the
                    // object alone does not.
                    layoutParams.height = presetRegionItem.host.contentLayout.resources.getDimensionPixelSize(R.dimen.services_normal_cell_height)
                    presetRegionItem.host.contentLayout.layoutParams = layoutParams

                } else if (item.presetPlan.presetPlanId == -2L) {

                    // Set stroke color and width
                    presetRegionItem.host.card.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(presetRegionItem.host.card.context, R.color.colorFont)))
                    // Only presetPlanId -2 is drawn with a stroke, in colorFont at
                    // services_default_stroke_width. The other branches set the width to 0, so a
                    // recycled card loses it.
                    presetRegionItem.host.card.strokeWidth = presetRegionItem.host.card.resources.getDimensionPixelSize(R.dimen.services_default_stroke_width)

                    presetRegionItem.host.firstIcon.isVisible = false
                    presetRegionItem.host.secondIcon.isVisible = false
                    presetRegionItem.host.thirdIcon.isVisible = false
                    // Same layout as the -1 cell, except that the fourth icon replaces the third
                    // and the badge and value show the request title and description.
                    presetRegionItem.host.fourthIcon.isVisible = true

                    presetRegionItem.host.footer.isVisible = false
                    presetRegionItem.host.subtitle.isVisible = false
                    presetRegionItem.host.title.isVisible = false

                    presetRegionItem.host.caption.isVisible = false
                    presetRegionItem.host.value.isVisible = true
                    presetRegionItem.host.icon.isVisible = false
                    presetRegionItem.host.valueLayout.isVisible = false
                    presetRegionItem.host.valueIcon.isVisible = false

                    presetRegionItem.host.badge.isVisible = true
                    presetRegionItem.host.badge.text = presetRegionItem.host.badge.context.getString(R.string.SERVICES_PLANS_REQUEST_TITLE)
                    presetRegionItem.host.value.text = presetRegionItem.host.badge.context.getString(R.string.SERVICES_PLANS_REQUEST_DESC)

                    val layoutParams = presetRegionItem.host.contentLayout.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = presetRegionItem.host.contentLayout.resources.getDimensionPixelSize(R.dimen.services_normal_cell_height)
                    presetRegionItem.host.contentLayout.layoutParams = layoutParams

                } else {
                    // Reset stroke color and width
                    presetRegionItem.host.card.setStrokeColor(null as ColorStateList?)
                    presetRegionItem.host.card.strokeWidth = 0

                    // Any other id is a real plan: name, amount and billing cycle are shown, and
                    // the special icons, badge and value are hidden.
                    presetRegionItem.host.fourthIcon.isVisible = false

                    presetRegionItem.host.footer.isVisible = true
                    presetRegionItem.host.subtitle.isVisible = true
                    presetRegionItem.host.title.isVisible = true

                    // The caption, value row and value icon appear only when the plan has a
                    // discount; a null discount hides all three.
                    presetRegionItem.host.caption.isVisible = item.presetPlan.discount != null
                    presetRegionItem.host.valueLayout.isVisible = item.presetPlan.discount != null
                    presetRegionItem.host.valueIcon.isVisible = item.presetPlan.discount != null

                    val servicesViewModel = (presetRegionItem.navigationCallback as ServicesNavigator).viewModel
                    // One calendar from the holder serves both the expiry check and the new-plan
                    // date window, so both are judged against the same moment.
                    val calendar = presetRegionItem.calendar
                    val isExpired = ServicesViewModel.isExpiredPlan(item, calendar)

                    // Expired plans are dimmed to half opacity and show the second icon. The else
                    // branch restores full opacity on the same seven views, which a recycled
                    // expired cell would otherwise keep.
                    if (isExpired) {
                        presetRegionItem.host.footer.alpha = 0.5F
                        presetRegionItem.host.subtitle.alpha = 0.5F
                        presetRegionItem.host.title.alpha = 0.5F
                        presetRegionItem.host.icon.alpha = 0.5F
                        presetRegionItem.host.valueLayout.alpha = 0.5F
                        presetRegionItem.host.valueIcon.alpha = 0.5F
                        presetRegionItem.host.caption.alpha = 0.5F

                        presetRegionItem.host.secondIcon.isVisible = true
                    } else {
                        presetRegionItem.host.footer.alpha = 1F
                        presetRegionItem.host.subtitle.alpha = 1F
                        presetRegionItem.host.title.alpha = 1F
                        presetRegionItem.host.icon.alpha = 1F
                        presetRegionItem.host.valueLayout.alpha = 1F
                        presetRegionItem.host.valueIcon.alpha = 1F
                        presetRegionItem.host.caption.alpha = 1F

                        presetRegionItem.host.secondIcon.isVisible = false
                    }

                    presetRegionItem.host.icon.isVisible = true

                    val selectedId = presetRegionItem.selectedId

                    // The first icon needs a non-null selectedId, a lastUpdate strictly greater
                    // than it, DateUtils.compare of validFromDate at most 0, and a validUntilDate
                    // that is null or compares at least 0. Example: with selectedId 100,
                    // lastUpdate 150 passes the first test but lastUpdate 100 fails it.
                    if (selectedId == null) {
                        presetRegionItem.host.firstIcon.isVisible = false
                    } else {
                        // Set the new plan icon
                        presetRegionItem.host.firstIcon.isVisible =
                            item.presetPlan.lastUpdate > selectedId &&
                                    DateUtils.compare(item.presetPlan.validFromDate, calendar) <= 0 &&
                                    (item.presetPlan.validUntilDate == null ||
                                    DateUtils.compare(item.presetPlan.validUntilDate, calendar) >= 0)
                    }

                    presetRegionItem.host.thirdIcon.isVisible = false
                    presetRegionItem.host.badge.isVisible = false
                    presetRegionItem.host.value.isVisible = false

                    // Real plans size to their content, undoing the fixed height a recycled
                    // special cell may have set.
                    val layoutParams = presetRegionItem.host.contentLayout.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    presetRegionItem.host.contentLayout.layoutParams = layoutParams
                }
            }

            1 -> {
                val iconPickerContext = holder as IconPickerContext
                val item = getItem(position) as SelectableIcon

                // Set icon image
                iconPickerContext.binding.mModel = item.icon
                // invalidateAll marks every binding expression dirty so the new model is evaluated
                // again. The executePendingBindings at the end applies it now rather than on the
                // next frame.
                iconPickerContext.binding.invalidateAll()

                iconPickerContext.binding.card.setOnClickListener(
                    IconClickListener(
                        item,
                        iconPickerContext
                    )
                )

                // ClickHandler gets action 2 and the holder's binding; like the card listener, it
                // is set fresh on every bind.
                iconPickerContext.binding.primaryIcon.setOnClickListener(
                    ClickHandler(
                        2,
                        iconPickerContext,
                        iconPickerContext.binding
                    )
                )

                // A custom icon in delete mode shows only the secondary icon. A custom icon
                // otherwise shows the primary icon for the PRO edition and no icon for others. A
                // non-custom icon shows neither.
                if (item.icon.iconType == IconType.CUSTOM) {

                    if (item.isDeleteIconVisible) {

                        // This is the same listener type as the card's, but built with holder and
                        // item in reverse order, so a different constructor handles this tap.
                        iconPickerContext.binding.secondaryIcon.setOnClickListener(
                            IconClickListener(
                                iconPickerContext,
                                item
                            )
                        )
                        iconPickerContext.binding.secondaryIcon.isVisible = true
                        iconPickerContext.binding.primaryIcon.isVisible = false
                    } else {

                        // The edition is read from the activity's view model at bind time, so a
                        // change shows only when the row is bound again. A null value is treated
                        // as not PRO.
                        val edition = (iconPickerContext.iconCallback.fragment.requireActivity() as MainActivity)
                            .viewModel.edition.value
                        if (edition != null && edition == Edition.PRO) {

                            // The listener is cleared whenever the secondary icon is hidden, so a
                            // recycled row cannot keep a listener from an earlier item.
                            iconPickerContext.binding.secondaryIcon.setOnClickListener(null)
                            iconPickerContext.binding.secondaryIcon.isVisible = false
                            iconPickerContext.binding.primaryIcon.isVisible = true
                        } else {

                            iconPickerContext.binding.secondaryIcon.setOnClickListener(null)
                            iconPickerContext.binding.secondaryIcon.isVisible = false
                            iconPickerContext.binding.primaryIcon.isVisible = false
                        }
                    }
                } else {

                    iconPickerContext.binding.secondaryIcon.setOnClickListener(null)
                    iconPickerContext.binding.secondaryIcon.isVisible = false
                    iconPickerContext.binding.primaryIcon.isVisible = false
                }

                iconPickerContext.binding.card.isSelected = item.isSelected
                iconPickerContext.binding.executePendingBindings()
            }

            else -> {
                val subTypeHolder = holder as SubTypeDialogHolder
                val item = getItem(position) as PresetSubscriptionWithRegionsAndPlans
                // ClickHandler with action 3 receives the subscription and the holder.
                subTypeHolder.binding.cardView.setOnClickListener(
                    ClickHandler(
                        3,
                        item,
                        subTypeHolder
                    )
                )

                // Set subscription icon
                setIconImage(
                    subTypeHolder.binding.cardIcon,
                    item.icon,
                    "subscriptions_fragment_sub_cell_icon_width",
                    "subscriptions_fragment_sub_cell_icon_height",
                    "icon_initials_font_size_large"
                )

                // Set subscription name
                val isOtherSelected = item.icon != null && item.icon.iconId == -1L
                // An icon with id -1 shows the CUSTOM_SUB_ICONS_NO_ICON text instead of the
                // subscription name; a null icon falls back to the name.
                subTypeHolder.binding.cardLabel.text = if (isOtherSelected) subTypeHolder.binding.cardLabel.context.getString(R.string.CUSTOM_SUB_ICONS_NO_ICON) else item.presetSubscription.name
                subTypeHolder.binding.cardLabel.isSelected = true

                subTypeHolder.binding.executePendingBindings()

                val selectedIcon = subTypeHolder.subType
                // The card is selected when the holder's subType is null and the row's icon id is
                // -1, or when both icons exist and their ids match. Example: subType null with row
                // id -1 gives true; subType id 7 gives true for row id 7 and false for row id 8; a
                // row without an icon is never selected.
                subTypeHolder.binding.cardView.isSelected = if ((selectedIcon == null && item.icon != null && item.icon.iconId == -1L) || (selectedIcon != null && item.icon != null && selectedIcon.iconId == item.icon.iconId)) true else false
            }
        }
    }
}
