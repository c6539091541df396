/*
 * Gives typed access to a detail row's views and leaves the binding of data to a subclass. Callers
 * hand data in through setItem and setDetail, which this class declares but does not implement.
 * The constructor stores the twelve views and passes root and component to p_2. The two variable
 * fields are public and can also be read directly.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a detail row's twelve views plus two nullable variables: item, a
 * SubscriptionIncomeInterval, and detail, a Currency.
 */
public abstract class ItemDetailBinding extends androidx.databinding.p_2 {
	// CONSTANTS
	public static final int NO_INDEX = 0;
	/**
	 * Both variables stay null until assigned. Their setters mark the binding dirty.
	 */
	@Nullable
	public com.garsanor.subx.vo.SubscriptionIncomeInterval item;
	/**
	 * Independent of item; either variable may be null on its own.
	 */
	@Nullable
	public com.garsanor.subx.vo.Currency detail;

	@NonNull
	public final android.widget.ImageView iconFirst;
	@NonNull
	public final android.widget.ImageView iconSecond;
	@NonNull
	public final android.widget.ImageView iconThird;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final androidx.cardview.widget.CardView card;
	@NonNull
	public final android.widget.TextView subtitleText;
	@NonNull
	public final android.widget.ImageView badge;
	@NonNull
	public final android.widget.TextView valueText;
	@NonNull
	public final android.widget.TextView captionText;
	@NonNull
	public final android.widget.ImageView trailingIcon;
	/**
	 * divider is typed as a plain View rather than a widget subclass, so only View methods are
	 * available on it.
	 */
	@NonNull
	public final android.view.View divider;
	@NonNull
	public final android.widget.ImageView actionIcon;

	// constructor
	public ItemDetailBinding(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull android.widget.ImageView iconFirst,
		@NonNull android.widget.ImageView iconSecond,
		@NonNull android.widget.ImageView iconThird,
		@NonNull android.widget.TextView titleText,
		@NonNull androidx.cardview.widget.CardView card,
		@NonNull android.widget.TextView subtitleText,
		@NonNull android.widget.ImageView badge,
		@NonNull android.widget.TextView valueText,
		@NonNull android.widget.TextView captionText,
		@NonNull android.widget.ImageView trailingIcon,
		@NonNull android.view.View divider,
		@NonNull android.widget.ImageView actionIcon) {
		super(0, rootView, _bindingComponent);
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.titleText = titleText;
		this.card = card;
		this.subtitleText = subtitleText;
		this.badge = badge;
		this.valueText = valueText;
		this.captionText = captionText;
		this.trailingIcon = trailingIcon;
		this.divider = divider;
		this.actionIcon = actionIcon;
	}

	/**
	 * Abstract: each subclass decides how a new item reaches the views; null is an allowed value.
	 */
	public abstract void setItem(@Nullable com.garsanor.subx.vo.SubscriptionIncomeInterval item);

	/**
	 * Same contract as setItem, for the Currency variable.
	 */
	public abstract void setDetail(@Nullable com.garsanor.subx.vo.Currency detail);
}
