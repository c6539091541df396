/*
 * Abstract binding holding final references to five cards, four icons (none for the second card),
 * a title label and a content layout, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

public abstract class HomeServicesGridBinding extends p_2 {
   public final CardView firstCard;
   public final ImageView firstIcon;
   public final LinearLayout contentLayout;
   public final CardView secondCard;
   public final TextView titleLabel;
   public final CardView thirdCard;
   public final ImageView thirdIcon;
   public final CardView fourthCard;
   public final ImageView fourthIcon;
   public final CardView fifthCard;
   public final ImageView fifthIcon;

   /**
    * The parameter order differs from the field order, and the binding component comes last. Many
    * neighbouring arguments share a type, so a swapped pair still compiles and shows up only as
    * wrong views at run time.
    */
   public HomeServicesGridBinding(View root, ImageView firstIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, LinearLayout contentLayout, TextView titleLabel, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard, Object bindingComponent) {
      super(0, root, bindingComponent);
      this.firstCard = firstCard;
      this.firstIcon = firstIcon;
      this.contentLayout = contentLayout;
      this.secondCard = secondCard;
      this.titleLabel = titleLabel;
      this.thirdCard = thirdCard;
      this.thirdIcon = thirdIcon;
      this.fourthCard = fourthCard;
      this.fourthIcon = fourthIcon;
      this.fifthCard = fifthCard;
      this.fifthIcon = fifthIcon;
   }
}
