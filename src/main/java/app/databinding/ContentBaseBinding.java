/*
 * Abstract base that holds the title, icon, subtitle, price and root layout views of a content
 * row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for layouts binding objects
 */
public abstract class ContentBaseBinding extends androidx.databinding.p_2 {
    public static final int noFlags = 0;
    public final TextView titleView;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView priceView;

    /**
     * Unlike CardItemBinding, root comes first and bindingComponent last, so subclasses must call
     * super in this order. The three TextView parameters share one type, so swapping them still
     * compiles but wires the wrong views.
     */
    public ContentBaseBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView priceView, ConstraintLayout rootLayout, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
