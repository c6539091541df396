/*
 * Adapts a PresetDao load method to a Kotlin one-argument function. The kind fixed at construction
 * picks the method, and invoke casts its argument to d_2, passes it on and always returns Unit.
 */
package app.dao;

import o.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDispatchFunction implements Function1 {
    // Selects which PresetDao method receives the argument.
    public final int kind;
    public final PresetDao handler;

    public EventDispatchFunction(PresetDao presetDao, int i) {
        this.kind = i;
        this.handler = presetDao;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PresetDao presetDao = this.handler;
        // Kinds 0 to 4 each select one method. Every other value, negative or above 4, reaches
        // loadRegionsBySubscription, so kind 9 behaves like kind 5.
        switch (kind) {
            case 0:
                presetDao.loadPlansByRegion((d_2) obj);
                return unit;
            case 1:
                presetDao.loadCurrencies((d_2) obj);
                return unit;
            case 2:
                presetDao.loadRegionsById((d_2) obj);
                return unit;
            case 3:
                presetDao.loadSubscriptionsById((d_2) obj);
                return unit;
            case 4:
                presetDao.loadIcons((d_2) obj);
                return unit;
            default:
                presetDao.loadRegionsBySubscription((d_2) obj);
                return unit;
        }
    }
}
