/*
 * Holds the views of a three-card status layout, each card with its own check image, plus a close
 * image and the root layout, for subclasses that pass in views they have already found. The
 * constructor gives the root and binding component to the parent, then stores each view under its
 * card name. The three cards and the root are stored a second time under a status name, and both
 * names in a pair refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.card.MaterialCardView;

public abstract class DiscountPeriodsCardsBaseBinding extends p_2 {

    // views
    public final MaterialCardView cardPrimary;
    public final ImageView customSubStatusActiveCheck;
    public final MaterialCardView cardSecondary;
    public final ImageView customSubStatusCancelledCheck;
    public final ImageView customSubStatusClose;
    public final MaterialCardView cardTertiary;
    public final ImageView customSubStatusInactiveCheck;
    public final ConstraintLayout rootLayout;
    /** The status dialog's names for the three cards (primary, secondary, tertiary) and the root. */
    public final MaterialCardView customSubStatusActive;
    public final MaterialCardView customSubStatusCancelled;
    public final MaterialCardView customSubStatusInactive;
    public final ConstraintLayout customSubStatusLayout;

    public DiscountPeriodsCardsBaseBinding(Object _bindingComponent, View _root,
        MaterialCardView cardPrimary, ImageView customSubStatusActiveCheck, MaterialCardView cardSecondary,
        ImageView customSubStatusCancelledCheck, ImageView customSubStatusClose, MaterialCardView cardTertiary,
        ImageView customSubStatusInactiveCheck, ConstraintLayout rootLayout) {
        super( 0, _root,_bindingComponent);
        this.cardPrimary = cardPrimary;
        this.customSubStatusActiveCheck = customSubStatusActiveCheck;
        this.cardSecondary = cardSecondary;
        this.customSubStatusCancelledCheck = customSubStatusCancelledCheck;
        this.customSubStatusClose = customSubStatusClose;
        this.cardTertiary = cardTertiary;
        this.customSubStatusInactiveCheck = customSubStatusInactiveCheck;
        this.rootLayout = rootLayout;
        // Plain reference copies: customSubStatusActive is cardPrimary, Cancelled is cardSecondary
        // and Inactive is cardTertiary, and a null argument leaves both names null because nothing
        // here checks.
        this.customSubStatusActive = cardPrimary;
        this.customSubStatusCancelled = cardSecondary;
        this.customSubStatusInactive = cardTertiary;
        this.customSubStatusLayout = rootLayout;

    }

}
