/*
 * Removes one payment when a button of an AddPaymentDialog's payment dialog is pressed, then
 * refreshes the dialog's list. If the dialog has a subscription target, a DeletePriceAction is
 * built from that target's subscription and view model. If it has a price source, that source is
 * treated as an IrregularPriceUpdater. Its kind picks the income or the subscription fragment,
 * whose view-model list is edited in place, re-sorted, recalculated and republished. Both holders
 * may be set, and then both are handled in turn.
 */
package app.ui2;

import android.content.DialogInterface;

import com.garsanor.subx.vo.SubscriptionIncomePrice;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import java.util.List;


public final class BillOptionsListener implements DialogInterface.OnClickListener {
    public final SubscriptionIncomePrice payment;
    public final DelegatingCallback callback;
    public final AddPaymentDialog fragment;

    public BillOptionsListener(AddPaymentDialog addPaymentFragment, SubscriptionIncomePrice subscriptionIncomePrice, DelegatingCallback delegatingCallback) {
        this.fragment = addPaymentFragment;
        this.payment = subscriptionIncomePrice;
        this.callback = delegatingCallback;
    }

    /**
     * The button index argument is never read, so every button of the dialog leads to the same
     * removal.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Holds the matched list entry. It starts null, so when nothing matches, found stays null
        // and no list is changed. Only one switch branch runs per click, so the shared variable is
        // never reused within a call.
        Object obj = null;
        AddPaymentDialog addPaymentFragment = this.fragment;
        i9.c_2.r(addPaymentFragment, "this$0");
        SubscriptionIncomePrice payment = this.payment;
        i9.c_2.r(payment, "$payment");
        DelegatingCallback delegatingCallback = this.callback;
        i9.c_2.r(delegatingCallback, "this$1");
        PaymentTarget paymentTarget = addPaymentFragment.subscription;
        // With no subscription target, no DeletePriceAction is built and only the price-source
        // path can act.
        if (paymentTarget != null) {
            PaymentDeletedCallback deleteAction = new PaymentDeletedCallback(delegatingCallback, 0);
            SubscriptionsViewModel viewModel = paymentTarget.owner.getViewModel();
            SubscriptionIncomeWithRelations subIncome = paymentTarget.subscription;
            i9.c_2.r(subIncome, "subIncome");
            // The DeletePriceAction receives the target's subscription and view model, the
            // payment, and a PaymentDeletedCallback that wraps this listener's delegating
            // callback.
            ac.r_2.X(x4.i_2.t(viewModel), null, 0, new DeletePriceAction(subIncome, viewModel, payment, deleteAction, null), 3);
        }
        PriceSource priceSource = addPaymentFragment.source;
        if (priceSource != null) {
            // The cast assumes every price source here is an IrregularPriceUpdater; any other
            // PriceSource type throws ClassCastException at this line.
            IrregularPriceUpdater irregularPriceUpdater = (IrregularPriceUpdater) priceSource;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            int kind = irregularPriceUpdater.kind;
            androidx.fragment.app.o_2 sourceFragment = irregularPriceUpdater.source;
            // Kind 0 selects the CustomIncomeFragment branch; every other value falls to the
            // CustomSubscriptionFragment branch.
            switch (kind) {
                case 0:
                    CustomIncomeFragment customIncomeFragment = (CustomIncomeFragment) sourceFragment;
                    List items = customIncomeFragment.getViewModel().incomePrices;
                    if (items != null) {
                        for (Object item : items) {
                            SubscriptionIncomePrice next = (SubscriptionIncomePrice) item;
                            // An entry matches only when both its id and its position equal the
                            // payment's, so two entries with the same id but positions 1 and 2 are
                            // told apart. The first match ends the loop, so at most one entry is
                            // removed.
                            if (next.getId() == payment.getId() && i9.c_2.e(next.getPosition(), payment.getPosition())) {
                                obj = item;
                                break;
                            }
                        }
                        SubscriptionIncomePrice found = (SubscriptionIncomePrice) obj;
                        if (found != null) {
                            List items2 = customIncomeFragment.getViewModel().incomePrices;
                            if (items2 != null) {
                                items2.remove(found);
                            }
                        }
                    }
                    List items3 = customIncomeFragment.getViewModel().incomePrices;
                    // Sorting is skipped for a null list and for lists of zero or one entry, where
                    // order cannot change. Income lists sort with SortComparator(3), subscription
                    // lists with SortComparator(2).
                    if (items3 != null && items3.size() > 1) {
                        ma.l_2.p1(items3, new SortComparator(3));
                    }
                    // updatePrice runs after the removal and sort, so anything it reads from the
                    // list already lacks the payment. Setting resultLiveData to Unit comes last,
                    // once the list and price are updated.
                    irregularPriceUpdater.updatePrice();
                    customIncomeFragment.getViewModel().resultLiveData.setValue(unit);
                    break;
                default:
                    CustomSubscriptionFragment customSubscriptionFragment = (CustomSubscriptionFragment) sourceFragment;
                    List items4 = customSubscriptionFragment.getViewModel().items;
                    if (items4 != null) {
                        for (Object item : items4) {
                            SubscriptionIncomePrice next2 = (SubscriptionIncomePrice) item;
                            if (next2.getId() == payment.getId() && i9.c_2.e(next2.getPosition(), payment.getPosition())) {
                                obj = item;
                                break;
                            }
                        }
                        SubscriptionIncomePrice found2 = (SubscriptionIncomePrice) obj;
                        if (found2 != null) {
                            List items5 = customSubscriptionFragment.getViewModel().items;
                            if (items5 != null) {
                                items5.remove(found2);
                            }
                        }
                    }
                    List items6 = customSubscriptionFragment.getViewModel().items;
                    if (items6 != null && items6.size() > 1) {
                        ma.l_2.p1(items6, new SortComparator(2));
                    }
                    irregularPriceUpdater.updatePrice();
                    customSubscriptionFragment.getViewModel().itemsLiveData.i(unit);
                    break;
            }
        }
        // Runs on every click, whichever branches ran, including when the dialog has neither a
        // subscription target nor a price source.
        addPaymentFragment.updateList();
    }
}
