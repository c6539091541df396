/*
 * Holds an icon, a title TextView and two LinearLayouts, each set once by the constructor, and
 * passes the root and binding component to p_2 with a 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsCellBinding extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE = 0;

  public SettingsCellBinding(final Object _bindingComponent, final View _root,
      final ImageView iconView, final LinearLayout startLayout,
      final LinearLayout endLayout, final TextView titleView) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView;
    // The two LinearLayout arguments share a type, so swapping them still compiles.
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.titleView = titleView;
  }

  public final ImageView iconView;

  public final LinearLayout startLayout;

  public final LinearLayout endLayout;

  public final TextView titleView;
}
