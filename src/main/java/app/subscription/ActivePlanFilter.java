/*
 * Picks which subscription plans count as current. It sorts the plans with ItemComparator(3) and
 * checks only the first four. It keeps those with no expiry date, or whose expiry falls after a
 * cutoff two years before today's reference time. If none qualify, it returns the first two plans
 * of the unsorted input.
 */
package app.subscription;

import com.garsanor.subx.vo.PresetPlanWithCurrency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import collections.CollectionUtils2;

import util.DateUtils;

import app.coordinator.ItemComparator;

public final class ActivePlanFilter {

    public ActivePlanFilter() {
        super();
    }

    public static List filterValidPlans(List allPlans) {
        Calendar now = Calendar.getInstance();
        // 端末の今日の日付を UTC の 10:00 として基準時刻にする
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Calendar fields 1, 2 and 5 are year, month and day, read in the device's default zone;
        // fields 11 to 14 then zero the time of day before ten hours are added.
        utcCalendar.set(now.get(1), now.get(2), now.get(5));
        utcCalendar.set(11, 0);
        utcCalendar.set(12, 0);
        utcCalendar.set(13, 0);
        utcCalendar.set(14, 0);
        utcCalendar.setTimeInMillis(utcCalendar.getTimeInMillis() + 3600000 * 10);
        Iterable iterable = (Iterable)allPlans;
        List candidate = (List)(new ArrayList());
        Iterator iterator = ((Iterable)CollectionUtils2.take(4, CollectionUtils2.sortedWith(new ItemComparator(3), iterable))).iterator();
        boolean isValid = false;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                Object element;
                PresetPlanWithCurrency planWithCurrency;
                check:
                {
                    element = iterator.next();
                    planWithCurrency = (PresetPlanWithCurrency) element;
                    // A plan with no expiry date is kept without any date check.
                    if (planWithCurrency.getPresetPlan().getValidUntilDate() != null) {
                        Calendar validUntilDate = planWithCurrency.getPresetPlan().getValidUntilDate();
                        // 有効期限が基準時刻の2年前以前のプランは除外する
                        Calendar cutoff = (Calendar) utcCalendar.clone();
                        cutoff.add(1, -2);
                        if (DateUtils.compare(validUntilDate, cutoff) <= 0) {
                            isValid = false;
                            break check;
                        }
                    }
                    isValid = true;
                }
                if (isValid) {
                    candidate.add(element);
                }
            }
        }
        candidate = (List)(!candidate.isEmpty() ? candidate : null);
        // Example: if all four checked plans expired three years earlier, candidate stays empty
        // and the first two input plans come back, in input order.
        return candidate == null ? CollectionUtils2.take(2, allPlans) : candidate;
    }
}
