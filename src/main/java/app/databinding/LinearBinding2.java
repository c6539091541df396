/*
 * Wraps a single LinearLayout for a subclass binding. The constructor passes 0, the root and the
 * binding component to p_2 and stores the layout in its only field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearBinding2 extends androidx.databinding.p_2{
  public final LinearLayout linearLayout;

  public LinearBinding2(Object _bindingComponent, View _root,   final LinearLayout linearLayout1) {
    super(0, _root, _bindingComponent);
    this.linearLayout = linearLayout1;
  }
}
