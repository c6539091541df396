/*
 * Holds final references to eight views of an edit form layout: an input field, two image views, a
 * card, a container and three text views. The constructor forwards the binding component and root
 * to p_2 and then copies each view into its same-named field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding3 extends androidx.databinding.p_2 {
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final androidx.cardview.widget.CardView card1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField1;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitleText1;
    @NonNull
    public final android.widget.TextView titleText1;
    @NonNull
    public final android.widget.TextView footerText1;

    /**
     * Arguments are assigned by name, so their order matters only to callers. subtitleText1,
     * titleText1 and footerText1 are all TextViews, and leadingIcon and icon are both ImageViews,
     * so swapping them compiles but binds the wrong view.
     */
    public EditFormBinding3(Object _bindingComponent, @NonNull View _root,
        @NonNull android.widget.ImageView leadingIcon,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container1,
        @NonNull androidx.cardview.widget.CardView card1,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField1,
        @NonNull android.widget.ImageView icon,
        @NonNull android.widget.TextView subtitleText1,
        @NonNull android.widget.TextView titleText1,
        @NonNull android.widget.TextView footerText1) {
      super(0, _root, _bindingComponent);
    this.leadingIcon = leadingIcon;
      this.container1 = container1;
      this.card1 = card1;
    this.inputField1 = inputField1;
    this.icon = icon;
      this.subtitleText1 = subtitleText1;
      this.titleText1 = titleText1;
      this.footerText1 = footerText1;
    }

  }
