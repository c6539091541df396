package app.home;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.garsanor.subx.vo.Currency2;

/* Looks up the currency by code and makes it the base currency if it changed. */
public final class SelectItemCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl implements kotlin.jvm.functions.Function2 {
    public final OverviewViewModel viewModel;
    public final String currencyCode;

    public SelectItemCoroutine(OverviewViewModel overviewViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = overviewViewModel;
        this.currencyCode = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectItemCoroutine(this.viewModel, this.currencyCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SelectItemCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        OverviewViewModel overviewViewModel = this.viewModel;
        String str = this.currencyCode;
        // An unknown code yields null and leaves the base currency untouched.
        Currency2 currency2 = overviewViewModel.currencyRepository.getCurrency(str);
        // setValue is skipped when the looked-up currency equals the current one. This keeps
        // baseCurrencyLive observers from getting an update that changes nothing.
        if (currency2 != null && !kotlin.jvm.internal.Intrinsics.areEqual(currency2, overviewViewModel.baseCurrencyLive.getValue())) {
            overviewViewModel.baseCurrencyLive.setValue(currency2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
