/*
 * Binding with only a root view and no view fields; the constructor passes its arguments to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends androidx.databinding.p_2 {
   public SingleViewBinding(Object bindingComponent, View root) {
      super(0, root, bindingComponent);
   }
}
