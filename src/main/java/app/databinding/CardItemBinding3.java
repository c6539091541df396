/*
 * Holds one row's card, image, badge and label views plus a nullable CountryCode variable, item.
 * The constructor stores the four views as given and passes the root view and binding component on
 * to p_2.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CardItemBinding3 extends androidx.databinding.p_2 {
	// CONSTANTS
	public static final int NO_INDEX = 0;
	/**
	 * item starts null and is a plain public field; nothing in this class reads it or reacts when
	 * it is assigned.
	 */
	@Nullable
	public com.garsanor.subx.vo.CountryCode item;

	@NonNull
	public final androidx.cardview.widget.CardView card;
	@NonNull
	public final android.widget.ImageView image;
	@NonNull
	public final android.widget.ImageView badge;
	@NonNull
	public final android.widget.TextView label;

	// constructor
	public CardItemBinding3(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull androidx.cardview.widget.CardView card,
		@NonNull android.widget.ImageView image,
		@NonNull android.widget.ImageView badge,
		@NonNull android.widget.TextView label) {
		super(0, rootView, _bindingComponent);
		this.card = card;
		this.image = image;
		this.badge = badge;
		this.label = label;
	}
}
