package app.home;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.garsanor.subx.vo.Currency;

/* Looks up the currency by code and makes it the base currency if it changed. */
public final class SelectItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverviewViewModel viewModel;
    public final String currencyCode;

    public SelectItemCoroutine(OverviewViewModel overviewViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = overviewViewModel;
        this.currencyCode = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectItemCoroutine(this.viewModel, this.currencyCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SelectItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        OverviewViewModel overviewViewModel = this.viewModel;
        String str = this.currencyCode;
        // An unknown code yields null and leaves the base currency untouched.
        Currency currency2 = overviewViewModel.currencyRepository.getCurrency(str);
        // postValue (this runs on the IO dispatcher) is skipped when the looked-up currency equals
        // the current one. This keeps baseCurrencyLive observers from getting an update that changes nothing.
        if (currency2 != null && !Intrinsics.areEqual(currency2, overviewViewModel.baseCurrencyLive.getValue())) {
            overviewViewModel.baseCurrencyLive.postValue(currency2);
        }
        return Unit.INSTANCE;
    }
}
