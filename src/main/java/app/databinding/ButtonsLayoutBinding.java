/*
 * Holds the four views of a buttons layout, an image, the container and two buttons, as final
 * fields for subclasses; the constructor passes 0, the root and the binding component up and
 * stores the views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsLayoutBinding extends androidx.databinding.p_2 {
  public final ImageView tag;

  public final ConstraintLayout container;

  public final Button filter;

  public final Button groups;

  public ButtonsLayoutBinding(Object _bindingComponent, View _root, ImageView tag,
      ConstraintLayout container, Button filter, Button groups) {
    super(0, _root, _bindingComponent);
    this.tag = tag;
    this.container = container;
    this.filter = filter;
    this.groups = groups;
  }
}
