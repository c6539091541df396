/*
 * A Kotlin suspend lambda that looks up a Currency by name in the view model's currency repository
 * and, when one is found, makes it the target currency. create builds a fresh instance bound to a
 * new continuation, invoke creates one and runs it at once, and invokeSuspend does the work.
 * invokeSuspend contains no suspension point.
 */
package app.advices;

import com.garsanor.subx.vo.Currency;

public final class UpdateItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SummaryViewModel owner;
    public final String subscriptionId;

    /**
     * The arity of 2 passed to super matches Function2: a coroutine scope and a continuation.
     */
    public UpdateItemCoroutine(SummaryViewModel owner, String subscriptionId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.subscriptionId = subscriptionId;
    } // end of initialization of instance

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new UpdateItemCoroutine(this.owner, this.subscriptionId, completion);
    }

    public final Object invoke(Object o1, Object o2) {
        UpdateItemCoroutine updateItemCoroutine = (UpdateItemCoroutine) create((kotlinx.coroutines.CoroutineScope) o1,
                (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateItemCoroutine.invokeSuspend(unit);
        return unit;
    } // end of invoke()

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendOrReturn = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(result);
        SummaryViewModel viewModel = owner;
        // subscriptionId is used as the currency name for the lookup. A null result leaves
        // targetCurrency unchanged.
        Currency currency = viewModel.currencyRepository.findByName(this.subscriptionId);
        if (currency != null) {
            // targetCurrency is set only when this check against its current value fails, so a
            // matching currency leaves it untouched.
            if (!i9.c_2.e(currency, viewModel.targetCurrency.getValue())) {
                viewModel.targetCurrency.setValue(currency);
            }
        }
        return kotlin.Unit.INSTANCE;
    } // end of invokeSuspend()
}
