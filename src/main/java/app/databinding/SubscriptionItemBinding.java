/*
 * An abstract holder for one subscription row with a card, an icon and a title. It also carries
 * the preset subscription, a region and the router, which subclasses bind from.
 */
package app.databinding;

import android.view.View;

import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import app.ui.AddDiscountNotificationRouter;

public abstract class SubscriptionItemBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_VALUE;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public PresetSubscriptionWithRegionsAndPlans subscription;
    public PresetRegionWithPlans category;
    public AddDiscountNotificationRouter fragmentHolder;

    static {
        // The constant is assigned in a static block rather than inline. Its value is 0.
        DEFAULT_VALUE = 0;
    }

    public SubscriptionItemBinding(Object _bindingComponent, View _root
            , androidx.cardview.widget.CardView card
            , android.widget.ImageView icon
            , android.widget.TextView title
    ) {
        super(0, _root, _bindingComponent);
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Subclasses decide how a new region is stored and which views it marks for rebinding.
     */
    public abstract void setCategory(PresetRegionWithPlans category);
}
