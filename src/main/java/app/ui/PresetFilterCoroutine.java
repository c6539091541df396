/*
 * Coroutine body that builds a preset list from the view model's live values. It keeps presets
 * still valid today, then narrows them by a search text, by a notification-or-subscription flag
 * and by a zero-discount flag, and finally sorts them by the chosen order. The date-valid list,
 * taken before the text and flag filters, is stored in viewModel.discounts, while the fully
 * filtered and sorted list is the coroutine's result. All inputs are read once at the start, so
 * later changes to the live values need a new run.
 */
package app.ui;

import util.DateUtils;

import android.content.Context;

import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetPlanWithRelations;

import app.coordinator.ItemComparator;
import app.drawer.SortKeySelector;
import app.ui.common.Diacritics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PresetFilterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DiscountsViewModel viewModel;

    public PresetFilterCoroutine(DiscountsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create returns a new instance bound to the same view model and the given
        // continuation.
        return new PresetFilterCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke creates a fresh instance and runs its body at once, with Unit as the resume
        // value.
        return ((PresetFilterCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList filtered;
        boolean queryEmpty;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(obj);
        // Each input is the LiveData's current value and may be null. A null query or flag skips
        // its filter, and a null preset list gives empty results.
        List list = (List) viewModel.presets.getValue();
        List subscriptions = (List) viewModel.subscriptions.getValue();
        ExchangeRateCompanion exchangeRateCompanion = (ExchangeRateCompanion) viewModel.orderByLive.getValue();
        // The value of myDiscountsOnLive serves as the search text, while freeTrialOnLive and
        // subscriptionsSelectedLive serve as the two filter flags.
        String str = (String) viewModel.myDiscountsOnLive.getValue();
        Boolean onlyNotified = (Boolean) viewModel.freeTrialOnLive.getValue();
        Boolean onlyFree = (Boolean) viewModel.subscriptionsSelectedLive.getValue();
        // calendar holds the current date and time, taken once and used for every validity check.
        Calendar calendar = Calendar.getInstance();
        ArrayList arrayList = new ArrayList();
        // Keep only presets whose plan is still valid today
        if (list != null) {
            Iterable iterable = (Iterable) list;
            Collection validPresets = new ArrayList();
            for (Object item : iterable) {
                boolean valid;
                PresetPlanWithRelations presetPlanWithRelations = (PresetPlanWithRelations) item;
                // A preset with no end date is always kept. Otherwise a compareDates result below
                // zero against now drops it, and zero or above keeps it.
                if (presetPlanWithRelations.getPresetPlan().getValidUntilDate() != null) {
                    Calendar validUntilDate = presetPlanWithRelations.getPresetPlan().getValidUntilDate();
                    i9.c_2.p(calendar);
                    if (util.DateUtils.compareDates(validUntilDate, calendar) < 0) {
                        valid = false;
                    } else {
                        valid = true;
                    }
                } else {
                    valid = true;
                }
                if (valid) {
                    validPresets.add(item);
                }
            }
            filtered = ma.n_2.o2((List) validPresets);
        } else {
            filtered = new ArrayList();
        }
        // arrayList receives only this date-valid list and is what viewModel.discounts gets at the
        // end. The later filters replace filtered without touching it.
        arrayList.addAll(filtered);
        // A null query, or one of length zero, skips the text match.
        if (str != null && str.length() != 0) {
            queryEmpty = false;
        } else {
            queryEmpty = true;
        }
        // Match the normalized query against the plan, region and subscription names
        if (!queryEmpty) {
            gd.g_2 diacritics = Diacritics.INSTANCE;
            String toLowerCase = str.toLowerCase(Locale.ROOT);
            i9.c_2.q(toLowerCase, "toLowerCase(...)");
            // The query is lowercased with Locale.ROOT and passed through stripDiacritics, the
            // same two steps applied to each name below, so both sides are compared in the same
            // form.
            String normalizedQuery = util.DateUtils.stripDiacritics(toLowerCase);
            Collection matchingPresets = new ArrayList();
            for (Object item : filtered) {
                boolean matches;
                PresetPlanWithRelations presetPlanWithRelations = (PresetPlanWithRelations) item;
                gd.g_2 itemDiacritics = Diacritics.INSTANCE;
                String planName = presetPlanWithRelations.getPresetPlan().getName().toLowerCase(Locale.ROOT);
                i9.c_2.q(planName, "toLowerCase(...)");
                // Names are tried in the order plan, region, subscription. A later name is only
                // built when the earlier ones fail F0, and the region name needs
                // SubXApp.appContext for getName.
                if (!gd.m_2.F0(util.DateUtils.stripDiacritics(planName), normalizedQuery, false)) {
                    CountryCode region = presetPlanWithRelations.getPresetRegion().getPresetRegion().getRegion();
                    Context context = SubXApp.appContext;
                    String lowerCase = region.getName(context).toLowerCase(Locale.ROOT);
                    i9.c_2.q(lowerCase, "toLowerCase(...)");
                    if (!gd.m_2.F0(util.DateUtils.stripDiacritics(lowerCase), normalizedQuery, false)) {
                        String subscriptionName = presetPlanWithRelations.getPresetRegion().getPresetSubscription().getPresetSubscription().getName().toLowerCase(Locale.ROOT);
                        i9.c_2.q(subscriptionName, "toLowerCase(...)");
                        if (!gd.m_2.F0(util.DateUtils.stripDiacritics(subscriptionName), normalizedQuery, false)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = true;
                    }
                } else {
                    matches = true;
                }
                if (matches) {
                    matchingPresets.add(item);
                }
            }
            filtered = ma.n_2.o2((List) matchingPresets);
        }
        // Keep presets with discount notifications on or with a matching subscription
        if (i9.c_2.e(onlyNotified, Boolean.TRUE)) {
            Collection notifiedPresets = new ArrayList();
            for (Object item : filtered) {
                boolean include;
                PresetPlanWithRelations presetPlanWithRelations = (PresetPlanWithRelations) item;
                // A preset passes when its region's notifyDiscounts is TRUE. A null or false value
                // falls back to the subscription check.
                if (presetPlanWithRelations.getPresetRegion().getPresetRegion().getNotifyDiscounts() == null || presetPlanWithRelations.getPresetRegion().getPresetRegion().getNotifyDiscounts().booleanValue() != true) {
                    boolean subscribed = false;
                    if (subscriptions != null) {
                        Iterable iterable = (Iterable) subscriptions;
                        // A null or empty subscription list means no match, so such a preset is
                        // dropped.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                PresetPlan presetPlan;
                                PresetPlanWithRelations preset = ((BillGenerator) it.next()).getPreset();
                                // The first subscription whose preset plan id equals this preset's
                                // plan id ends the scan. Subscriptions without a preset or plan
                                // are passed over.
                                if (preset != null && (presetPlan = preset.getPresetPlan()) != null && presetPlan.getPresetPlanId() == presetPlanWithRelations.getPresetPlan().getPresetPlanId()) {
                                    subscribed = true;
                                    break;
                                }
                            }
                        }
                    }
                    include = subscribed;
                } else {
                    include = true;
                }
                if (include) {
                    notifiedPresets.add(item);
                }
            }
            filtered = ma.n_2.o2((List) notifiedPresets);
        }
        // Keep presets whose discount value is exactly zero
        if (i9.c_2.e(onlyFree, Boolean.TRUE)) {
            Collection freePresets = new ArrayList();
            for (Object item : filtered) {
                Discount discount = ((PresetPlanWithRelations) item).getPresetPlan().getDiscount();
                // A plan without a Discount leaves d null before the test against 0.0.
                Double d = null;
                if (discount != null) {
                    double discountValue = discount.getDiscountValue();
                    d = new Double(discountValue);
                }
                if (i9.c_2.c(d, 0.0d)) {
                    freePresets.add(item);
                }
            }
            filtered = ma.n_2.o2((List) freePresets);
        }
        if (exchangeRateCompanion == null) {
            exchangeRateCompanion = ExchangeRateCompanion.DATE;
        }
        // Ordinal 0 sorts by subscription name, then region name, then plan name. Ordinal 1 uses
        // ItemComparator(10), and only when there are at least two items. Any other ordinal keeps
        // the order left by the filters.
        int ordinal = exchangeRateCompanion.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 && filtered.size() > 1) {
                ma.l_2.p1(filtered, new ItemComparator(10));
            }
        } else {
            ma.l_2.p1(filtered, i9.c_2.v(new kotlin.jvm.functions.Function1[]{SortKeySelector.Companion.getPRESET_SUBSCRIPTION_NAME(), SortKeySelector.Companion.getPRESET_REGION_NAME(), SortKeySelector.Companion.getPRESET_PLAN_NAME()}));
        }
        viewModel.discounts = ma.n_2.o2(arrayList);
        return filtered;
    }
}
