/*
 * Pairs the subscription or income record a payment belongs to with the SubscriptionsFragment
 * whose view model AddPaymentDialog queries for its prices.
 */
package app.ui2;

import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

public final class PaymentTarget {
    public final SubscriptionIncomeWithRelations subscription;
    public final SubscriptionsFragment owner;

    public PaymentTarget(SubscriptionIncomeWithRelations subscriptionIncomeWithRelations, SubscriptionsFragment subscriptionsFragment) {
        this.subscription = subscriptionIncomeWithRelations;
        this.owner = subscriptionsFragment;
    }
}
