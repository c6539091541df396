/*
 * Holds the views of a row for editing a payment method: a close icon, a title, a card, a text
 * input, seven icons and a label. It also has viewModel and item fields, which start null and are
 * assigned from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.PaymentMethod;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.EditMode2;

public abstract class EditItemBinding extends androidx.databinding.p_2 {
   /**
    * Assigned once, to 0, in the static initializer.
    */
   public static final int ZERO;
   public final ImageView closeIcon;
   public final TextView titleText;
   public final CardView card;
   public final TextInputEditText input;
   public final TextInputLayout inputLayout;
   /**
    * The seven icons share a type, so their order in the constructor call alone decides which view
    * each field holds.
    */
   public final ImageView iconOne;
   public final ImageView iconTwo;
   public final ImageView iconThree;
   public final ImageView iconFour;
   public final ImageView iconFive;
   public final ImageView iconSix;
   public final ImageView iconSeven;
   public final TextView label;
   /** The title, under the name the row click handler dims it by. */
   public final TextView dimmedView;
   public EditMode2 viewModel;
   public PaymentMethod item;

   static {
      ZERO = 0;
   }

   public EditItemBinding(Object bindingComponent, View root, ImageView closeIcon, TextView titleText, CardView card, TextInputEditText input, TextInputLayout inputLayout, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, TextView label) {
      super(0, root, bindingComponent);
      this.closeIcon = closeIcon;
      this.titleText = titleText;
      this.card = card;
      this.input = input;
      this.inputLayout = inputLayout;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
      this.iconSix = iconSix;
      this.iconSeven = iconSeven;
      this.label = label;
      // dimmedView and titleText refer to one view, so a change made through either name shows on
      // the same title.
      this.dimmedView = titleText;
   }
}
