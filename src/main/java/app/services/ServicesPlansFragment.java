/*
 * Fragment that lists the preset plans of one region of a subscription, with a search field and
 * two clickable cards. D inflates the view and keeps its binding in an auto-cleared delegate,
 * which getBinding reads back. P builds a PlansAdapter, pushes the visible plans into the view
 * model's eventsLiveData and observes it along with the show-old-plans and verified-plans-date
 * parameters. presetSubscription and presetRegion are set from outside and must be present before
 * P runs, and the navigation callback must be a ServicesNavigator.
 */
package app.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.advices.CommonUtils;
import util.DateUtils;
import app.databinding.ServicesPlansBinding;
import app.news.FocusClearListener;
import app.runtime.DispatchCallback;
import app.tasks.TaskAwaiter;
import text.StringUtils;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.Diacritics;
import app.util.ViewFinder;
import kotlin.reflect.KProperty;

public final class ServicesPlansFragment extends v_2 {

    /**
     * Property handle passed to the delegate on every get and set of the binding.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {CommonUtils.kotlinClassOf(ServicesPlansFragment.class, "getBinding()Lcom/garsanor/subx/databinding/ServicesPlansBinding;")};

    public final NavigationActions navigationCallback;

    public final Long selectedId;

    public final AutoClearedValueDelegate bindingDelegate;

    /**
     * Assigned from outside after construction; if still null when P reads it, the code throws.
     */
    public PresetSubscriptionWithRegionsAndPlans presetSubscription;

    /**
     * Same rule as presetSubscription, and getVisiblePlans throws too if it is null; its plan list
     * is what getVisiblePlans filters.
     */
    public PresetRegionWithPlans presetRegion;
    /**
     * Taken once at construction, so a fragment kept alive across a change of day keeps filtering
     * with the earlier date.
     */
    public final Calendar today;

    public ServicesPlansFragment() {
        this(null, null);
    }

    /**
     * Returns a new list, in input order, of the plans whose name contains the query once both
     * pass through DateUtils.normalize; the input list is left as is.
     */
    public static final ArrayList filterPlansByName(ServicesPlansFragment servicesPlansFragment, ArrayList arrayList, String str) {
        servicesPlansFragment.getClass();
        ArrayList arrayList2 = new ArrayList();
        for (Object item : arrayList) {
            PresetPlanWithCurrency presetPlanWithCurrency = (PresetPlanWithCurrency) item;
            gd.g_2 unused = Diacritics.DIACRITICS;
            if (StringUtils.contains(DateUtils.normalize(presetPlanWithCurrency.getPresetPlan().getName()), DateUtils.normalize(str), true)) {
                arrayList2.add(item);
            }
        }
        return arrayList2;
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding must be stored in the delegate before the getBinding calls below, which read
        // it back.
        ServicesPlansBinding servicesPlansBindingInflate = (ServicesPlansBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.services_plans, viewGroup, false, "inflate(...)");
        this.bindingDelegate.setValue(this, DELEGATED_PROPERTIES[0], servicesPlansBindingInflate);
        // cardSecond and cardFirst share FragmentClickListener and differ only by the tags 0 and
        // 1.
        getBinding().cardSecond.setOnClickListener(new FragmentClickListener(this, 0));
        getBinding().inputSearch.addTextChangedListener(new e3_2(this, 2));
        getBinding().cardFirst.setOnClickListener(new FragmentClickListener(this, 1));
        x4.k_2.r(V(), s(), new FocusClearListener(1, this));
        return getBinding().e;
    }

    @Override
    public final void L() {
        // Logs a screen_view analytics event naming this fragment and MainActivity each time L
        // runs.
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view",
                CommonUtils.bundleOf("screen_name", "ServicesPlansFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        NavigationActions navigationActions = this.navigationCallback;
        i9.c_2.p(navigationActions);
        ((ServicesNavigator) navigationActions).getViewModel().showOldPlansParam.observe(s(), new y0_2(17, new ServicesFilterAction(this, 0)));
        PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = this.presetSubscription;
        if (presetSubscriptionWithRegionsAndPlans == null) {
            i9.c_2.k0("presetSubscription");
            throw null;
        }
        PresetRegionWithPlans presetRegionWithPlans = this.presetRegion;
        if (presetRegionWithPlans == null) {
            i9.c_2.k0("presetRegion");
            throw null;
        }
        // The adapter gets the region unwrapped from presetRegion together with the whole
        // subscription.
        PlansAdapter plansAdapter = new PlansAdapter(presetSubscriptionWithRegionsAndPlans, presetRegionWithPlans.getPresetRegion(), navigationActions, this.selectedId);
        k();
        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(null, 1, false));
        getBinding().recyclerList.setAdapter(plansAdapter);
        ServicesNavigator servicesNavigator = (ServicesNavigator) navigationActions;
        // The first visible list is computed here, before the observer is registered, using the
        // showExpired flag as it stands at this moment.
        servicesNavigator.getViewModel().eventsLiveData.k(getVisiblePlans());
        servicesNavigator.getViewModel().eventsLiveData.e(s(), new y0_2(17, new DispatchCallback(4, plansAdapter, view, this)));
        servicesNavigator.getViewModel().verifiedPlansDisplayDateParam.observe(s(), new y0_2(17, new ServicesFilterAction(this, 2)));
    }

    public final ServicesPlansBinding getBinding() {
        return (ServicesPlansBinding) this.bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /**
     * Picks which of the region's plans to show. With showExpired set it keeps plans whose
     * validFromDate compares at or below today and whose validUntilDate is null or compares at or
     * above it, plus chain ends: plans with no next plan and a validUntilDate comparing below
     * today. Otherwise ServicesViewModel.filterActivePlans does the filtering.
     */
    public final ArrayList getVisiblePlans() {
        ServicesViewModel viewModel;
        List<PresetPlanWithCurrency> presetPlans;
        Calendar today = this.today;
        NavigationActions navigationActions = this.navigationCallback;
        i9.c_2.p(navigationActions);
        if (((ServicesNavigator) navigationActions).getViewModel().showExpired) {
            ServicesViewModel viewModel2 = ((ServicesNavigator) navigationActions).getViewModel();
            PresetRegionWithPlans presetRegionWithPlans = this.presetRegion;
            if (presetRegionWithPlans == null) {
                i9.c_2.k0("presetRegion");
                throw null;
            }
            List<PresetPlanWithCurrency> presetPlans2 = presetRegionWithPlans.getPresetPlans();
            i9.c_2.q(today, "today");
            viewModel2.getClass();
            i9.c_2.r(presetPlans2, "plans");
            Iterable iterable = (Iterable) presetPlans2;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                PresetPlanWithCurrency presetPlanWithCurrency = (PresetPlanWithCurrency) item;
                // Example: a plan with a next plan and a validUntilDate comparing below today
                // fails both tests and is dropped, while the same plan with no next plan passes
                // the second test and stays.
                if ((DateUtils.compareDates(presetPlanWithCurrency.getPresetPlan().getValidFromDate(), today) <= 0 && (presetPlanWithCurrency.getPresetPlan().getValidUntilDate() == null || DateUtils.compareDates(presetPlanWithCurrency.getPresetPlan().getValidUntilDate(), today) >= 0)) || (presetPlanWithCurrency.getPresetPlan().getNextPresetPlanFKId() == null && presetPlanWithCurrency.getPresetPlan().getValidUntilDate() != null && DateUtils.compareDates(presetPlanWithCurrency.getPresetPlan().getValidUntilDate(), today) < 0)) {
                    arrayList.add(item);
                }
            }
            return arrayList;
        }
        viewModel = ((ServicesNavigator) navigationActions).getViewModel();
        PresetRegionWithPlans presetRegionWithPlans2 = this.presetRegion;
        if (presetRegionWithPlans2 == null) {
            i9.c_2.k0("presetRegion");
            throw null;
        }
        presetPlans = presetRegionWithPlans2.getPresetPlans();
        i9.c_2.q(today, "today");
        viewModel.getClass();
        return ServicesViewModel.filterActivePlans(presetPlans, today);
    }

    public ServicesPlansFragment(NavigationActions navigationActions, Long l) {
        this.navigationCallback = navigationActions;
        this.selectedId = l;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
        this.today = Calendar.getInstance();
    }
}
