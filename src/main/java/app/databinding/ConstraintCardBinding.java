/*
 * Keeps the five views of a constraint-layout card, an icon, a title, a subtitle and detail text
 * inside a container, as final fields set once by the constructor, so callers reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

/**
 * Visual wrapper for cards using binding.
 *
 * <p>Cells for:
 * <ul>
 * <li>Icon
 * <li>Title
 * <li>Subtitle
 * <li>Detail
 * </ul>
 */
public abstract class ConstraintCardBinding extends p_2 {
    public static final int defaultState = 0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Takes the root view first and the binding component last, the reverse of the order passed on
     * to the superclass, so callers must match this parameter order.
     */
    public ConstraintCardBinding(View _root, ImageView iconView, TextView titleText,
            TextView subtitleText, TextView detailText, ConstraintLayout container,
            Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
