/*
 * Holds an image, its container and a RecyclerView for a subclass binding, storing each
 * constructor argument in a final field after calling the p_2 constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends androidx.databinding.p_2{
  public final ImageView imageView;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  /**
   * Unlike the other bindings here, _root comes first and _bindingComponent last. The super call
   * still passes them in the usual order, so callers must not copy argument order from the sibling
   * classes.
   */
  public RecyclerListBinding3(View _root,   final ImageView imageView1,
      final ConstraintLayout container1, final RecyclerView recyclerView1, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView1;
    this.container = container1;
    this.recyclerView = recyclerView1;
  }
}
