/*
 * Coroutine body that looks up a currency for billId in the view model's currencies map. When one
 * exists and differs from selectedCurrency.d(), it passes it to selectedCurrency.i(). It never
 * suspends.
 */
package app.bills;

import com.garsanor.subx.vo.Currency;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BillRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillsViewModel viewModel;
    public final String billId;

    public BillRefreshCoroutine(BillsViewModel viewModel, String billId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.billId = billId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BillRefreshCoroutine(viewModel, billId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create builds a fresh instance per call, and the body runs synchronously to completion,
        // so Unit is returned directly.
        BillRefreshCoroutine coroutine = (BillRefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Unit unit = Unit.INSTANCE;
        BillsViewModel viewModel = this.viewModel;
        Currency currency = viewModel.currencies.get(billId);
        // A missing map entry yields null and leaves the selection untouched; an equal currency is
        // not pushed again.
        if (currency != null && !Objects.equals(currency, viewModel.selectedCurrency.d())) {
            viewModel.selectedCurrency.i(currency);
        }
        return unit;
    }
}
