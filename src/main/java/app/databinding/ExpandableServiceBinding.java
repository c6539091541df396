/*
 * Holds the views of an expandable price-increase row: title and status texts, the previous and
 * new amounts and cycles, icons, a card, two linear layouts and an ExpandableLayout. inflate
 * builds the row from the price_increases_fragment_cell layout and returns a
 * PriceIncreasesCellBinding wrapping its root, which is the concrete type callers get back. The
 * constructor stores each view in its own field, and priceIncreasesCellRegion ends up as the same
 * object as badgeIcon rather than a separate view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsanor.subx.ui.common.ExpandableLayout;

public abstract class ExpandableServiceBinding extends androidx.databinding.p_2 {
	// CONSTANTS
	public static final int NO_INDEX = 0;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final android.widget.TextView subtitleText;
	@NonNull
	public final android.widget.ImageView iconPrimary;
	/**
	 * Fields with the priceIncreasesCell prefix hold the icon and the previous and new amount and
	 * cycle texts. Each is set from a parameter of the same type in a long run, so argument order
	 * at the call site must match.
	 */
	@NonNull
	public final android.widget.ImageView priceIncreasesCellIcon;
	@NonNull
	public final android.widget.TextView priceText;
	@NonNull
	public final android.widget.TextView priceLabel;
	@NonNull
	public final android.widget.ImageView arrowIcon;
	@NonNull
	public final android.widget.TextView priceIncreasesCellNewAmount;
	@NonNull
	public final android.widget.TextView priceIncreasesCellNewCycle;
	@NonNull
	public final android.widget.TextView durationText;
	@NonNull
	public final android.widget.TextView statusText;
	@NonNull
	public final android.widget.TextView priceIncreasesCellPreviousAmount;
	@NonNull
	public final android.widget.TextView priceIncreasesCellPreviousCycle;
	@NonNull
	public final android.widget.TextView footerText;
	@NonNull
	public final android.widget.ImageView badgeIcon;
	@NonNull
	public final android.widget.LinearLayout detailsLayout;
	@NonNull
	public final androidx.cardview.widget.CardView cardView;
	@NonNull
	public final android.widget.ImageView requestIcon;
	@NonNull
	public final android.widget.LinearLayout actionLayout;
	@NonNull
	public final android.widget.ImageView actionIcon;
	@NonNull
	public final android.widget.TextView actionText;
	@NonNull
	public final android.widget.TextView hintText;
	@NonNull
	public final ExpandableLayout expandable;
	/** The region flag of the row, the view the constructor takes as badgeIcon. */
	public final android.widget.ImageView priceIncreasesCellRegion;

	/** Inflates the price increase cell and binds it, added to parent when attachToParent. */
	public static ExpandableServiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false and then adding the view by hand keeps root as the inflated
		// row itself rather than the parent, so the binding wraps the right view. When
		// attachToParent is true, parent must be non-null because addView is called on it.
		android.view.View root = inflater.inflate(com.garsanor.subx.R.layout.price_increases_fragment_cell, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// The static return type is this abstract class, but the object is always a
		// PriceIncreasesCellBinding built from root alone.
		return new PriceIncreasesCellBinding(root);
	}

	// constructor
	public ExpandableServiceBinding(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull android.widget.TextView titleText,
		@NonNull android.widget.TextView subtitleText,
		@NonNull android.widget.ImageView iconPrimary,
		@NonNull android.widget.ImageView priceIncreasesCellIcon,
		@NonNull android.widget.TextView priceText,
		@NonNull android.widget.TextView priceLabel,
		@NonNull android.widget.ImageView arrowIcon,
		@NonNull android.widget.TextView priceIncreasesCellNewAmount,
		@NonNull android.widget.TextView priceIncreasesCellNewCycle,
		@NonNull android.widget.TextView durationText,
		@NonNull android.widget.TextView statusText,
		@NonNull android.widget.TextView priceIncreasesCellPreviousAmount,
		@NonNull android.widget.TextView priceIncreasesCellPreviousCycle,
		@NonNull android.widget.TextView footerText,
		@NonNull android.widget.ImageView badgeIcon,
		@NonNull android.widget.LinearLayout detailsLayout,
		@NonNull androidx.cardview.widget.CardView cardView,
		@NonNull android.widget.ImageView requestIcon,
		@NonNull android.widget.LinearLayout actionLayout,
		@NonNull android.widget.ImageView actionIcon,
		@NonNull android.widget.TextView actionText,
		@NonNull android.widget.TextView hintText,
		@NonNull ExpandableLayout expandable) {
		super(0, rootView, _bindingComponent);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconPrimary = iconPrimary;
		this.priceIncreasesCellIcon = priceIncreasesCellIcon;
		this.priceText = priceText;
		this.priceLabel = priceLabel;
		this.arrowIcon = arrowIcon;
		this.priceIncreasesCellNewAmount = priceIncreasesCellNewAmount;
		this.priceIncreasesCellNewCycle = priceIncreasesCellNewCycle;
		this.durationText = durationText;
		this.statusText = statusText;
		this.priceIncreasesCellPreviousAmount = priceIncreasesCellPreviousAmount;
		this.priceIncreasesCellPreviousCycle = priceIncreasesCellPreviousCycle;
		this.footerText = footerText;
		this.badgeIcon = badgeIcon;
		this.detailsLayout = detailsLayout;
		this.cardView = cardView;
		this.requestIcon = requestIcon;
		this.actionLayout = actionLayout;
		this.actionIcon = actionIcon;
		this.actionText = actionText;
		this.hintText = hintText;
		this.expandable = expandable;
		// Set last from the badgeIcon argument, so both fields point at one ImageView; styling the
		// region flag and styling the badge act on the same view.
		this.priceIncreasesCellRegion = badgeIcon;
	}
}
