/*
 * Keeps typed references to a form layout's icon, text input and its TextInputLayout, root
 * ConstraintLayout, actions row and submit button. The constructor copies each positional argument
 * into a final field and forwards the root and binding component to p_2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding2 extends androidx.databinding.p_2{
  public final LinearLayout actionsLayout;

  public final Button submitButton;

  public final ImageView iconView;

  public final TextInputEditText inputText;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout rootLayout;

  /**
   * Parameter order differs from field order: actionsLayout and submitButton are declared first
   * but passed last, so callers must follow this list.
   */
  public FormBinding2(Object _bindingComponent, View _root,   final ImageView iconView1,
      final TextInputEditText inputText1, final TextInputLayout inputLayout1,
      final ConstraintLayout rootLayout1, final LinearLayout actionsLayout1,
      final Button submitButton1) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView1;
    this.inputText = inputText1;
    this.inputLayout = inputLayout1;
    this.rootLayout = rootLayout1;
    this.actionsLayout = actionsLayout1;
    this.submitButton = submitButton1;
  }
}
