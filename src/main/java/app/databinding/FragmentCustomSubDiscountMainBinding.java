/*
 * Exposes three discount form views under fixed names and hands the form's other tagged views to
 * AbstractFormBinding2. The constructor reads the layout's bindings array, where slot 0 holds the
 * root ConstraintLayout. It reads slots 23, 24 and 26 twice, once for the superclass and once for
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The discount form's views (custom_sub_discount_main) as the amount field's text watcher reads
 * them: the price field is the value input, its label the title and the leading currency symbol
 * the sign. Built from the slots of the layout's bindings array.
 */
public abstract class FragmentCustomSubDiscountMainBinding extends AbstractFormBinding2 {
   public final TextView customSubDiscountMainValueTitle;
   public final TextView customSubDiscountMainValueSign;
   public final TextInputEditText customSubDiscountMainValueInput;

   /**
    * bindings needs at least 42 slots, because slot 41 is the highest one read. A slot that holds
    * a view of another type fails its cast with ClassCastException while the binding is built.
    */
   protected FragmentCustomSubDiscountMainBinding(View root, Object[] bindings) {
      super((Object)null, root, (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[5], (CardView)bindings[28], (ConstraintLayout)bindings[29], (ImageView)bindings[30], (TextView)bindings[32], (TextView)bindings[31], (TextView)bindings[33], (LinearLayout)bindings[6], (TextView)bindings[8], (ConstraintLayout)bindings[0], (TextView)bindings[41], (LinearLayout)bindings[40], (CardView)bindings[34], (ConstraintLayout)bindings[35], (ImageView)bindings[36], (TextView)bindings[38], (TextView)bindings[37], (Slider)bindings[39], (CardView)bindings[19], (ConstraintLayout)bindings[20], (TextView)bindings[27], (TextView)bindings[24], (TextInputEditText)bindings[26], (ImageView)bindings[21], (TextView)bindings[23], (TextView)bindings[22], (TextInputLayout)bindings[25], (ImageView)bindings[3], (CardView)bindings[13], (ConstraintLayout)bindings[14], (ImageView)bindings[15], (TextView)bindings[17], (TextView)bindings[16], (TextView)bindings[18], (CardView)bindings[9], (ImageView)bindings[10], (TextView)bindings[11], (ImageView)bindings[12]);
      // The superclass also receives these three slots, so each field is the same view object the
      // base already holds. If a slot changes here but not in the super call, the text watcher and
      // the base class would point at different views.
      this.customSubDiscountMainValueTitle = (TextView)bindings[23];
      this.customSubDiscountMainValueSign = (TextView)bindings[24];
      this.customSubDiscountMainValueInput = (TextInputEditText)bindings[26];
   }
}
