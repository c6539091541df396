package app.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.AbstractCardBinding
import app.databinding.AbstractFormBinding
import app.databinding.EditItemBinding
import app.databinding.ItemDetailBinding
import app.databinding.SubscriptionCardBinding2
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The list rows name their views by role. A label row (AbstractFormBinding) and a payment method
 * row (EditItemBinding) share one layout shape: the add row's icon and text, the card, the name
 * field in its layout, the item icon, the edit and delete icons, cancel and confirm for adding,
 * cancel and confirm for editing, and the name.
 */

/** Label row: the add row's text, dimmed while a label is added or edited (resetLabels restores it). */
val AbstractFormBinding.iconFirst: TextView get() = titleView
val AbstractFormBinding.container: TextView get() = titleView
/** Label row: the label's icon. */
val AbstractFormBinding.iconOne: ImageView get() = firstIconView
val AbstractFormBinding.searchIcon: ImageView get() = firstIconView
/** Label row: start editing. */
val AbstractFormBinding.rightIcon: ImageView get() = secondIconView
val AbstractFormBinding.editIcon: ImageView get() = secondIconView
val AbstractFormBinding.recycler: ImageView get() = secondIconView
val AbstractFormBinding.primaryLabel: ImageView get() = secondIconView
/** Label row: delete. */
val AbstractFormBinding.actionIcon: ImageView get() = thirdIconView
val AbstractFormBinding.clearIcon: ImageView get() = thirdIconView
val AbstractFormBinding.coordinator: ImageView get() = thirdIconView
val AbstractFormBinding.secondaryLabel: ImageView get() = thirdIconView
/** Label row: cancel adding. */
val AbstractFormBinding.addButton: ImageView get() = fourthIconView
val AbstractFormBinding.dismissButton: ImageView get() = fourthIconView
/** Label row: confirm adding. */
val AbstractFormBinding.badgeIcon: ImageView get() = fifthIconView
val AbstractFormBinding.confirmButton: ImageView get() = fifthIconView
/** Label row: cancel editing. */
val AbstractFormBinding.leftIcon: ImageView get() = sixthIconView
val AbstractFormBinding.checkIcon: ImageView get() = sixthIconView
val AbstractFormBinding.monthTotal: ImageView get() = sixthIconView
/** Label row: confirm editing. */
val AbstractFormBinding.confirmIcon: ImageView get() = seventhIconView
val AbstractFormBinding.closeIcon: ImageView get() = seventhIconView
val AbstractFormBinding.summaryContainer: ImageView get() = seventhIconView
/** Label row: the name, shown while not edited. */
val AbstractFormBinding.subscriptionDetail: TextView get() = valueView
val AbstractFormBinding.labelText: TextView get() = valueView
val AbstractFormBinding.dateLabel: TextView get() = valueView
/** Label row: the name field and its layout. */
val AbstractFormBinding.statusIcon: TextInputLayout get() = searchLayout
val AbstractFormBinding.nameEditText: TextInputEditText get() = searchEdit
/**
 * Label row: the list's edit mode. The adapter sets it after the label on each bind; setting it
 * marks the row for a full rebind, as a generated setter marks its variable, so a reused row
 * shows its new label and mode, not its last ones.
 */
var AbstractFormBinding.mode: EditMode?
    get() = viewModel
    set(value) {
        viewModel = value
        invalidateAll()
    }

/** Payment method row: the same roles (see the label row). */
val EditItemBinding.cardView: CardView get() = card
val EditItemBinding.iconFirst: TextView get() = titleText
val EditItemBinding.rightIcon: ImageView get() = iconTwo
val EditItemBinding.actionIcon: ImageView get() = iconThree
val EditItemBinding.addButton: ImageView get() = iconFour
val EditItemBinding.badgeIcon: ImageView get() = iconFive
val EditItemBinding.leftIcon: ImageView get() = iconSix
val EditItemBinding.confirmIcon: ImageView get() = iconSeven
val EditItemBinding.subscriptionDetail: TextView get() = label
val EditItemBinding.statusIcon: TextInputLayout get() = inputLayout
val EditItemBinding.nameEditText: TextInputEditText get() = input
var EditItemBinding.mode: EditMode2?
    get() = viewModel
    set(value) {
        viewModel = value
        invalidateAll()
    }

/** Preset service cell: its icon, name, category, request icon, arrow, new badge and price-increase icon. */
val AbstractCardBinding.servicesServicesCellIcon: ImageView get() = imageView
val AbstractCardBinding.subName: TextView get() = subtitleView
val AbstractCardBinding.category: TextView get() = titleView
val AbstractCardBinding.addText: ImageView get() = thirdIconView
val AbstractCardBinding.firstIcon: ImageView get() = iconView
val AbstractCardBinding.secondIcon: ImageView get() = firstIconView
val AbstractCardBinding.thirdIcon: ImageView get() = secondIconView

/** Interval row: the interval, its currency, the card, and the edit and delete icons of saved intervals. */
var ItemDetailBinding.interval: SubscriptionIncomeInterval?
    get() = item
    set(value) {
        setItem(value)
    }
var ItemDetailBinding.currency: Currency?
    get() = detail
    set(value) {
        setDetail(value)
    }
val ItemDetailBinding.cardView: CardView get() = card
val ItemDetailBinding.editCell: ImageView get() = iconFirst
val ItemDetailBinding.deleteCell: ImageView get() = iconSecond

/** Price row: the price and its currency. */
var SubscriptionCardBinding2.item: SubscriptionIncomePrice?
    get() = subscriptionDetail
    set(value) {
        subscriptionDetail = value
    }
var SubscriptionCardBinding2.currency: Currency?
    get() = subscriptionItem
    set(value) {
        subscriptionItem = value
    }
