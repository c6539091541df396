/*
 * Holds the views of an action-button layout as final fields: an icon, three MaterialButtons, a
 * LinearLayout container and a label. The constructor takes each view ready-made and stores it as
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends androidx.databinding.p_2 {
  public final ImageView icon;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final LinearLayout container;

  public final TextView label;

  public ActionButtonsBinding(Object _bindingComponent, View _root, ImageView icon,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      LinearLayout container, TextView label) {
    // The super call runs before any field here is assigned, so the p_2 constructor cannot see
    // these views.
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
    this.label = label;
  }
}
