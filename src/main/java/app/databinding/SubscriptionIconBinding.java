/*
 * Abstract binding that keeps three icons and two cards as final fields set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

public abstract class SubscriptionIconBinding extends p_2 {
   public final ImageView primaryIcon;
   public final CardView primaryCard;
   public final ImageView secondaryIcon;
   public final CardView secondaryCard;
   public final ImageView tertiaryIcon;

   /**
    * Icons and cards alternate in the parameter list: primaryIcon and secondaryIcon are each
    * followed by a CardView, and tertiaryIcon comes last.
    */
   public SubscriptionIconBinding(Object bindingComponent, View root, ImageView primaryIcon, CardView primaryCard, ImageView secondaryIcon, CardView secondaryCard, ImageView tertiaryIcon) {
      super(0, root, bindingComponent);
      this.primaryIcon = primaryIcon;
      this.primaryCard = primaryCard;
      this.secondaryIcon = secondaryIcon;
      this.secondaryCard = secondaryCard;
      this.tertiaryIcon = tertiaryIcon;
   }
}
