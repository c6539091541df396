/*
 * One Comparator class that holds thirty unrelated orderings and picks one by the kind fixed at
 * construction. Most kinds cast both arguments to a domain type and pass a date, a name or another
 * key to c_2.w with a and b in that order. A few reverse the order by passing b first. The rest
 * compare Google Play services objects, views, reflected methods or plain Comparables directly.
 * Arguments of the wrong type throw ClassCastException, and any kind outside 0 to 28 falls to the
 * toString branch.
 */
package app.ui2;

import android.view.View;

import com.garsanor.subx.vo.Bill;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.garsanor.subx.vo.SubscriptionIncomePrice;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import fb.k0_2;
import i9.c_2;
import kb.y0_2;
import kb.z0_2;
import xc.g0_2;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Locale;

public final class SortComparator implements Comparator {
    /**
     * A shared instance using kind 28, the branch that defers to y0_2.b.
     */
    public static final SortComparator DEFAULT = new SortComparator(28);
    /**
     * Fixed for each instance, and the only thing that decides which branch compare takes.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Passes b before a, which reverses the Bill date order that kind 10 produces;
                // kind 12 does the same.
                return c_2.w(((Bill) b).getDate(), ((Bill) a).getDate());
            case 1:
                // Kinds 1 to 4 all order SubscriptionIncomePrice values by date in the same way.
                return c_2.w(((SubscriptionIncomePrice) a).getDate(), ((SubscriptionIncomePrice) b).getDate());
            case 2:
                return c_2.w(((SubscriptionIncomePrice) a).getDate(), ((SubscriptionIncomePrice) b).getDate());
            case 3:
                return c_2.w(((SubscriptionIncomePrice) a).getDate(), ((SubscriptionIncomePrice) b).getDate());
            case 4:
                return c_2.w(((SubscriptionIncomePrice) a).getDate(), ((SubscriptionIncomePrice) b).getDate());
            case 5:
                // Names are lowercased with Locale.ROOT, so letter case is ignored and the result
                // does not depend on the device locale, such as the Turkish rules for dotted and
                // dotless i.
                return c_2.w(((PresetSubscriptionWithRegionsAndPlans) a).getPresetSubscription().getName().toLowerCase(Locale.ROOT), ((PresetSubscriptionWithRegionsAndPlans) b).getPresetSubscription().getName().toLowerCase(Locale.ROOT));
            case 6:
                // Kinds 6, 7 and 18 share this ordering by the plan's valid-from date; kinds 8, 9,
                // 19 and 20 likewise share the interval start date below.
                return c_2.w(((PresetPlanWithCurrency) a).getPresetPlan().getValidFromDate(), ((PresetPlanWithCurrency) b).getPresetPlan().getValidFromDate());
            case 7:
                return c_2.w(((PresetPlanWithCurrency) a).getPresetPlan().getValidFromDate(), ((PresetPlanWithCurrency) b).getPresetPlan().getValidFromDate());
            case 8:
                return c_2.w(((SubscriptionIncomeInterval) a).getDateFrom(), ((SubscriptionIncomeInterval) b).getDateFrom());
            case 9:
                return c_2.w(((SubscriptionIncomeInterval) a).getDateFrom(), ((SubscriptionIncomeInterval) b).getDateFrom());
            case 10:
                return c_2.w(((Bill) a).getDate(), ((Bill) b).getDate());
            case 11:
                // Kinds 11, 16 and 17 order by the date of the wrapped bill.
                return c_2.w(((BillWithSubscription) a).getBill().getDate(), ((BillWithSubscription) b).getBill().getDate());
            case 12:
                return c_2.w(((Bill) b).getDate(), ((Bill) a).getDate());
            case 13:
                return c_2.w(((Currency) a).getName(), ((Currency) b).getName());
            case 14:
                SubscriptionStatus status = ((SubscriptionIncomeWithRelations) b).getStatus();
                SubscriptionStatus subscriptionStatus = SubscriptionStatus.INACTIVE;
                boolean secondActive = status != subscriptionStatus;
                boolean firstActive = true;
                // Each flag is true unless the status is INACTIVE, and the flags go in as (b, a).
                // For example, an active a and an inactive b pass (false, true), the reverse of
                // comparing a first.
                if (((SubscriptionIncomeWithRelations) a).getStatus() == subscriptionStatus) {
                    firstActive = false;
                }
                return c_2.w(secondActive, firstActive);
            case 15:
                return c_2.w(((SubscriptionIncomeWithRelations) a).getName(), ((SubscriptionIncomeWithRelations) b).getName());
            case 16:
                return c_2.w(((BillWithSubscription) a).getBill().getDate(), ((BillWithSubscription) b).getBill().getDate());
            case 17:
                return c_2.w(((BillWithSubscription) a).getBill().getDate(), ((BillWithSubscription) b).getBill().getDate());
            case 18:
                return c_2.w(((PresetPlanWithCurrency) a).getPresetPlan().getValidFromDate(), ((PresetPlanWithCurrency) b).getPresetPlan().getValidFromDate());
            case 19:
                return c_2.w(((SubscriptionIncomeInterval) a).getDateFrom(), ((SubscriptionIncomeInterval) b).getDateFrom());
            case 20:
                return c_2.w(((SubscriptionIncomeInterval) a).getDateFrom(), ((SubscriptionIncomeInterval) b).getDateFrom());
            case 21:
                // Compares the scope URI strings lexicographically.
                return ((Scope) a).getScopeUri().compareTo(((Scope) b).getScopeUri());
            case 22:
                ActivityTransition activityTransition = (ActivityTransition) a;
                ActivityTransition activityTransition2 = (ActivityTransition) b;
                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(activityTransition2);
                int activityType1 = activityTransition.getActivityType();
                int activityType2 = activityTransition2.getActivityType();
                // Orders by activity type first and breaks ties by transition type, both
                // ascending. For example, (3, 1) against (3, 0) returns 1, and two equal pairs
                // return 0.
                if (activityType1 != activityType2) {
                    if (activityType1 < activityType2) {
                        return -1;
                    }
                    return 1;
                } else {
                    int transitionType1 = activityTransition.getTransitionType();
                    int transitionType2 = activityTransition2.getTransitionType();
                    if (transitionType1 == transitionType2) {
                        return 0;
                    }
                    return transitionType1 < transitionType2 ? -1 : 1;
                }
            case 23:
                DetectedActivity detectedActivity = (DetectedActivity) a;
                DetectedActivity detectedActivity2 = (DetectedActivity) b;
                Preconditions.checkNotNull(detectedActivity);
                Preconditions.checkNotNull(detectedActivity2);
                // Confidence is compared b to a, so higher confidence sorts first.
                int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
                // Ties fall back to activity type ascending, with any type above 22 or below 0
                // treated as 4. For example, equal confidences with types 30 and 2 compare 4 to 2
                // and return a positive value.
                return compareTo == 0 ? Integer.valueOf((detectedActivity.getType() > 22 || detectedActivity.getType() < 0) ? 4 : detectedActivity.getType()).compareTo(Integer.valueOf((detectedActivity2.getType() > 22 || detectedActivity2.getType() < 0) ? 4 : detectedActivity2.getType())) : compareTo;
            case 24:
                // Orders views by their top edge: tops of 120 and 40 give 80, which places the
                // second view first.
                return ((View) a).getTop() - ((View) b).getTop();
            case 25:
                // Uses the elements' own natural ordering; arguments that are not Comparable throw
                // ClassCastException.
                return ((Comparable) a).compareTo((Comparable) b);
            case 26:
                Method method = (Method) a;
                c_2.m(method, "it");
                String name = method.getName();
                Method method2 = (Method) b;
                c_2.m(method2, "it");
                return c_2.w(name, method2.getName());
            case 27:
                return c_2.w(((k0_2) a).getName(), ((k0_2) b).getName());
            case 28:
                Integer result = y0_2.b((z0_2) a, (z0_2) b);
                // A null result from y0_2.b is treated as equal and returns 0.
                if (result != null) {
                    return result.intValue();
                }
                return 0;
            default:
                // Every kind not matched above, whether above 28 or negative, compares the two
                // values by their toString text.
                return c_2.w(((g0_2) a).toString(), ((g0_2) b).toString());
        }
    }
}
