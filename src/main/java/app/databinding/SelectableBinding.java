/*
 * Adds one public flag, selected, to a p_2 binding; it starts false and nothing here changes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableBinding extends androidx.databinding.p_2 {
  public boolean selected;

  public SelectableBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
