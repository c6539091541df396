package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card and icon views a discount period layout shares. Subclasses hand them over in
 * constructor order.
 */
public abstract class DiscountPeriodsCardsBaseBinding extends p_2 {

    // views
    public final MaterialCardView cardPrimary;
    public final ImageView iconPrimary;
    public final MaterialCardView cardSecondary;
    public final ImageView iconSecondary;
    public final ImageView iconTertiary;
    public final MaterialCardView cardTertiary;
    public final ImageView iconQuaternary;
    public final ConstraintLayout rootLayout;

    /**
     * The three cards and the four icons share types. Swapping two of them in a subclass call
     * still compiles, but it wires the wrong view.
     */
    public DiscountPeriodsCardsBaseBinding(Object _bindingComponent, View _root,
        MaterialCardView cardPrimary, ImageView iconPrimary, MaterialCardView cardSecondary,
        ImageView iconSecondary, ImageView iconTertiary, MaterialCardView cardTertiary,
        ImageView iconQuaternary, ConstraintLayout rootLayout) {
        super( 0, _root,_bindingComponent);
        this.cardPrimary = cardPrimary;
        this.iconPrimary = iconPrimary;
        this.cardSecondary = cardSecondary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.cardTertiary = cardTertiary;
        this.iconQuaternary = iconQuaternary;
        this.rootLayout = rootLayout;

    }

}
