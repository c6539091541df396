/*
 * Holds the views of a form with two text inputs, each inside its TextInputLayout, on a card, with
 * a row of save and cancel buttons and an error text; the constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding2 extends androidx.databinding.p_2 {
   public final ImageView icon;
   /**
    * primaryInput and secondaryInput share a type, as do their layouts, so the argument order in
    * subclasses alone decides which field gets which view.
    */
   public final TextInputEditText primaryInput;
   public final TextInputLayout primaryInputLayout;
   public final CardView card;
   public final ConstraintLayout container;
   public final TextInputEditText secondaryInput;
   public final TextInputLayout secondaryInputLayout;
   public final LinearLayout buttonRow;
   public final Button saveButton;
   public final Button cancelButton;
   public final TextView errorText;

   /**
    * No argument is checked, so a null passed for a view stays null in its field.
    */
   public EditFormBinding2(Object bindingComponent, View root, ImageView icon, TextInputEditText primaryInput, TextInputLayout primaryInputLayout, CardView card, ConstraintLayout container, TextInputEditText secondaryInput, TextInputLayout secondaryInputLayout, LinearLayout buttonRow, Button saveButton, Button cancelButton, TextView errorText) {
      super(0, root, bindingComponent);
      this.icon = icon;
      this.primaryInput = primaryInput;
      this.primaryInputLayout = primaryInputLayout;
      this.card = card;
      this.container = container;
      this.secondaryInput = secondaryInput;
      this.secondaryInputLayout = secondaryInputLayout;
      this.buttonRow = buttonRow;
      this.saveButton = saveButton;
      this.cancelButton = cancelButton;
      this.errorText = errorText;
   }
}
