/*
 * Holds one subscription card's views, stored unchecked from a subclass's constructor call,
 * together with two mutable data fields, a Currency and a SubscriptionIncomePrice, that start null
 * until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomePrice;

public abstract class SubscriptionCardBinding2 extends androidx.databinding.p_2 {

    /**
     * Compile-time constant 0, shared by all instances and inlined by the compiler wherever it is
     * read.
     */
    public static final int defaultFlag = 0;
    public final ImageView iconImage;
    public final TextView titleText;
    public final CardView cardView;
    public final TextView amountText;
    public final ImageView statusIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView actionIcon;
    public final TextView dateText;
    public final ImageView badgeIcon;
    public Currency subscriptionItem;
    public SubscriptionIncomePrice subscriptionDetail;

    /**
     * Six of the ten views are ImageViews, so a misordered argument still compiles; arguments must
     * match the field order exactly.
     */
    public SubscriptionCardBinding2(Object bindingComponent, View root, ImageView iconImage, TextView titleText,
            CardView cardView, TextView amountText, ImageView statusIcon, ImageView leftIcon, ImageView rightIcon,
            ImageView actionIcon, TextView dateText, ImageView badgeIcon) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.cardView = cardView;
        this.amountText = amountText;
        this.statusIcon = statusIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionIcon = actionIcon;
        this.dateText = dateText;
        this.badgeIcon = badgeIcon;
    }
}
