package app.ui2;

import com.garsanor.subx.vo.Currency;

/**
 * Loads the currency for subscriptionId and posts it to selectedCurrencyData when it differs.
 */
public final class SubscriptionUpdateTask extends ra.i_2 implements xa.c_2 {
    public final SubscriptionsViewModel viewModel;
    public final String subscriptionId;

    public SubscriptionUpdateTask(SubscriptionsViewModel subscriptionsViewModel, String str, pa.f_2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionsViewModel;
        this.subscriptionId = str;
    }

    @Override
    public final pa.f_2 create(Object obj, pa.f_2 continuation) {
        // The first argument is ignored; each call builds a fresh task with the given
        // continuation.
        return new SubscriptionUpdateTask(this.viewModel, this.subscriptionId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped; unit is always returned.
        SubscriptionUpdateTask task = (SubscriptionUpdateTask) create((id.b0_2) obj, (pa.f_2) obj2);
        la.n_2 unit = la.n_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i9.c_2.i0(obj);
        SubscriptionsViewModel viewModel = this.viewModel;
        Currency currency = viewModel.currencyRepository.getCurrency(this.subscriptionId);
        // Without a currency, selectedCurrencyData keeps its old value.
        if (currency == null) {
            return la.n_2.a;
        }
        // Only publish when the currency actually changed
        if (i9.c_2.e(currency, viewModel.selectedCurrencyData.d())) {
            return la.n_2.a;
        }
        viewModel.selectedCurrencyData.i(currency);
        return la.n_2.a;
    }
}
