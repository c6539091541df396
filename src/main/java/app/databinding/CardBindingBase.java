/*
 * Abstract base binding for a card layout: it keeps final references to two cards, three icons and
 * the root constraint layout, plus a mutable subscription-kind item for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.vo.SubscriptionKind;

public abstract class CardBindingBase extends androidx.databinding.p_2 {
    public final ImageView checkIcon;
    public final ImageView chevronIcon;
    public final ImageView infoIcon;
    public final ConstraintLayout layoutRoot;

    public final CardView primaryCard;
    public final CardView secondaryCard;

    public SubscriptionKind item;

    /**
     * Parameters arrive in a different order from the fields: the second, third and fourth image
     * views become the info, check and chevron icons.
     */
    public CardBindingBase(View view, ImageView imageView2, ImageView imageView3, ImageView imageView4, CardView cardView2, CardView cardView3, ConstraintLayout constraintLayout2, Object obj) {
        super(0, view, obj);

        this.infoIcon = imageView2;
        this.layoutRoot = constraintLayout2;
        this.primaryCard = cardView2;
        this.checkIcon = imageView3;
        this.secondaryCard = cardView3;
        this.chevronIcon = imageView4;
    }
}
