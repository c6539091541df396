/*
 * Abstract base binding for a card layout that keeps final references to its card, constraint
 * container, four image views and two text views, so subclasses and callers reach them through
 * fields. The constructor hands the root view and binding component to the superclass with a
 * leading 0, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends androidx.databinding.p_2 {

    /**
     * Declared blank and set to 0 once by the static block, the same value as CLASS_INIT.
     */
    public static final int INITIAL_STATE;
    /** The same zero under the name the list adapters read. */
    public static final int CLASS_INIT = 0;

    public final MaterialCardView cardView;

    public final ConstraintLayout container;

    public final ImageView firstIconView;

    public final ImageView iconView;

    public final ImageView imageView;

    public final ImageView secondIconView;

    public final TextView subtitleView;

    public final ImageView thirdIconView;

    public final TextView titleView;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Views arrive in a different order from the field declarations, icon first and subtitle last;
     * subclasses pass them by position, and none is checked for null.
     */
    public AbstractCardBinding(Object bindingComponent, View root, ImageView iconView, MaterialCardView cardView, TextView titleView, ImageView imageView, ConstraintLayout container, ImageView firstIconView, ImageView secondIconView, ImageView thirdIconView, TextView subtitleView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.subtitleView = subtitleView;
    }
}
