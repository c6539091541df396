/*
 * Holds a card view with its icon and arrow image views, fixed by the constructor, plus three
 * nullable slots for the action handler, the subscriptions holder and the subscription income
 * record the card shows; setting those slots runs no code in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import app.sheet.ActionHandler;
import app.ui2.SubscriptionsFragmentHolder;

public abstract class CardItemBinding2 extends p_2 {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @Nullable
    public ActionHandler mViewModel;

    @Nullable
    public SubscriptionsFragmentHolder mListener;

    @Nullable
    public SubscriptionIncomeWithRelations mSubscription;

    public CardItemBinding2(Object _bindingComponent, View _root,
      CardView card, ImageView icon, ImageView arrow) {
        super(0, _root, _bindingComponent);
        this.card = card;
        this.icon = icon;
        this.arrow = arrow;
    }
}
