/*
 * Holds seven views of a card item for subclasses; each is set once by the constructor and never
 * reassigned, and the root and binding component go to p_2 with a 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_VALUE = 0;
    /** The same zero under the name the list adapters read. */
    public static final int CLASS_INIT = 0;

    public CardItemBaseBinding(
            final java.lang.Object bindingComponent,
            final android.view.View root,
            final android.widget.TextView title,
            final android.widget.ImageView icon,
            final com.google.android.material.card.MaterialCardView card,
            final android.widget.ImageView arrow,
            final android.widget.ImageView checkmark,
            final android.widget.ImageView badge,
            final android.widget.TextView subtitle
    ) {
        // Each field takes the argument of the same name. Adjacent TextView or ImageView arguments
        // of one type can be swapped without a compile error, so callers must keep this parameter
        // order.
        super(0, root, bindingComponent);
        this.title = title;
        this.icon = icon;
        this.card = card;
        this.arrow = arrow;
        this.checkmark = checkmark;
        this.badge = badge;
        this.subtitle = subtitle;
    }

    public final android.widget.TextView title;

    public final android.widget.ImageView icon;

    public final com.google.android.material.card.MaterialCardView card;

    public final android.widget.ImageView arrow;

    public final android.widget.ImageView checkmark;

    public final android.widget.ImageView badge;

    public final android.widget.TextView subtitle;

}
