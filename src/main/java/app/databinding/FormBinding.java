/*
 * Holds final references to the eleven views of a form layout, mostly three TextInputEditText
 * fields and three TextInputLayout fields, plus an action image, a container, a row layout, a
 * button and a message text. The constructor hands the binding component and root to p_2 and then
 * stores each view in its same-named field. Nothing here changes them afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends androidx.databinding.p_2 {
    @NonNull
    public final android.widget.ImageView action;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout2;
    @NonNull
    public final android.widget.LinearLayout rowLayout1;
    @NonNull
    public final android.widget.Button button1;
    @NonNull
    public final android.widget.TextView messageText1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField3;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;

    /**
     * Each inputFieldN argument comes directly before its inputLayoutN argument, and the three
     * pairs share types. Passing inputField2 in the inputField1 slot still compiles and silently
     * swaps which view a caller reads.
     */
    public FormBinding(Object _bindingComponent, @NonNull View _root,
        @NonNull android.widget.ImageView action,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField1,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout1,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container1,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField2,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout2,
        @NonNull android.widget.LinearLayout rowLayout1,
        @NonNull android.widget.Button button1,
        @NonNull android.widget.TextView messageText1,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField3,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout3) {
      super(0, _root, _bindingComponent);
      this.action = action;
      this.inputField1 = inputField1;
      this.inputLayout1 = inputLayout1;
      this.container1 = container1;
      this.inputField2 = inputField2;
      this.inputLayout2 = inputLayout2;
      this.rowLayout1 = rowLayout1;
      this.button1 = button1;
      this.messageText1 = messageText1;
      this.inputField3 = inputField3;
      this.inputLayout3 = inputLayout3;
    }

  }
