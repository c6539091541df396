package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The total sheet's observers, picked by id: 0 and 1 (the exchange-rate date parameters) show the
 * rate date again, 2 and 3 (the subscriptions and the incomes) recompute the totals.
 */
public final class TotalDetailedObserver implements Function1 {
    public final TotalDetailedBottomSheet sheet;
    public final int id;

    public TotalDetailedObserver(TotalDetailedBottomSheet sheet, int id) {
        this.sheet = sheet;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.id == 0 || this.id == 1) {
            TotalDetailedBottomSheet.updateExchangeRateDate(this.sheet);
        } else {
            TotalDetailedBottomSheet.updateTotals(this.sheet);
        }
        return Unit.INSTANCE;
    }
}
