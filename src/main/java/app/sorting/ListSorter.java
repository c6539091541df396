package app.sorting;

import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.locale.LocaleUtils;

/**
 * Sorts a list in place with the comparator its id names: 14 plans by the date they start, 15 and
 * 16 price intervals by the date they start (an open start first), 17 services by name, 18
 * services by popularity, most popular first. Other ids leave the order as it is.
 */
public final class ListSorter {

    private ListSorter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sort(int id, List list) {
        Comparator comparator;
        switch (id) {
            case 14:
                comparator = Comparator.comparing((PresetPlanWithCurrency plan) -> plan.getPresetPlan().getValidFromDate(),
                        Comparator.nullsFirst(Comparator.<Calendar>naturalOrder()));
                break;
            case 15:
            case 16:
                comparator = Comparator.comparing(SubscriptionIncomeInterval::getDateFrom,
                        Comparator.nullsFirst(Comparator.<Calendar>naturalOrder()));
                break;
            case 17:
                comparator = Comparator.comparing((PresetSubscriptionWithRegionsAndPlans service) ->
                        service.getPresetSubscription().getName().toLowerCase(LocaleUtils.currentLocale()));
                break;
            case 18:
                comparator = Comparator.comparing((PresetSubscriptionWithRegionsAndPlans service) -> service.getPresetSubscription().getPopularity(),
                        Comparator.nullsLast(Comparator.<Long>reverseOrder()));
                break;
            default:
                return;
        }
        Collections.sort(list, comparator);
    }

    /** Sorts the list in place with the given comparator (Kotlin's MutableList.sortWith). */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        Collections.sort(list, comparator);
    }
}
