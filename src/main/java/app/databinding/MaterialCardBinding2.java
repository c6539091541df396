/*
 * Exposes the views of a Material card layout as typed final fields: the MaterialCardView, a
 * ConstraintLayout, a LinearLayout, six TextViews and six ImageViews. The class is abstract, so a
 * subclass builds it by passing every view to the constructor. The constructor hands the root view
 * and binding component to the superclass first and then stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding2 extends androidx.databinding.p_2 {

    public static final int DEFAULT_FLAGS = 0;
    public final TextView title;
    public final ImageView icon;
    public final MaterialCardView card;
    public final TextView subtitle;
    public final TextView value;
    public final ImageView valueIcon;
    public final LinearLayout valueLayout;
    public final TextView caption;
    public final ConstraintLayout contentLayout;
    public final TextView footer;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView badge;

    /**
     * Many parameters share a type, such as the four icons in a row, so two swapped arguments
     * still compile but store the wrong views in the fields.
     */
    public MaterialCardBinding2(Object _bindingComponent, View _root,
    TextView title, ImageView icon, MaterialCardView card,
    TextView subtitle, TextView value, ImageView valueIcon,
    LinearLayout valueLayout, TextView caption,
    ConstraintLayout contentLayout, TextView footer, ImageView firstIcon,
    ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
    TextView badge) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.icon = icon;
        this.card = card;
        this.subtitle = subtitle;
        this.value = value;
        this.valueIcon = valueIcon;
        this.valueLayout = valueLayout;
        this.caption = caption;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.badge = badge;
    }

}
