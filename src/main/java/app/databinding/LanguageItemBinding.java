package app.databinding;

import android.view.View;

/**
 * Base of a language row in the news filter: its card, the language name and the check mark.
 */
public abstract class LanguageItemBinding extends androidx.databinding.p_2 {
    /** Read before inflating, so the class is initialised first. */
    public static int CLASS_INIT;

    public final androidx.cardview.widget.CardView cellCard;
    public final android.widget.ImageView checkIcon;
    public final android.widget.TextView nameLabel;

    public LanguageItemBinding(Object _bindingComponent, View _root
        , androidx.cardview.widget.CardView cellCard
        , android.widget.ImageView checkIcon
        , android.widget.TextView nameLabel
    ) {
        super(0, _root, _bindingComponent);
        this.cellCard = cellCard;
        this.checkIcon = checkIcon;
        this.nameLabel = nameLabel;
    }
}
