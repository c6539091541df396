/*
 * Holds the views of a grid of three cards, each with its icon, plus a fourth icon that has no
 * card field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding2 extends androidx.databinding.p_2 {
   public final CardView firstCard;
   public final ImageView firstIcon;
   public final CardView secondCard;
   public final ImageView secondIcon;
   public final CardView thirdCard;
   public final ImageView thirdIcon;
   public final ImageView fourthIcon;

   /**
    * Stores each view exactly as passed, with no null checks; subclasses must keep this argument
    * order, since swapped cards or icons still compile.
    */
   public CardGridBinding2(Object bindingComponent, View root, CardView firstCard, ImageView firstIcon, CardView secondCard, ImageView secondIcon, CardView thirdCard, ImageView thirdIcon, ImageView fourthIcon) {
      super(0, root, bindingComponent);
      this.firstCard = firstCard;
      this.firstIcon = firstIcon;
      this.secondCard = secondCard;
      this.secondIcon = secondIcon;
      this.thirdCard = thirdCard;
      this.thirdIcon = thirdIcon;
      this.fourthIcon = fourthIcon;
   }
}
