package app.dao;

import kotlin.Unit;
import o.d_2;
import kotlin.jvm.functions.Function1;

/**
 * Forwards its argument to the IncomeDao loader picked by caseIndex and always returns Unit.INSTANCE.
 */
public final class DaoDispatchFunction implements Function1 {
    public final int caseIndex;
    public final IncomeDao dao;

    public DaoDispatchFunction(IncomeDao incomeDao, int i) {
        this.caseIndex = i;
        this.dao = incomeDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        IncomeDao incomeDao = this.dao;
        // Any index outside 0-4 loads icons. An argument that is not a d_2 fails with
        // ClassCastException.
        switch (i) {
            case 0:
                incomeDao.loadIntervals((d_2) obj);
                return unit;
            case 1:
                incomeDao.loadCurrencies((d_2) obj);
                return unit;
            case 2:
                incomeDao.loadPrices((d_2) obj);
                return unit;
            case 3:
                incomeDao.loadPaymentMethods((d_2) obj);
                return unit;
            case 4:
                incomeDao.loadLabels((d_2) obj);
                return unit;
            default:
                incomeDao.loadIcons((d_2) obj);
                return unit;
        }
    }
}
