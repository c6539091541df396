package app.dao;

import la.n_2;
import o.d_2;
import xa.b_2;

/**
 * Forwards its argument to the IncomeDao loader picked by caseIndex and always returns n_2.a.
 */
public final class DaoDispatchFunction implements b_2 {
    public final int caseIndex;
    public final IncomeDao dao;

    public DaoDispatchFunction(IncomeDao incomeDao, int i) {
        this.caseIndex = i;
        this.dao = incomeDao;
    }

    @Override // xa.b_2
    public final Object invoke(Object obj) {
        n_2 unit = n_2.a;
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
