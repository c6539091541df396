/*
 * Holds a LinearLayout root and a FrameLayout, each assigned once by the constructor and never
 * changed.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LinearFrameHolder3 {
   public final LinearLayout root;
   public final FrameLayout frame;

   public LinearFrameHolder3(LinearLayout root, FrameLayout frame) {
      this.root = root;
      this.frame = frame;
   }
}
