/*
 * Holds a layout of an icon, a container and a RecyclerView as final fields for subclasses. This
 * constructor takes the binding component last, and passes 0, the root and that component to the
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends androidx.databinding.p_2 {
  public final ImageView icon;

  public final ConstraintLayout container;

  public final RecyclerView recycler;

  public RecyclerLayoutBinding(View _root, ImageView icon, ConstraintLayout container,
      RecyclerView recycler, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.container = container;
    this.recycler = recycler;
  }
}
