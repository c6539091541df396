/*
 * Adapts one of six IncomeDao relationship loaders to Kotlin's Function1, so it can be passed
 * where a one-argument function is expected. The constructor fixes which loader runs. invoke then
 * casts its argument to LongSparseArray, hands it to that loader on the stored dao, and returns
 * Unit.
 */
package app.dao;

import kotlin.Unit;
import androidx.collection.LongSparseArray;
import kotlin.jvm.functions.Function1;

/**
 * Forwards its argument to the IncomeDao loader picked by caseIndex and always returns Unit.INSTANCE.
 */
public final class DaoDispatchFunction implements Function1 {
    /**
     * Fixed at construction. 0 picks interval, 1 currency, 2 income price, 3 payment method and 4
     * label, each mapping to the matching loader in invoke.
     */
    public final int caseIndex;
    public final IncomeDao dao;

    public DaoDispatchFunction(IncomeDao incomeDao, int i) {
        this.caseIndex = i;
        this.dao = incomeDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The loaders' own results are ignored, and every branch returns this same Unit singleton.
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        IncomeDao incomeDao = this.dao;
        // Any index outside 0-4 loads icons. An argument that is not a LongSparseArray fails with
        // ClassCastException.
        switch (i) {
            case 0:
                incomeDao.__fetchRelationshipIncomeIntervalAsIncomeInterval((LongSparseArray) obj);
                return unit;
            case 1:
                incomeDao.__fetchRelationshipCurrencyAsCurrency((LongSparseArray) obj);
                return unit;
            case 2:
                incomeDao.__fetchRelationshipIncomePriceAsIncomePrice((LongSparseArray) obj);
                return unit;
            case 3:
                incomeDao.__fetchRelationshipPaymentMethodAsPaymentMethod((LongSparseArray) obj);
                return unit;
            case 4:
                incomeDao.__fetchRelationshipLabelAsLabel((LongSparseArray) obj);
                return unit;
            default:
                incomeDao.__fetchRelationshipIconAsIcon((LongSparseArray) obj);
                return unit;
        }
    }
}
