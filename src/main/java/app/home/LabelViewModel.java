package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the month totals sheet does when the data it shows changes: kinds 0 and 1 (the exchange
 * rate dates) refresh the rates note, kinds 2 and 3 (subscriptions, incomes) rebuild the sheet.
 */
public final class LabelViewModel implements Function1<Object, Unit> {
    public final HomeTotalDetailedBottomSheet sheet;
    public final int kind;

    public LabelViewModel(HomeTotalDetailedBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        if (this.kind <= 1) {
            HomeTotalDetailedBottomSheet.updateExchangeRateDate(this.sheet);
        } else {
            this.sheet.refreshCalendar();
        }
        return Unit.INSTANCE;
    }
}
