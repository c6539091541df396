/*
 * Adapts SubscriptionDao's relationship fetch methods to a one-argument Kotlin function. invoke
 * casts its argument to o.d_2 and passes it to the fetch method chosen by kind, then returns Unit.
 */
package app.dao;

public final class MapConsumer implements kotlin.jvm.functions.Function1 {
    // Selects which relationship this consumer fetches.
    public final int kind;
    public final SubscriptionDao target;

    public MapConsumer(SubscriptionDao subscriptionDao, int kind) {
        this.kind = kind;
        this.target = subscriptionDao;
    }

    /**
     * Kinds 0 to 7 map to fetchCurrencies, fetchLabels, fetchPrices, fetchPaymentMethods,
     * fetchIntervals, fetchPresetPlans, fetchIcons and fetchPresetRegions in turn; any other kind
     * runs fetchPresetSubscriptions, and an argument of another type fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        SubscriptionDao subscriptionDao = this.target;
        switch (kind) {
            case 0:
                subscriptionDao.fetchCurrencies((o.d_2) obj);
                return unit;
            case 1:
                subscriptionDao.fetchLabels((o.d_2) obj);
                return unit;
            case 2:
                subscriptionDao.fetchPrices((o.d_2) obj);
                return unit;
            case 3:
                subscriptionDao.fetchPaymentMethods((o.d_2) obj);
                return unit;
            case 4:
                subscriptionDao.fetchIntervals((o.d_2) obj);
                return unit;
            case 5:
                subscriptionDao.fetchPresetPlans((o.d_2) obj);
                return unit;
            case 6:
                subscriptionDao.fetchIcons((o.d_2) obj);
                return unit;
            case 7:
                subscriptionDao.fetchPresetRegions((o.d_2) obj);
                return unit;
            default:
                subscriptionDao.fetchPresetSubscriptions((o.d_2) obj);
                return unit;
        }
    }
}
