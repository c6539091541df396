/*
 * Abstract binding for a layout of four numbered cards, each with an icon and a title, plus a
 * header icon, a content ConstraintLayout and an action button, all public final fields set by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

public abstract class SummaryCardsBinding extends p_2 {
   public final Button actionButton;
   public final ConstraintLayout contentLayout;
   public final CardView firstCard;
   public final ImageView firstIcon;
   public final TextView firstTitle;
   public final CardView fourthCard;
   public final ImageView fourthIcon;
   public final TextView fourthTitle;
   public final ImageView headerIcon;
   public final CardView secondCard;
   public final ImageView secondIcon;
   public final TextView secondTitle;
   public final CardView thirdCard;
   public final ImageView thirdIcon;
   public final TextView thirdTitle;

   /**
    * After headerIcon and contentLayout, arguments come in groups of card, icon and title, from
    * first to fourth, with actionButton last. Every group has the same three types, so swapping
    * two groups compiles but binds the wrong views.
    */
   public SummaryCardsBinding(Object bindingComponent, View root, ImageView headerIcon, ConstraintLayout contentLayout, CardView firstCard, ImageView firstIcon, TextView firstTitle, CardView secondCard, ImageView secondIcon, TextView secondTitle, CardView thirdCard, ImageView thirdIcon, TextView thirdTitle, CardView fourthCard, ImageView fourthIcon, TextView fourthTitle, Button actionButton) {
      super(0, root, bindingComponent);
      this.headerIcon = headerIcon;
      this.contentLayout = contentLayout;
      this.firstCard = firstCard;
      this.firstIcon = firstIcon;
      this.firstTitle = firstTitle;
      this.secondCard = secondCard;
      this.secondIcon = secondIcon;
      this.secondTitle = secondTitle;
      this.thirdCard = thirdCard;
      this.thirdIcon = thirdIcon;
      this.thirdTitle = thirdTitle;
      this.fourthCard = fourthCard;
      this.fourthIcon = fourthIcon;
      this.fourthTitle = fourthTitle;
      this.actionButton = actionButton;
   }
}
