package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public EmptyStateBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
