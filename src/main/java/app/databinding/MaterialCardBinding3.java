/*
 * Holds a material card with its icon, arrow and label views, all set once by the constructor and
 * exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Generic wrapper for cards using binding.
 *
 * <p>Cells for:
 * <ul>
 * <li>Icon
 * <li>Arrow
 * <li>Label
 * </ul>
 */
public abstract class MaterialCardBinding3 extends p_2 {
    public static final int defaultState = 0;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView label;

    /**
     * Views follow the root in field order, and all four must be non-null, as the annotations on
     * the fields require.
     */
    public MaterialCardBinding3(Object _bindingComponent, View _root,
            MaterialCardView card, ImageView icon, ImageView arrow, TextView label) {
        super(0, _root, _bindingComponent);
        this.card = card;
        this.icon = icon;
        this.arrow = arrow;
        this.label = label;
    }
}
