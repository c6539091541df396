/*
 * Holds final references to the sixteen child views of one bill item layout, so callers reach each
 * view through a public field instead of looking it up by id. A subclass constructor supplies the
 * binding component, the root view and every child view. The constructor hands the first two to
 * the p_2 constructor and then stores each view argument in the field of the same name. Nothing
 * here reads or changes the views afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BillItemBinding extends androidx.databinding.p_2 {
    /**
     * Every view field is final and set exactly once in the constructor, so the binding points at
     * the same view objects for its whole life.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView1;
    @NonNull
    public final androidx.cardview.widget.CardView cardView2;
    @NonNull
    public final androidx.cardview.widget.CardView cardView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container3;
    @NonNull
    public final android.widget.TextView detailText1;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.LinearLayout rowLayout1;
    @NonNull
    public final android.widget.TextView subtitleText1;
    @NonNull
    public final android.widget.TextView subtitleText2;
    @NonNull
    public final android.widget.TextView titleText1;
    @NonNull
    public final android.widget.TextView titleText2;

    /**
     * Parameters arrive in a different order from the field declarations, for example imageView1
     * before cardView1, so callers must follow this parameter order. Neighbouring arguments of one
     * type, such as titleText1, subtitleText1 and detailText1, can be swapped without a compile
     * error and would silently bind the wrong view.
     */
    public BillItemBinding(Object _bindingComponent, @NonNull View _root,
        @NonNull android.widget.ImageView imageView1,
        @NonNull androidx.cardview.widget.CardView cardView1,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container1,
        @NonNull android.widget.ImageView imageView2,
        @NonNull android.widget.TextView titleText1,
        @NonNull android.widget.TextView subtitleText1,
        @NonNull android.widget.TextView detailText1,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container2,
        @NonNull androidx.cardview.widget.CardView cardView2,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container3,
        @NonNull android.widget.ImageView imageView3,
        @NonNull android.widget.TextView titleText2,
        @NonNull android.widget.TextView subtitleText2,
        @NonNull android.widget.LinearLayout rowLayout1,
        @NonNull androidx.cardview.widget.CardView cardView3,
        @NonNull android.widget.ImageView imageView4) {
      // The p_2 constructor runs before any field below is assigned, so any overridden method it
      // calls would still see every view field as null.
      super(0, _root, _bindingComponent);
      this.cardView1 = cardView1;
      this.cardView2 = cardView2;
      this.cardView3 = cardView3;
      this.container1 = container1;
      this.container2 = container2;
      this.container3 = container3;
      this.detailText1 = detailText1;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
      this.rowLayout1 = rowLayout1;
      this.subtitleText1 = subtitleText1;
      this.subtitleText2 = subtitleText2;
      this.titleText1 = titleText1;
      this.titleText2 = titleText2;
    }

  }
