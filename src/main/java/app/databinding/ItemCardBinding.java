/*
 * An abstract holder for a card layout with an icon, an arrow, a title, a body, a left and a right
 * card, and a container. Subclasses supply the views, and this class keeps them in final fields.
 */
package app.databinding;

import android.view.View;

public abstract class ItemCardBinding extends androidx.databinding.p_2 {
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.cardview.widget.CardView leftCard;
    public final androidx.cardview.widget.CardView rightCard;
    public final android.widget.ImageView arrow;
    public final android.widget.TextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout body;

    /**
     * The arguments come in a different order from the fields: icon, container, arrow, title,
     * body, then the left and right cards. Swapping two of the same type still compiles but binds
     * the wrong view.
     */
    public ItemCardBinding(Object _bindingComponent, View _root
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView arrow
        , android.widget.TextView title
        , androidx.constraintlayout.widget.ConstraintLayout body
        , androidx.cardview.widget.CardView leftCard
        , androidx.cardview.widget.CardView rightCard
    ) {
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.container = container;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.arrow = arrow;
        this.title = title;
        this.body = body;
    }
}
