/*
 * Abstract base holding a root ConstraintLayout, title and subtitle texts and an icon, all passed
 * in by subclasses. The binding component and root view go to the superclass with 0 as the first
 * argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemBaseBinding extends androidx.databinding.p_2
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final ImageView iconView;

    public final TextView subtitleText;

    static
    {
        // Because this is assigned in a static initializer rather than inline, it is not a
        // compile-time constant, and reads of it are not folded into other classes.
        DEFAULT_VALUE = 0;
    }

    public ItemBaseBinding(final Object _bindingComponent,
                           final View root,
                           final ConstraintLayout rootLayout,
                           final TextView titleText,
                           final ImageView iconView,
                           final TextView subtitleText)
    {
        super(0, root, _bindingComponent);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
}
