/*
 * Holds a home screen grid: five image views, a hero card, a ConstraintLayout, a title text and
 * ten cards named cardA through cardJ, with no binding variables. The constructor stores each view
 * unchanged and hands the root view and component to p_2. Nothing here sets listeners or content;
 * the fields only give other code typed access to the views passed in.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so instances come only from a subclass that calls the constructor below with all
 * eighteen views.
 */
public abstract class HomeGridBinding extends androidx.databinding.p_2 {
	@NonNull
	public final android.widget.ImageView iconFirst;
	@NonNull
	public final android.widget.ImageView iconSecond;
	@NonNull
	public final android.widget.ImageView iconThird;
	@NonNull
	public final android.widget.ImageView iconFourth;
	@NonNull
	public final android.widget.ImageView iconFifth;
	/**
	 * heroCard is a separate card from the ten lettered ones and comes before contentLayout in the
	 * parameter list.
	 */
	@NonNull
	public final androidx.cardview.widget.CardView heroCard;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	@NonNull
	public final android.widget.TextView titleText;
	/**
	 * cardA to cardJ are ten CardView parameters in a row. Because they share a type, swapping two
	 * arguments compiles and silently mislabels the cards.
	 */
	@NonNull
	public final androidx.cardview.widget.CardView cardA;
	@NonNull
	public final androidx.cardview.widget.CardView cardB;
	@NonNull
	public final androidx.cardview.widget.CardView cardC;
	@NonNull
	public final androidx.cardview.widget.CardView cardD;
	@NonNull
	public final androidx.cardview.widget.CardView cardE;
	@NonNull
	public final androidx.cardview.widget.CardView cardF;
	@NonNull
	public final androidx.cardview.widget.CardView cardG;
	@NonNull
	public final androidx.cardview.widget.CardView cardH;
	@NonNull
	public final androidx.cardview.widget.CardView cardI;
	@NonNull
	public final androidx.cardview.widget.CardView cardJ;

	// constructor
	public HomeGridBinding(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull android.widget.ImageView iconFirst,
		@NonNull android.widget.ImageView iconSecond,
		@NonNull android.widget.ImageView iconThird,
		@NonNull android.widget.ImageView iconFourth,
		@NonNull android.widget.ImageView iconFifth,
		@NonNull androidx.cardview.widget.CardView heroCard,
		@NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
		@NonNull android.widget.TextView titleText,
		@NonNull androidx.cardview.widget.CardView cardA,
		@NonNull androidx.cardview.widget.CardView cardB,
		@NonNull androidx.cardview.widget.CardView cardC,
		@NonNull androidx.cardview.widget.CardView cardD,
		@NonNull androidx.cardview.widget.CardView cardE,
		@NonNull androidx.cardview.widget.CardView cardF,
		@NonNull androidx.cardview.widget.CardView cardG,
		@NonNull androidx.cardview.widget.CardView cardH,
		@NonNull androidx.cardview.widget.CardView cardI,
		@NonNull androidx.cardview.widget.CardView cardJ) {
		// The leading 0 is passed to p_2 as given; all eighteen view fields are assigned after the
		// super call.
		super(0, rootView, _bindingComponent);
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.iconFifth = iconFifth;
		this.heroCard = heroCard;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.cardA = cardA;
		this.cardB = cardB;
		this.cardC = cardC;
		this.cardD = cardD;
		this.cardE = cardE;
		this.cardF = cardF;
		this.cardG = cardG;
		this.cardH = cardH;
		this.cardI = cardI;
		this.cardJ = cardJ;
	}
}
