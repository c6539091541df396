/*
 * Abstract binding for a row made of a Material Slider, an icon, two labels and their
 * ConstraintLayout, all kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.slider.Slider;

public abstract class SliderRowBinding extends p_2 {
   public final Slider periodSlider;
   public final ImageView periodIcon;
   public final ConstraintLayout periodLayout;
   public final TextView periodLabel;
   public final TextView periodValue;

   /**
    * The component comes first here and is forwarded with 0 and root to p_2's constructor before
    * the five views are stored.
    */
   public SliderRowBinding(Object bindingComponent, View root, Slider periodSlider, ImageView periodIcon, ConstraintLayout periodLayout, TextView periodLabel, TextView periodValue) {
      super(0, root, bindingComponent);
      this.periodSlider = periodSlider;
      this.periodIcon = periodIcon;
      this.periodLayout = periodLayout;
      this.periodLabel = periodLabel;
      this.periodValue = periodValue;
   }
}
