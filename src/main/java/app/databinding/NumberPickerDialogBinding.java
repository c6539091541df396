/*
 * Keeps five final view references for a picker dialog: increment and decrement buttons, month and
 * year pickers and a unit label. The constructor sets them once, after p_2's constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBinding extends androidx.databinding.p_2 {
  @NonNull
  public final ImageView incrementButton;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * The binding component is the last parameter here. monthPicker and yearPicker share a type, as
   * do the two buttons, so swapping either pair compiles and binds the wrong view.
   */
  public NumberPickerDialogBinding(View _root,
      ImageView incrementButton, ImageView decrementButton, NumberPicker monthPicker,
      NumberPicker yearPicker, TextView unitLabel, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.incrementButton = incrementButton;
    this.decrementButton = decrementButton;
    this.monthPicker = monthPicker;
    this.unitLabel = unitLabel;
    this.yearPicker = yearPicker;
  }
}
