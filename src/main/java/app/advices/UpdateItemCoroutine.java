package app.advices;

import com.garsanor.subx.vo.Currency;

public final class UpdateItemCoroutine extends ra.i_2 implements xa.c_2 {
    public final SummaryViewModel owner;
    public final String subscriptionId;

    public UpdateItemCoroutine(SummaryViewModel owner, String subscriptionId, pa.f_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.subscriptionId = subscriptionId;
    } // end of initialization of instance

    public final pa.f_2 create(Object value, pa.f_2 completion) {
        return new UpdateItemCoroutine(this.owner, this.subscriptionId, completion);
    }

    public final Object invoke(Object o1, Object o2) {
        UpdateItemCoroutine updateItemCoroutine = (UpdateItemCoroutine) create((id.b0_2) o1,
                (pa.f_2) o2);
        la.n_2 unit = la.n_2.a;
        updateItemCoroutine.invokeSuspend(unit);
        return unit;
    } // end of invoke()

    public final Object invokeSuspend(Object result) {
        qa.a_2 suspendOrReturn = qa.a_2.COROUTINE_SUSPENDED;
        i9.c_2.i0(result);
        SummaryViewModel viewModel = owner;
        Currency currency = viewModel.currencyRepository.findByName(this.subscriptionId);
        if (currency != null) {
            if (!i9.c_2.e(currency, viewModel.targetCurrency.d())) {
                viewModel.targetCurrency.i(currency);
            }
        }
        return la.n_2.a;
    } // end of invokeSuspend()
}
