package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsanor.subx.ui.common.ExpandableLayout;

/**
 * Holds the subscription detail screen: 40 views, including eleven separate chips and a ChipGroup,
 * plus four variables.
 */
public abstract class SubscriptionDetailBinding2 extends androidx.databinding.p_2 {
	// CONSTANTS
	public static final int NO_INDEX = 0;
	/**
	 * False until set. The other three variables are null until set, and nothing in this class
	 * reacts when any of them changes.
	 */
	public boolean isEditing;
	@Nullable
	public app.ui2.SubscriptionsMenuHandler nestedBinding;
	@Nullable
	public app.ui2.SubscriptionMode provider;
	@Nullable
	public com.garsanor.subx.vo.SubscriptionIncomeWithRelations subscription;

	/**
	 * Stored apart from the rootView given to super. This class does not require the two to be the
	 * same view.
	 */
	@NonNull
	public final android.view.View root;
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
	/** The view whose side margins MarginAnimation grows: the divider. */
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
	/**
	 * The chips are held one by one. This class does not record which of them sit inside
	 * chipGroup.
	 */
	@NonNull
	public final com.google.android.material.chip.ChipGroup chipGroup;
	@NonNull
	public final android.widget.ImageView iconSixth;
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
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText nameInput;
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
	@NonNull
	public final android.widget.LinearLayout detailsLayout;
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
		// Arguments must come in declared order. Eleven Chips, nine ImageViews and twelve
		// TextViews share types, so a swap compiles and binds the wrong view.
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
		this.marginTarget = divider;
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
	}
}
