/*
 * Holds the five views of one summary row, a layout and four text views, set once after p_2's
 * constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding extends androidx.databinding.p_2 {
  /**
   * A compile-time constant, so code that uses it has the value 0 copied in and must be recompiled
   * if it changes.
   */
  public static final int DEFAULT_STYLE = 0x0;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  /**
   * labelText, valueText, unitText and hintText are adjacent TextView parameters, so a swapped
   * pair compiles and binds text to the wrong view.
   */
  public SummaryRowBinding(Object _bindingComponent, View _root,
      ConstraintLayout rowLayout, TextView labelText, TextView valueText, TextView unitText,
      TextView hintText) {
    super(0, _root, _bindingComponent);
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.hintText = hintText;
  }
}
