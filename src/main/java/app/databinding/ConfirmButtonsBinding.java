/*
 * Holds an icon, a ConstraintLayout container and two buttons, each stored as the constructor
 * receives it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonsBinding extends androidx.databinding.p_2 {
   public final ImageView icon;
   public final ConstraintLayout container;
   public final Button firstButton;
   public final Button secondButton;

   /**
    * firstButton and secondButton share a type, so a subclass that swaps their arguments still
    * compiles but wires the wrong buttons.
    */
   public ConfirmButtonsBinding(Object bindingComponent, View root, ImageView icon, ConstraintLayout container, Button firstButton, Button secondButton) {
      super(0, root, bindingComponent);
      this.icon = icon;
      this.container = container;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
   }
}
