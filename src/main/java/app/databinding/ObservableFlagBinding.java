/*
 * Adds one mutable selected flag to a p_2 binding whose constructor takes no views of its own.
 */
package app.databinding;

import android.view.View;

public abstract class ObservableFlagBinding extends androidx.databinding.p_2 {
  public boolean selected;

  public ObservableFlagBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
