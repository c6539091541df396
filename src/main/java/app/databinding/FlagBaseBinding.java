/*
 * Base binding that adds only the public mEnabled flag, which NoSubsBinding reads when binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBaseBinding extends androidx.databinding.p_2 {
  public boolean mEnabled;

  public FlagBaseBinding(final Object _bindingComponent, final View _root) {
    super(0, _root, _bindingComponent);
  }
}
