/*
 * Abstract base that holds three image views, two card views and a root ConstraintLayout passed in
 * by subclasses, plus a mutable subscription value. The constructor gives the root view and
 * binding component to the superclass with 0 as its first argument and stores each view in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.vo.CycleBoundary;

public abstract class CardBaseBinding extends androidx.databinding.p_2
{

    // ===========================================================
    // Fields
    // ===========================================================

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final CardView firstCard;

    public final ImageView secondIcon;

    public final CardView secondCard;

    public final ImageView thirdIcon;

    /**
     * The constructor never sets this, so it stays null until assigned.
     */
    public CycleBoundary subscription;

    // ===========================================================
    // Constructors
    // ===========================================================

    public CardBaseBinding(final View root, final ImageView iconView,
                           final ImageView secondIcon, final ImageView thirdIcon,
                           final CardView firstCard, final CardView secondCard,
                           final ConstraintLayout rootLayout, final Object _bindingComponent)
    {
        super(0, root, _bindingComponent);

        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondIcon = secondIcon;
        this.secondCard = secondCard;
        this.thirdIcon = thirdIcon;
    }
}
