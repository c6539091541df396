/*
 * Holds the views of a five-card list as final fields for subclasses to fill: five cards, six
 * icons and five texts. The constructor takes them in one fixed, interleaved order and stores each
 * card and icon twice, under its layout name and under an m-prefixed name, so both names reach the
 * same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

public abstract class CardListBindingBase extends p_2 {
  /**
   * Parameter types interleave (card, icon, text, icon, card, ...), so a subclass passing views in
   * another order gets no compile error wherever two neighbours share a type.
   */
  public CardListBindingBase(Object _bindingComponent, View _root,
      CardView cardListCardA, ImageView cardListIconA, TextView cardListTextA,
      ImageView cardListIconB, CardView cardListCardB, ImageView cardListIconC,
      TextView cardListTextB, CardView cardListCardC, ImageView cardListIconD,
      TextView cardListTextC, CardView cardListCardD, ImageView cardListIconE,
      TextView cardListTextD, CardView cardListCardE, ImageView cardListIconF,
      TextView cardListTextE) {
    // Passes 0 where ServicesSummaryBindingBase, which registers two observable slots, passes 2.
    super(0, _root, _bindingComponent);
    this.cardListCardA = cardListCardA;
    this.cardListIconA = cardListIconA;
    this.cardListTextA = cardListTextA;
    this.cardListIconB = cardListIconB;
    this.cardListCardB = cardListCardB;
    this.cardListIconC = cardListIconC;
    this.cardListTextB = cardListTextB;
    this.cardListCardC = cardListCardC;
    this.cardListIconD = cardListIconD;
    this.cardListTextC = cardListTextC;
    this.cardListCardD = cardListCardD;
    this.cardListIconE = cardListIconE;
    this.cardListTextD = cardListTextD;
    this.cardListCardE = cardListCardE;
    this.cardListIconF = cardListIconF;
    this.cardListTextE = cardListTextE;
    // These are the parameters already stored above, not new views, so mCardA == cardListCardA
    // holds for every pair; the texts get no second name.
    this.mCardA = cardListCardA;
    this.mCardB = cardListCardB;
    this.mCardC = cardListCardC;
    this.mCardD = cardListCardD;
    this.mCardE = cardListCardE;
    this.mIconA = cardListIconA;
    this.mIconB = cardListIconB;
    this.mIconC = cardListIconC;
    this.mIconD = cardListIconD;
    this.mIconE = cardListIconE;
    this.mIconF = cardListIconF;
  }
  public final @NonNull CardView cardListCardA;
  public final @NonNull ImageView cardListIconA;
  public final @NonNull TextView cardListTextA;
  public final @NonNull ImageView cardListIconB;
  public final @NonNull CardView cardListCardB;
  public final @NonNull ImageView cardListIconC;
  public final @NonNull TextView cardListTextB;
  public final @NonNull CardView cardListCardC;
  public final @NonNull ImageView cardListIconD;
  public final @NonNull TextView cardListTextC;
  public final @NonNull CardView cardListCardD;
  public final @NonNull ImageView cardListIconE;
  public final @NonNull TextView cardListTextD;
  public final @NonNull CardView cardListCardE;
  public final @NonNull ImageView cardListIconF;
  public final @NonNull TextView cardListTextE;
  /** The same cards and icons under the names the periods screen reads (mCardA is cardListCardA). */
  public final @NonNull CardView mCardA, mCardB, mCardC, mCardD, mCardE;
  /**
   * Six icons against five cards, so mIconF has no matching card.
   */
  public final @NonNull ImageView mIconA, mIconB, mIconC, mIconD, mIconE, mIconF;
}
