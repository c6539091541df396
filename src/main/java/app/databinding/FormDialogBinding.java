/*
 * Holds the views of a dialog: a close button, a card with an icon, title and subtitle, one text
 * input in its layout, a hint and a confirm button. The constructor stores them as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormDialogBinding extends androidx.databinding.p_2 {
   public final ImageView closeButton;
   public final ConstraintLayout container;
   public final CardView card;
   public final ImageView icon;
   /** The icon under the name the comment watcher tints. */
   public final ImageView commentIcon;
   public final TextView title;
   public final TextView subtitle;
   public final TextInputLayout inputLayout;
   public final TextInputEditText input;
   public final TextView hint;
   public final Button confirmButton;

   /**
    * closeButton and icon are both ImageViews, and title, subtitle and hint are all TextViews, so
    * the argument order decides which field gets which view.
    */
   public FormDialogBinding(Object bindingComponent, View root, ImageView closeButton, ConstraintLayout container, CardView card, ImageView icon, TextView title, TextView subtitle, TextInputLayout inputLayout, TextInputEditText input, TextView hint, Button confirmButton) {
      super(0, root, bindingComponent);
      this.closeButton = closeButton;
      this.container = container;
      this.card = card;
      this.icon = icon;
      // commentIcon and icon refer to one ImageView, so a tint applied through either name shows
      // on the same icon.
      this.commentIcon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.inputLayout = inputLayout;
      this.input = input;
      this.hint = hint;
      this.confirmButton = confirmButton;
   }
}
