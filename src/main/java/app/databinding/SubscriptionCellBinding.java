/*
 * An abstract holder for a subscription cell with an icon, a badge, a logo, start and end cards
 * and a content layout. It also carries a mutable subscription value that subclasses or callers
 * assign.
 */
package app.databinding;

import android.view.View;

public abstract class SubscriptionCellBinding extends androidx.databinding.p_2 {
    public final android.widget.ImageView badge;
    public final android.widget.ImageView logo;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.cardview.widget.CardView cardStart;
    public final androidx.cardview.widget.CardView cardEnd;
    public com.garsanor.subx.vo.BillingDateType subscription;

    /**
     * Unlike most holders here, the root view comes first and the binding component comes last.
     * The view order is icon, badge, logo, start card, end card, then content.
     */
    public SubscriptionCellBinding(View _root
        , android.widget.ImageView icon
        , android.widget.ImageView badge
        , android.widget.ImageView logo
        , androidx.cardview.widget.CardView cardStart
        , androidx.cardview.widget.CardView cardEnd
        , androidx.constraintlayout.widget.ConstraintLayout content
        , Object _bindingComponent
    ) {
        super(0, _root, _bindingComponent);
        this.badge = badge;
        this.logo = logo;
        this.icon = icon;
        this.content = content;
        this.cardStart = cardStart;
        this.cardEnd = cardEnd;
    }
}
