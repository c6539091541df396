package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/** The discount type screen's binding (custom_sub_discount_types); the views sit in CardImageBinding. */
public abstract class CustomSubDiscountTypesBinding extends CardImageBinding {

    public CustomSubDiscountTypesBinding(Object obj, View view, ImageView imageView, CardView cardView, ImageView imageView2, CardView cardView2, ImageView imageView3) {
        super(obj, view, imageView, cardView, imageView2, cardView2, imageView3);
    }
}
