/*
 * Groups four views of one layout (an image, a constraint container, a list and a search field)
 * into public final fields that subclasses fill through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseRecyclerBinding extends androidx.databinding.p_2 {

  public final ImageView imageView;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final TextInputEditText searchInput;

  public BaseRecyclerBinding(final Object _bindingComponent, final View _root,
      final ImageView imageView, final ConstraintLayout container,
      final RecyclerView recyclerView, final TextInputEditText searchInput) {
    // The superclass receives the root and binding component before any field is assigned, and
    // each view is stored as given, without null checks.
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }
}
