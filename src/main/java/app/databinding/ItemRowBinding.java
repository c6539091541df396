/*
 * Abstract row binding keeping two icons, three labels and a ConstraintLayout as final fields that
 * are assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

public abstract class ItemRowBinding extends p_2 {
   public static final int UNUSED_FLAG;
   public final TextView primaryLabel;
   public final TextView secondaryLabel;
   public final ImageView leadingIcon;
   public final ConstraintLayout contentLayout;
   public final ImageView trailingIcon;
   public final TextView valueLabel;

   /**
    * Three TextViews and two ImageViews are adjacent parameters, so swapped arguments compile and
    * show up only as wrong views at run time.
    */
   public ItemRowBinding(View root, ImageView leadingIcon, ImageView trailingIcon, TextView primaryLabel, TextView secondaryLabel, TextView valueLabel, ConstraintLayout contentLayout, Object bindingComponent) {
      super(0, root, bindingComponent);
      this.primaryLabel = primaryLabel;
      this.secondaryLabel = secondaryLabel;
      this.leadingIcon = leadingIcon;
      this.contentLayout = contentLayout;
      this.trailingIcon = trailingIcon;
      this.valueLabel = valueLabel;
   }

   static {
      UNUSED_FLAG = 0;
   }
}
