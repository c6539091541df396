/*
 * Coroutine body that looks up a currency in the view model's currencyRepository by subscriptionId
 * and hands it to selectedCurrencyData.i, unless the lookup gives null or the currency matches
 * selectedCurrencyData.d() under i9.c_2.e. create builds a fresh task with the same view model and
 * id for each new continuation, and invoke runs that copy's invokeSuspend straight through and
 * returns Unit; the body has no suspension point.
 */
package app.ui2;

import com.garsanor.subx.vo.Currency;

public final class SubscriptionUpdateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscriptionsViewModel viewModel;
    public final String subscriptionId;

    public SubscriptionUpdateTask(SubscriptionsViewModel subscriptionsViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionsViewModel;
        this.subscriptionId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SubscriptionUpdateTask(this.viewModel, this.subscriptionId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionUpdateTask task = (SubscriptionUpdateTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i9.c_2.i0(obj);
        SubscriptionsViewModel viewModel = this.viewModel;
        // A null currency leaves the selection untouched.
        Currency currency = viewModel.currencyRepository.getCurrency(this.subscriptionId);
        if (currency == null) {
            return kotlin.Unit.INSTANCE;
        }
        // Only publish when the currency actually changed
        if (i9.c_2.e(currency, viewModel.selectedCurrencyData.d())) {
            return kotlin.Unit.INSTANCE;
        }
        viewModel.selectedCurrencyData.i(currency);
        return kotlin.Unit.INSTANCE;
    }
}
