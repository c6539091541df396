/*
 * Base binding with no view fields; it passes 0, the root and the binding component to p_2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends androidx.databinding.p_2 {
  public EmptyBaseBinding(final Object _bindingComponent, final View _root) {
    super(0, _root, _bindingComponent);
  }
}
