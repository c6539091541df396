/*
 * Pairs a LinearLayout with a FrameLayout; both references are final and set once by the
 * constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LinearFrameHolder {
  public final LinearLayout container;

  public final FrameLayout frame;

  public LinearFrameHolder(final LinearLayout container, final FrameLayout frame) {
    this.container = container;
    this.frame = frame;
  }
}
