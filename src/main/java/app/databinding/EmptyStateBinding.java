/*
 * Adds nothing to p_2 but a constructor that passes 0, the root and the binding component through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends androidx.databinding.p_2 {
  public EmptyStateBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
