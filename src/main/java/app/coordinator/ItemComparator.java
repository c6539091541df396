/*
 * Orders pairs of values for sorting. The sort key given at construction picks both the item type
 * the two arguments are cast to and the field that is compared. Each case casts both arguments
 * without checking, so passing the wrong type for the key throws ClassCastException. Most cases
 * hand the two extracted values to KotlinHelpers.compareValues with the first argument's value
 * first; cases that pass the second argument's value first reverse that order. Keys below 0 or
 * above 28 fall to the default name comparison, and several keys share identical logic.
 */
package app.coordinator;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.PriceIncreaseItem;
import com.garsanor.subx.vo.RegionScorePercentile;
import com.garsanor.subx.vo.StartTipState;
import com.garsanor.subx.vo.StatsItem;
import com.garsanor.subx.vo.SubscriptionIncomeWithBills;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.PresetPlanWithRelations;

import viewcompat.ViewRegistry;
import androidx.core.view.ViewCompat;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

import app.news.LanguageItem;
import app.locale.LocaleUtils;
import recycler.ItemOrder;
import recycler.ItemPosition;
import runtime.KotlinHelpers;
import android.util.Pair;

public final class ItemComparator implements Comparator {

    // Selects which item type is compared and in which order
    public final int sortKey;

    /**
     * The key is fixed for the comparator's lifetime. Any int is accepted, and values outside 0 to
     * 28 use the default branch.
     */
    public ItemComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int sortKey = this.sortKey;
        int i;
        switch (sortKey) {
            // Higher Z sorts first. For Z values 4 and 2 the result is -1, so the view at 4 comes
            // before the one at 2. Equal Z gives 0, and a NaN Z also gives 0 because both tests
            // are false.
            case 0:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewRegistry.weakViews;
                float firstZ = ViewCompat.getZ(view);
                float secondZ = ViewCompat.getZ(view2);
                if (firstZ > secondZ) {
                    return -1;
                }
                return firstZ < secondZ ? 1 : 0;
            case 1:
                ItemOrder itemOrder = (ItemOrder) obj;
                ItemOrder itemOrder2 = (ItemOrder) obj2;
                // Ascending by position: positions 5 and 2 give 3, placing the second item first.
                return itemOrder.position - itemOrder2.position;
            case 2:
                ItemPosition itemPosition = (ItemPosition) obj;
                ItemPosition itemPosition2 = (ItemPosition) obj2;
                RecyclerView recyclerView = itemPosition.recyclerView;
                // Items whose recyclerView is null sort after items that have one. When both or
                // neither have one, the comparison continues.
                if ((recyclerView == null) != (itemPosition2.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean pinned = itemPosition.pinned;
                if (pinned == itemPosition2.pinned) {
                    // Within the same pinned state, the larger group comes first: group 1 against
                    // group 3 gives 3 - 1 = 2, placing the group-3 item first. Equal groups fall
                    // back to ascending index.
                    int groupDiff = itemPosition2.group - itemPosition.group;
                    if (groupDiff == 0) {
                        int indexDiff = itemPosition.index - itemPosition2.index;
                        return indexDiff;
                    }
                    return groupDiff;
                }
                // Pinned items sort before unpinned ones regardless of group or index.
                return pinned ? -1 : 1;
            case 3:
                PresetPlanWithCurrency presetPlanWithCurrency = (PresetPlanWithCurrency) obj;
                PresetPlanWithCurrency presetPlanWithCurrency2 = (PresetPlanWithCurrency) obj2;
                // Orders by the validFromDate of each preset plan; keys 12 and 13 use the same
                // comparison.
                i = KotlinHelpers.compareValues(presetPlanWithCurrency.getPresetPlan().getValidFromDate(), presetPlanWithCurrency2.getPresetPlan().getValidFromDate());
                return i;
            case 4:
                RegionScorePercentile regionScorePercentile = (RegionScorePercentile) obj;
                RegionScorePercentile regionScorePercentile2 = (RegionScorePercentile) obj2;
                // Orders by percentile; keys 15 and 26 repeat this.
                return KotlinHelpers.compareValues(regionScorePercentile.getPercentile(), regionScorePercentile2.getPercentile());
            case 5:
                PresetPlanWithRelations presetPlanWithRelations = (PresetPlanWithRelations) obj;
                PresetPlanWithRelations presetPlanWithRelations2 = (PresetPlanWithRelations) obj2;
                // Compares the popularity reached through the region, the subscription wrapper and
                // the subscription. Key 19 is identical, while key 22 reads popularity straight
                // from the subscription.
                return KotlinHelpers.compareValues(presetPlanWithRelations.getPresetRegion().getPresetSubscription().getPresetSubscription().getPopularity(), presetPlanWithRelations2.getPresetRegion().getPresetSubscription().getPresetSubscription().getPopularity());
            case 6:
                BillWithSubscription billWithSubscription = (BillWithSubscription) obj;
                BillWithSubscription billWithSubscription2 = (BillWithSubscription) obj2;
                // Orders bills by date; keys 23 and 24 are identical.
                return KotlinHelpers.compareValues(billWithSubscription.getBill().getDate(), billWithSubscription2.getBill().getDate());
            case 7:
                SubscriptionIncomeWithRelations subscriptionIncomeWithRelations = (SubscriptionIncomeWithRelations) obj;
                SubscriptionIncomeWithRelations subscriptionIncomeWithRelations2 = (SubscriptionIncomeWithRelations) obj2;
                Context appContext = SubXApp.appContext;
                // Names are lowercased with the locale from LocaleUtils before comparing, so the
                // order ignores case: "Beta" and "alpha" compare as "beta" and "alpha".
                String lowerCase = subscriptionIncomeWithRelations.getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = subscriptionIncomeWithRelations2.getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase, lowerCase2);
                return i;
            case 8:
                // Same comparison as key 7.
                SubscriptionIncomeWithRelations subscriptionIncomeWithRelations3 = (SubscriptionIncomeWithRelations) obj;
                SubscriptionIncomeWithRelations subscriptionIncomeWithRelations4 = (SubscriptionIncomeWithRelations) obj2;
                Context appContext2 = SubXApp.appContext;
                String lowerCase3 = subscriptionIncomeWithRelations3.getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                String lowerCase4 = subscriptionIncomeWithRelations4.getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase3, lowerCase4);
                return i;
            case 9:
                PresetRegionWithPresetSubscription presetRegionWithPresetSubscription = (PresetRegionWithPresetSubscription) obj;
                PresetRegionWithPresetSubscription presetRegionWithPresetSubscription2 = (PresetRegionWithPresetSubscription) obj2;
                // Subscription names are compared as given, without lowercasing, unlike keys 7 and
                // 17.
                return KotlinHelpers.compareValues(presetRegionWithPresetSubscription.getPresetSubscription().getPresetSubscription().getName(), presetRegionWithPresetSubscription2.getPresetSubscription().getPresetSubscription().getName());
            case 10:
                PresetPlanWithRelations presetPlanWithRelations3 = (PresetPlanWithRelations) obj;
                PresetPlanWithRelations presetPlanWithRelations4 = (PresetPlanWithRelations) obj2;
                // The second argument's date is passed first, so the order is the reverse of key
                // 3's.
                return KotlinHelpers.compareValues(presetPlanWithRelations4.getPresetPlan().getValidFromDate(), presetPlanWithRelations3.getPresetPlan().getValidFromDate());
            case 11:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Only the first element of each pair, cast to Calendar, is compared; second
                // elements never affect the order.
                return KotlinHelpers.compareValues((Calendar) pair.first, (Calendar) pair2.first);
            case 12:
                PresetPlanWithCurrency presetPlanWithCurrency3 = (PresetPlanWithCurrency) obj;
                PresetPlanWithCurrency presetPlanWithCurrency4 = (PresetPlanWithCurrency) obj2;
                return KotlinHelpers.compareValues(presetPlanWithCurrency3.getPresetPlan().getValidFromDate(), presetPlanWithCurrency4.getPresetPlan().getValidFromDate());
            case 13:
                PresetPlanWithCurrency presetPlanWithCurrency5 = (PresetPlanWithCurrency) obj;
                PresetPlanWithCurrency presetPlanWithCurrency6 = (PresetPlanWithCurrency) obj2;
                return KotlinHelpers.compareValues(presetPlanWithCurrency5.getPresetPlan().getValidFromDate(), presetPlanWithCurrency6.getPresetPlan().getValidFromDate());
            case 14:
                PriceIncreaseItem priceIncreaseItem = (PriceIncreaseItem) obj;
                PriceIncreaseItem priceIncreaseItem2 = (PriceIncreaseItem) obj2;
                // Arguments are swapped, so items come in the reverse of their start dates' order.
                return KotlinHelpers.compareValues(priceIncreaseItem2.getPriceIncreaseStartDate(), priceIncreaseItem.getPriceIncreaseStartDate());
            case 15:
                RegionScorePercentile regionScorePercentile3 = (RegionScorePercentile) obj;
                RegionScorePercentile regionScorePercentile4 = (RegionScorePercentile) obj2;
                return KotlinHelpers.compareValues(regionScorePercentile3.getPercentile(), regionScorePercentile4.getPercentile());
            case 16:
                StartTipState startTipState = (StartTipState) obj;
                StartTipState startTipState2 = (StartTipState) obj2;
                // Compares the completed values of the two tip states.
                return KotlinHelpers.compareValues(startTipState.getCompleted(), startTipState2.getCompleted());
            case 17:
                SubscriptionIncomeWithBills subscriptionIncomeWithBills = (SubscriptionIncomeWithBills) obj;
                SubscriptionIncomeWithBills subscriptionIncomeWithBills2 = (SubscriptionIncomeWithBills) obj2;
                Context appContext3 = SubXApp.appContext;
                // Same case-insensitive name ordering as key 7, but the name comes from the
                // subscription returned by getSub. Keys 18, 27 and 28 repeat it.
                String lowerCase5 = subscriptionIncomeWithBills.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                String lowerCase6 = subscriptionIncomeWithBills2.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase5, lowerCase6);
                return i;
            case 18:
                SubscriptionIncomeWithBills subscriptionIncomeWithBills3 = (SubscriptionIncomeWithBills) obj;
                SubscriptionIncomeWithBills subscriptionIncomeWithBills4 = (SubscriptionIncomeWithBills) obj2;
                Context appContext4 = SubXApp.appContext;
                String lowerCase7 = subscriptionIncomeWithBills3.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase7, "toLowerCase(...)");
                String lowerCase8 = subscriptionIncomeWithBills4.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase8, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase7, lowerCase8);
                return i;
            case 19:
                PresetPlanWithRelations presetPlanWithRelations5 = (PresetPlanWithRelations) obj;
                PresetPlanWithRelations presetPlanWithRelations6 = (PresetPlanWithRelations) obj2;
                return KotlinHelpers.compareValues(presetPlanWithRelations5.getPresetRegion().getPresetSubscription().getPresetSubscription().getPopularity(), presetPlanWithRelations6.getPresetRegion().getPresetSubscription().getPresetSubscription().getPopularity());
            case 20:
                PresetPlanWithRelations presetPlanWithRelations7 = (PresetPlanWithRelations) obj;
                PresetPlanWithRelations presetPlanWithRelations8 = (PresetPlanWithRelations) obj2;
                // Each plan's effective date is its lastUpdateDiscount, read as epoch milliseconds
                // into a new Calendar, or its validFromDate when that is null. Example: a plan
                // with lastUpdateDiscount 86400000 is compared as one day past the epoch, whatever
                // its validFromDate.
                Number lastUpdateDiscount = presetPlanWithRelations8.getPresetPlan().getLastUpdateDiscount();
                Calendar instance;
                if (lastUpdateDiscount != null) {
                    long discountMillis = lastUpdateDiscount.longValue();
                    instance = Calendar.getInstance();
                    instance.setTimeInMillis(discountMillis);
                } else {
                    instance = null;
                }
                // This fallback only applies after a null discount, since a non-null discount
                // always yields a new Calendar.
                if (instance == null) {
                    instance = presetPlanWithRelations8.getPresetPlan().getValidFromDate();
                }
                Number lastUpdateDiscount2 = presetPlanWithRelations7.getPresetPlan().getLastUpdateDiscount();
                Calendar instance2;
                if (lastUpdateDiscount2 != null) {
                    long discountMillis2 = lastUpdateDiscount2.longValue();
                    instance2 = Calendar.getInstance();
                    instance2.setTimeInMillis(discountMillis2);
                } else {
                    instance2 = null;
                }
                if (instance2 == null) {
                    instance2 = presetPlanWithRelations7.getPresetPlan().getValidFromDate();
                }
                // The second argument's date is passed first, so the order is the reverse of the
                // effective dates' order.
                return KotlinHelpers.compareValues(instance, instance2);
            case 21:
                PriceIncreaseItem priceIncreaseItem3 = (PriceIncreaseItem) obj;
                PriceIncreaseItem priceIncreaseItem4 = (PriceIncreaseItem) obj2;
                // Same pattern as key 20. It uses the previous plan's lastUpdatePriceIncrease,
                // falls back to the item's price increase start date, and again passes the second
                // argument's date first.
                Number lastUpdatePriceIncrease = priceIncreaseItem4.getPreviousPlan().getPresetPlan().getLastUpdatePriceIncrease();
                Calendar instance3;
                if (lastUpdatePriceIncrease != null) {
                    long priceIncreaseMillis = lastUpdatePriceIncrease.longValue();
                    instance3 = Calendar.getInstance();
                    instance3.setTimeInMillis(priceIncreaseMillis);
                } else {
                    instance3 = null;
                }
                if (instance3 == null) {
                    instance3 = priceIncreaseItem4.getPriceIncreaseStartDate();
                }
                Number lastUpdatePriceIncrease2 = priceIncreaseItem3.getPreviousPlan().getPresetPlan().getLastUpdatePriceIncrease();
                Calendar instance4;
                if (lastUpdatePriceIncrease2 != null) {
                    long priceIncreaseMillis2 = lastUpdatePriceIncrease2.longValue();
                    instance4 = Calendar.getInstance();
                    instance4.setTimeInMillis(priceIncreaseMillis2);
                } else {
                    instance4 = null;
                }
                if (instance4 == null) {
                    instance4 = priceIncreaseItem3.getPriceIncreaseStartDate();
                }
                return KotlinHelpers.compareValues(instance3, instance4);
            case 22:
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = (PresetSubscriptionWithRegionsAndPlans) obj;
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans2 = (PresetSubscriptionWithRegionsAndPlans) obj2;
                // Here popularity is read straight from the subscription, without going through a
                // plan or region.
                return KotlinHelpers.compareValues(presetSubscriptionWithRegionsAndPlans.getPresetSubscription().getPopularity(), presetSubscriptionWithRegionsAndPlans2.getPresetSubscription().getPopularity());
            case 23:
                BillWithSubscription billWithSubscription3 = (BillWithSubscription) obj;
                BillWithSubscription billWithSubscription4 = (BillWithSubscription) obj2;
                return KotlinHelpers.compareValues(billWithSubscription3.getBill().getDate(), billWithSubscription4.getBill().getDate());
            case 24:
                BillWithSubscription billWithSubscription5 = (BillWithSubscription) obj;
                BillWithSubscription billWithSubscription6 = (BillWithSubscription) obj2;
                return KotlinHelpers.compareValues(billWithSubscription5.getBill().getDate(), billWithSubscription6.getBill().getDate());
            case 25:
                LanguageItem languageItem = (LanguageItem) obj;
                LanguageItem languageItem2 = (LanguageItem) obj2;
                // Language items compare their name fields as given, without lowercasing.
                return KotlinHelpers.compareValues(languageItem.name, languageItem2.name);
            case 26:
                RegionScorePercentile regionScorePercentile5 = (RegionScorePercentile) obj;
                RegionScorePercentile regionScorePercentile6 = (RegionScorePercentile) obj2;
                return KotlinHelpers.compareValues(regionScorePercentile5.getPercentile(), regionScorePercentile6.getPercentile());
            case 27:
                SubscriptionIncomeWithBills subscriptionIncomeWithBills5 = (SubscriptionIncomeWithBills) obj;
                SubscriptionIncomeWithBills subscriptionIncomeWithBills6 = (SubscriptionIncomeWithBills) obj2;
                Context appContext5 = SubXApp.appContext;
                String lowerCase9 = subscriptionIncomeWithBills5.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase9, "toLowerCase(...)");
                String lowerCase10 = subscriptionIncomeWithBills6.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase10, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase9, lowerCase10);
                return i;
            case 28:
                SubscriptionIncomeWithBills subscriptionIncomeWithBills7 = (SubscriptionIncomeWithBills) obj;
                SubscriptionIncomeWithBills subscriptionIncomeWithBills8 = (SubscriptionIncomeWithBills) obj2;
                Context appContext6 = SubXApp.appContext;
                String lowerCase11 = subscriptionIncomeWithBills7.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase11, "toLowerCase(...)");
                String lowerCase12 = subscriptionIncomeWithBills8.getSub().getName().toLowerCase(LocaleUtils.getCurrentLocale());
                KotlinHelpers.checkNotNullExpressionValue(lowerCase12, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase11, lowerCase12);
                return i;
            default:
                // The default branch handles every key not listed above. It lowercases with
                // Locale.ROOT, so this case-insensitive order does not depend on the current
                // locale, unlike the LocaleUtils-based keys.
                StatsItem statsItem = (StatsItem) obj;
                StatsItem statsItem2 = (StatsItem) obj2;
                String lowerCase13 = statsItem.getName().toLowerCase(Locale.ROOT);
                KotlinHelpers.checkNotNullExpressionValue(lowerCase13, "toLowerCase(...)");
                String lowerCase14 = statsItem2.getName().toLowerCase(Locale.ROOT);
                KotlinHelpers.checkNotNullExpressionValue(lowerCase14, "toLowerCase(...)");
                i = KotlinHelpers.compareValues(lowerCase13, lowerCase14);
                return i;
        }
    }
}
