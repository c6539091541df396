/*
 * Holds a dialog's two image buttons, two NumberPickers and title; the root and binding component
 * go to p_2 with a 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBinding2 extends androidx.databinding.p_2 {
  public NumberPickerDialogBinding2(final View _root,
      final ImageView increaseButton, final ImageView decreaseButton,
      final NumberPicker hourPicker, final NumberPicker minutePicker, final TextView title,
      final Object _bindingComponent) {
    // Each field takes the argument of the same name. The two pickers, and the two buttons, share
    // a type, so swapping either pair still compiles.
    super(0, _root, _bindingComponent);
    this.increaseButton = increaseButton;
    this.decreaseButton = decreaseButton;
    this.title = title;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  public final ImageView increaseButton;

  public final ImageView decreaseButton;

  public final TextView title;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;
}
