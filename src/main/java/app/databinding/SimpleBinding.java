/*
 * Abstract base with no view fields; it passes 0, the view and the binding component upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends androidx.databinding.p_2 {

   public SimpleBinding(Object bindingComponent, View view) {
      super(0, view, bindingComponent);
   }
}
