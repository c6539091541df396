/*
 * Holds an icon view and its container layout for a subclass. The constructor passes 0, the root
 * and the binding component to p_2 and stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class IconLayoutBinding extends androidx.databinding.p_2{
  public final ImageView iconView;

  public final ConstraintLayout container;

  public IconLayoutBinding(Object _bindingComponent, View _root,   final ImageView iconView1,
      final ConstraintLayout container1) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView1;
    this.container = container1;
  }
}
