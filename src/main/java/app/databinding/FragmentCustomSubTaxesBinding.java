package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The taxes dialog's percentage row (custom_sub_taxes) as the amount field's text watcher reads
 * it: the row's icon, label, field and leading percent sign, taken from the bindings array.
 */
public abstract class FragmentCustomSubTaxesBinding extends EditFormBinding3 {
  public final ImageView customSubTaxesIcon;
  public final TextView customSubTaxesTitle;
  public final TextInputEditText customSubTaxesPercentInput;
  public final TextView customSubTaxesPercentSign;

  protected FragmentCustomSubTaxesBinding(Object bindingComponent, View root, ImageView leadingIcon,
      ConstraintLayout container1, CardView card1, TextInputEditText inputField1, ImageView icon,
      TextView subtitleText1, TextView titleText1, TextView footerText1, Object[] bindings) {
    super(bindingComponent, root, leadingIcon, container1, card1, inputField1, icon, subtitleText1,
        titleText1, footerText1);
    this.customSubTaxesIcon = (ImageView) bindings[8];
    this.customSubTaxesTitle = (TextView) bindings[9];
    this.customSubTaxesPercentInput = (TextInputEditText) bindings[13];
    this.customSubTaxesPercentSign = (TextView) bindings[11];
  }
}
