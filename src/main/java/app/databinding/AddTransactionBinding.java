/*
 * Abstract binding that exposes the views of a form screen as public final fields: the type, date,
 * amount, note and tag card groups, a name and a note text input, a save button, and close and
 * delete icons. The constructor only stores its arguments. Every field is final, so each keeps the
 * view it was built with, and nothing here reads or checks them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddTransactionBinding extends p_2 {
   public final ImageView amountIcon;
   public final TextView amountTitle;
   public final TextView amountValue;
   public final Button saveButton;
   public final TextInputEditText nameInput;
   /**
    * newServicePlanNameValue is the TextInputLayout passed just before nameInput, and
    * newServicePlanPriceLayout is the one passed between tagValue and tagCard.
    */
   public final TextInputLayout newServicePlanNameValue;
   public final ConstraintLayout amountLayout;
   public final MaterialCardView amountCard;
   public final ImageView closeIcon;
   /**
    * noteCard and tagCard are plain CardView, while typeCard, dateCard and amountCard are
    * MaterialCardView, so MaterialCardView methods can be called without a cast only on those
    * three.
    */
   public final CardView noteCard;
   public final CardView tagCard;
   public final ConstraintLayout noteLayout;
   public final MaterialCardView dateCard;
   public final ImageView newServicePlanCycleIcon;
   public final MaterialCardView typeCard;
   public final ImageView newServicePlanPriceIcon;
   public final ImageView tagIcon;
   public final ConstraintLayout dateLayout;
   public final TextView dateTitle;
   public final TextView dateValue;
   public final TextView newServicePlanCycleValue;
   public final TextView newServicePlanPriceCycle;
   public final ImageView deleteIcon;
   public final TextView newServicePlanPriceCurrencyEnd;
   public final TextView newServicePlanPriceCurrencyStart;
   public final TextInputEditText noteInput;
   public final TextView tagHint;
   public final TextView tagTitle;
   public final TextView tagValue;
   public final TextInputLayout newServicePlanPriceLayout;
   public final ConstraintLayout typeLayout;
   public final ImageView newServicePlanCurrencyIcon;
   public final TextView typeTitle;
   public final TextView typeValue;
   public final TextView newServicePlanCurrencyValue;

   /**
    * Arguments arrive in a different order from the field declarations, grouped by card: the type
    * card with its layout, the newServicePlanCurrency icon, the type title and value and
    * newServicePlanCurrencyValue; then the date group with the newServicePlanCycle views; then the
    * amount group; and so on, with deleteIcon last. Many neighbouring parameters share a type
    * (TextView, ImageView, TextInputEditText), so a subclass that swaps two of them still compiles
    * but binds the wrong view to the field.
    */
   public AddTransactionBinding(Object bindingComponent, View root, Button saveButton, ImageView closeIcon, MaterialCardView typeCard, ConstraintLayout typeLayout, ImageView newServicePlanCurrencyIcon, TextView typeTitle, TextView typeValue, TextView newServicePlanCurrencyValue, MaterialCardView dateCard, ConstraintLayout dateLayout, ImageView newServicePlanCycleIcon, TextView dateTitle, TextView dateValue, TextView newServicePlanCycleValue, ConstraintLayout amountLayout, MaterialCardView amountCard, ImageView amountIcon, TextView amountTitle, TextView amountValue, TextInputLayout newServicePlanNameValue, TextInputEditText nameInput, CardView noteCard, ConstraintLayout noteLayout, TextView newServicePlanPriceCurrencyEnd, TextView newServicePlanPriceCurrencyStart, TextView newServicePlanPriceCycle, TextInputEditText noteInput, ImageView newServicePlanPriceIcon, TextView tagTitle, TextView tagValue, TextInputLayout newServicePlanPriceLayout, CardView tagCard, ImageView tagIcon, TextView tagHint, ImageView deleteIcon) {
      // The 0, root and bindingComponent go to p_2 unchanged; this class adds no state beyond the
      // view fields.
      super(0, root, bindingComponent);
      this.saveButton = saveButton;
      this.closeIcon = closeIcon;
      this.typeCard = typeCard;
      this.typeLayout = typeLayout;
      this.newServicePlanCurrencyIcon = newServicePlanCurrencyIcon;
      this.typeTitle = typeTitle;
      this.typeValue = typeValue;
      this.newServicePlanCurrencyValue = newServicePlanCurrencyValue;
      this.dateCard = dateCard;
      this.dateLayout = dateLayout;
      this.newServicePlanCycleIcon = newServicePlanCycleIcon;
      this.dateTitle = dateTitle;
      this.dateValue = dateValue;
      this.newServicePlanCycleValue = newServicePlanCycleValue;
      this.amountLayout = amountLayout;
      this.amountCard = amountCard;
      this.amountIcon = amountIcon;
      this.amountTitle = amountTitle;
      this.amountValue = amountValue;
      this.newServicePlanNameValue = newServicePlanNameValue;
      this.nameInput = nameInput;
      this.noteCard = noteCard;
      this.noteLayout = noteLayout;
      this.newServicePlanPriceCurrencyEnd = newServicePlanPriceCurrencyEnd;
      this.newServicePlanPriceCurrencyStart = newServicePlanPriceCurrencyStart;
      this.newServicePlanPriceCycle = newServicePlanPriceCycle;
      this.noteInput = noteInput;
      this.newServicePlanPriceIcon = newServicePlanPriceIcon;
      this.tagTitle = tagTitle;
      this.tagValue = tagValue;
      this.newServicePlanPriceLayout = newServicePlanPriceLayout;
      this.tagCard = tagCard;
      this.tagIcon = tagIcon;
      this.tagHint = tagHint;
      this.deleteIcon = deleteIcon;
   }
}
