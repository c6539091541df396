/*
 * Abstract base that holds the card, icon, action and label views of a currency card item, plus a
 * non-final Currency item that nothing here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.Currency;
import com.google.android.material.card.MaterialCardView;

/**
 * Base class for layouts binding objects
 */
public abstract class CardItemBinding extends androidx.databinding.p_2 {
    public static final int noFlags = 0;
    /** The same zero under the name the list adapters read. */
    public static final int CLASS_INIT = 0;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ImageView actionView;
    public final TextView labelView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned from outside.
     */
    public Currency item;

    /**
     * Takes bindingComponent first and root second, then hands them to the superclass in reverse
     * order after a leading 0.
     */
    public CardItemBinding(Object bindingComponent, View root, MaterialCardView cardView, ImageView iconView, ImageView actionView, TextView labelView) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.labelView = labelView;
    }
}
