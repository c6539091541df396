package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class IconTextBinding extends androidx.databinding.p_2{
  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ConstraintLayout container;

  public final TextView label;

  /**
   * A blank static final assigned in the static block, so it must be set exactly once there.
   * Unlike an initializer on the declaration, this does not make it a compile-time constant.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * iconFirst and iconSecond are adjacent ImageView parameters, so swapping them compiles
   * silently.
   */
  public IconTextBinding(Object _bindingComponent, View _root,   final ImageView iconFirst1,
      final ImageView iconSecond1, final ConstraintLayout container1, final TextView label1) {
    super(0, _root, _bindingComponent);
    this.iconFirst = iconFirst1;
    this.iconSecond = iconSecond1;
    this.container = container1;
    this.label = label1;
  }
}
