/*
 * Gives typed access to an expandable subscription row: chips, text views, icons, inputs, cards
 * and an ExpandableLayout. It also holds four variables: the editing flag, a menu handler, a mode
 * and a subscription. Most views are reachable under two field names, because the constructor
 * stores each parameter and then assigns many of the same objects to a second set of fields.
 * fadeView is added by an id lookup. The accessors at the end only rename access to existing
 * fields; for example, setShowFullPrice writes isEditing and getBottomBar returns root. No method
 * here rebinds views when a variable changes.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsanor.subx.ui.common.ExpandableLayout;

/**
 * Abstract with no abstract methods of its own, so instances come only from a subclass.
 */
public abstract class SubscriptionDetailBinding2 extends androidx.databinding.p_2 {
	// CONSTANTS
	public static final int NO_INDEX = 0;
	/**
	 * Read and written through getShowFullPrice and setShowFullPrice; false until set.
	 */
	public boolean isEditing;
	@Nullable
	public app.ui2.SubscriptionsMenuHandler nestedBinding;
	@Nullable
	public app.ui2.SubscriptionMode provider;
	@Nullable
	public com.garsanor.subx.vo.SubscriptionIncomeWithRelations subscription;

	/**
	 * Three names point at this one view: getBottomBar, getMarginTarget and the marginTarget
	 * field. This is the root parameter, not the rootView passed to p_2.
	 */
	@NonNull
	public final android.view.View root;
	/**
	 * The same object as expandableLayout.
	 */
	@NonNull
	public final ExpandableLayout expandable;
	@NonNull
	public final com.google.android.material.chip.Chip chipPrimary;
	@NonNull
	public final com.google.android.material.chip.Chip chipSecondary;
	@NonNull
	public final com.google.android.material.chip.Chip chipTertiary;
	@NonNull
	public final com.google.android.material.chip.Chip chipQuaternary;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final android.widget.ImageView iconFirst;
	@NonNull
	public final android.view.View divider;
	/** The view whose side margins MarginAnimation grows: the bar under the row (bottom_bar). */
	public final android.view.View marginTarget;
	@NonNull
	public final android.widget.ImageView iconSecond;
	@NonNull
	public final android.widget.TextView labelText;
	@NonNull
	public final com.google.android.material.chip.Chip chipFive;
	@NonNull
	public final com.google.android.material.chip.Chip chipSix;
	@NonNull
	public final android.widget.ImageView iconThird;
	@NonNull
	public final android.widget.ImageView iconFourth;
	@NonNull
	public final android.widget.ImageView iconFifth;
	@NonNull
	public final android.widget.TextView valueText;
	@NonNull
	public final com.google.android.material.chip.Chip chipSeven;
	@NonNull
	public final com.google.android.material.chip.ChipGroup chipGroup;
	@NonNull
	public final android.widget.ImageView iconSixth;
	/**
	 * The same TextView as nameText.
	 */
	@NonNull
	public final android.widget.TextView dateText;
	@NonNull
	public final android.widget.TextView amountText;
	@NonNull
	public final android.widget.TextView noteText;
	@NonNull
	public final android.widget.ImageView iconSeventh;
	@NonNull
	public final android.widget.TextView statusText;
	/**
	 * Also exposed as priceInput; both fields are one TextInputEditText.
	 */
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText nameInput;
	/**
	 * Also exposed as textInputPeriod; priceText itself is a TextView, not an input.
	 */
	@NonNull
	public final android.widget.TextView priceText;
	@NonNull
	public final android.widget.TextView periodText;
	@NonNull
	public final com.google.android.material.chip.Chip chipEight;
	@NonNull
	public final com.google.android.material.chip.Chip chipNine;
	@NonNull
	public final android.widget.TextView hintText;
	@NonNull
	public final android.widget.ImageView iconEighth;
	@NonNull
	public final androidx.cardview.widget.CardView detailCard;
	@NonNull
	public final android.widget.TextView detailText;
	/**
	 * The same LinearLayout as additionalDetailsLayout.
	 */
	@NonNull
	public final android.widget.LinearLayout detailsLayout;
	/**
	 * infoCard has no second name, while detailCard is also rowSubscriptionCardView.
	 */
	@NonNull
	public final androidx.cardview.widget.CardView infoCard;
	@NonNull
	public final android.widget.TextView infoText;
	@NonNull
	public final android.widget.ImageView infoIcon;
	@NonNull
	public final com.google.android.material.chip.Chip chipTen;
	@NonNull
	public final com.google.android.material.chip.Chip chipEleven;
	/**
	 * The same views under the names the subscription cell binds them by, taken in the constructor's
	 * order.
	 */
	@NonNull
	public final ExpandableLayout expandableLayout;
	@NonNull
	public final com.google.android.material.chip.Chip primaryActionButton;
	@NonNull
	public final com.google.android.material.chip.Chip secondaryActionButton;
	@NonNull
	public final com.google.android.material.chip.Chip tertiaryActionButton;
	@NonNull
	public final com.google.android.material.chip.Chip quaternaryActionButton;
	@NonNull
	public final com.google.android.material.chip.Chip secondaryActionChip;
	@NonNull
	public final com.google.android.material.chip.Chip tertiaryActionChip;
	@NonNull
	public final android.widget.TextView quarter;
	@NonNull
	public final com.google.android.material.chip.Chip quaternaryActionChip;
	@NonNull
	public final com.google.android.material.chip.ChipGroup labelsChipGroup;
	@NonNull
	public final android.widget.TextView nameText;
	@NonNull
	public final android.widget.TextView iconSeventhHolder;
	@NonNull
	public final android.widget.TextView statusDate;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText priceInput;
	@NonNull
	public final android.widget.TextView textInputPeriod;
	@NonNull
	public final android.widget.TextView textInputPaymentMethodHint;
	@NonNull
	public final com.google.android.material.chip.Chip planChip;
	@NonNull
	public final com.google.android.material.chip.Chip upgradeScheduleNoticeChip;
	@NonNull
	public final androidx.cardview.widget.CardView rowSubscriptionCardView;
	@NonNull
	public final android.widget.TextView infoTextView;
	@NonNull
	public final android.widget.LinearLayout additionalDetailsLayout;
	@NonNull
	public final android.widget.TextView currentSubscriptionStatusTextView;
	@NonNull
	public final android.widget.ImageView iconExpanded;
	@NonNull
	public final com.google.android.material.chip.Chip normalizePriceChip;
	@NonNull
	public final com.google.android.material.chip.Chip irregularTaxesChip;
	/** The overlay whose alpha the row's expand and collapse animation fades. */
	public final android.view.View fadeView;

	// constructor
	public SubscriptionDetailBinding2(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull android.view.View root,
		@NonNull ExpandableLayout expandable,
		@NonNull com.google.android.material.chip.Chip chipPrimary,
		@NonNull com.google.android.material.chip.Chip chipSecondary,
		@NonNull com.google.android.material.chip.Chip chipTertiary,
		@NonNull com.google.android.material.chip.Chip chipQuaternary,
		@NonNull android.widget.TextView titleText,
		@NonNull android.widget.ImageView iconFirst,
		@NonNull android.view.View divider,
		@NonNull android.widget.ImageView iconSecond,
		@NonNull android.widget.TextView labelText,
		@NonNull com.google.android.material.chip.Chip chipFive,
		@NonNull com.google.android.material.chip.Chip chipSix,
		@NonNull android.widget.ImageView iconThird,
		@NonNull android.widget.ImageView iconFourth,
		@NonNull android.widget.ImageView iconFifth,
		@NonNull android.widget.TextView valueText,
		@NonNull com.google.android.material.chip.Chip chipSeven,
		@NonNull com.google.android.material.chip.ChipGroup chipGroup,
		@NonNull android.widget.ImageView iconSixth,
		@NonNull android.widget.TextView dateText,
		@NonNull android.widget.TextView amountText,
		@NonNull android.widget.TextView noteText,
		@NonNull android.widget.ImageView iconSeventh,
		@NonNull android.widget.TextView statusText,
		@NonNull com.google.android.material.textfield.TextInputEditText nameInput,
		@NonNull android.widget.TextView priceText,
		@NonNull android.widget.TextView periodText,
		@NonNull com.google.android.material.chip.Chip chipEight,
		@NonNull com.google.android.material.chip.Chip chipNine,
		@NonNull android.widget.TextView hintText,
		@NonNull android.widget.ImageView iconEighth,
		@NonNull androidx.cardview.widget.CardView detailCard,
		@NonNull android.widget.TextView detailText,
		@NonNull android.widget.LinearLayout detailsLayout,
		@NonNull androidx.cardview.widget.CardView infoCard,
		@NonNull android.widget.TextView infoText,
		@NonNull android.widget.ImageView infoIcon,
		@NonNull com.google.android.material.chip.Chip chipTen,
		@NonNull com.google.android.material.chip.Chip chipEleven) {
		// The constructor takes forty views after rootView. The second set of fields adds no new
		// views; only fadeView comes from a lookup.
		super(0, rootView, _bindingComponent);
		this.root = root;
		this.expandable = expandable;
		this.chipPrimary = chipPrimary;
		this.chipSecondary = chipSecondary;
		this.chipTertiary = chipTertiary;
		this.chipQuaternary = chipQuaternary;
		this.titleText = titleText;
		this.iconFirst = iconFirst;
		this.divider = divider;
		// marginTarget is root, not divider or any other parameter, so margin changes made through
		// it act on the root parameter's view.
		this.marginTarget = root;
		this.iconSecond = iconSecond;
		this.labelText = labelText;
		this.chipFive = chipFive;
		this.chipSix = chipSix;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.iconFifth = iconFifth;
		this.valueText = valueText;
		this.chipSeven = chipSeven;
		this.chipGroup = chipGroup;
		this.iconSixth = iconSixth;
		this.dateText = dateText;
		this.amountText = amountText;
		this.noteText = noteText;
		this.iconSeventh = iconSeventh;
		this.statusText = statusText;
		this.nameInput = nameInput;
		this.priceText = priceText;
		this.periodText = periodText;
		this.chipEight = chipEight;
		this.chipNine = chipNine;
		this.hintText = hintText;
		this.iconEighth = iconEighth;
		this.detailCard = detailCard;
		this.detailText = detailText;
		this.detailsLayout = detailsLayout;
		this.infoCard = infoCard;
		this.infoText = infoText;
		this.infoIcon = infoIcon;
		this.chipTen = chipTen;
		this.chipEleven = chipEleven;
		// From here each alias gets the same object as an earlier parameter, often under an
		// unrelated name. For example, nameText is dateText, quarter is valueText, priceInput is
		// nameInput, and iconSeventhHolder is the noteText TextView. Views such as titleText,
		// amountText, hintText and infoCard get no alias. Changing a view through either name
		// changes both.
		this.expandableLayout = expandable;
		this.primaryActionButton = chipPrimary;
		this.secondaryActionButton = chipSecondary;
		this.tertiaryActionButton = chipTertiary;
		this.quaternaryActionButton = chipQuaternary;
		this.secondaryActionChip = chipFive;
		this.tertiaryActionChip = chipSix;
		this.quarter = valueText;
		this.quaternaryActionChip = chipSeven;
		this.labelsChipGroup = chipGroup;
		this.nameText = dateText;
		this.iconSeventhHolder = noteText;
		this.statusDate = statusText;
		this.priceInput = nameInput;
		this.textInputPeriod = priceText;
		this.textInputPaymentMethodHint = periodText;
		this.planChip = chipEight;
		this.upgradeScheduleNoticeChip = chipNine;
		this.rowSubscriptionCardView = detailCard;
		this.infoTextView = detailText;
		this.additionalDetailsLayout = detailsLayout;
		this.currentSubscriptionStatusTextView = infoText;
		this.iconExpanded = infoIcon;
		this.normalizePriceChip = chipTen;
		this.irregularTaxesChip = chipEleven;
		// fadeView carries no @NonNull because findViewById returns null when no view under
		// rootView has that id, so check it before use.
		this.fadeView = rootView.findViewById(com.garsanor.subx.R.id.subscription_fade_view);
	}
	/** The bar under the row (bottom_bar), kept in root. */
	@NonNull
	public final android.view.View getBottomBar() {
		// Returns the root parameter, the first view after rootView, not rootView itself.
		return root;
	}

	/** The bar under the row under the name its margin animation reads. */
	@NonNull
	public final android.view.View getMarginTarget() {
		// Identical to getBottomBar: both read root, so whatever root holds is returned by both.
		return root;
	}

	/** The region flag, shown in iconSecond. */
	@NonNull
	public final android.widget.ImageView getRegionIcon() {
		// iconSecond has no alias field, so this getter is its only second name.
		return iconSecond;
	}

	// The variables under the names the list's adapter sets them by.
	@Nullable
	public final com.garsanor.subx.vo.SubscriptionIncomeWithRelations getSubscriptionIncome() {
		// subscription is also public, so this getter and direct field access see the same value.
		return subscription;
	}

	public final void setSubscriptionIncome(@Nullable com.garsanor.subx.vo.SubscriptionIncomeWithRelations subscriptionIncome) {
		// Only assigns the field; nothing in this class marks the binding dirty or requests a
		// rebind.
		this.subscription = subscriptionIncome;
	}

	@Nullable
	public final app.ui2.SubscriptionMode getMode() {
		return provider;
	}

	public final void setMode(@Nullable app.ui2.SubscriptionMode mode) {
		// Like setSubscriptionIncome, this is a plain assignment to provider, and null is allowed.
		this.provider = mode;
	}

	/** Whether prices are shown in full (before splitting and taxes); kept in isEditing. */
	public final boolean getShowFullPrice() {
		return isEditing;
	}

	public final void setShowFullPrice(boolean showFullPrice) {
		// isEditing is the only store for this flag, so code reading isEditing directly sees the
		// show-full-price value.
		this.isEditing = showFullPrice;
	}
}
