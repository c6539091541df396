/*
 * Immutable pair of a LinearLayout and a FrameLayout, both fixed at construction and exposed as
 * public final fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LinearFramePair2 {
   public final LinearLayout linearContainer;
   public final FrameLayout frameContainer;

   public LinearFramePair2(LinearLayout linearContainer, FrameLayout frameContainer) {
      this.linearContainer = linearContainer;
      this.frameContainer = frameContainer;
   }
}
