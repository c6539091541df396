/*
 * Fragment that lists the regions of one subscription, sorted by name, with a search field and a
 * clickable card. D inflates the layout, keeps its binding in an auto-cleared delegate and wires
 * the listeners; P builds a MultiCellAdapter, pushes the sorted regions into the view model's
 * updatesLiveData and observes it. presetSubscription is set from outside and must be present
 * before P runs, and the navigation callback must be a ServicesNavigator.
 */
package app.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import collections.CollectionUtils2;
import app.databinding.ServicesRegionsBinding;
import app.news.FocusClearListener;
import app.runtime.DispatchCallback;
import app.tasks.TaskAwaiter;
import app.ui.MultiCellAdapter;
import app.ui.common.AutoClearedValueDelegate;
import app.util.ViewFinder;
import kotlin.reflect.KProperty;

public final class ServicesRegionsFragment extends v_2 {

    public static final KProperty[] DELEGATED_PROPERTIES = {CommonUtils.kotlinClassOf(ServicesRegionsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/ServicesRegionsBinding;")};

    public final NavigationActions navigationCallback;

    public final Long selectedId;

    public final AutoClearedValueDelegate bindingDelegate;

    /**
     * No initializer; P reads it twice and throws if it is still null.
     */
    public PresetSubscriptionWithRegionsAndPlans presetSubscription;
    public ServicesRegionsFragment(NavigationActions navigationActions, Long l) {
        this.navigationCallback = navigationActions;
        this.selectedId = l;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }

    public ServicesRegionsFragment() {
        this(null, null);
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ServicesRegionsBinding servicesRegionsBindingInflate = (ServicesRegionsBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.services_regions, viewGroup, false, "inflate(...)");
        // Stored before the getBinding calls below, which read it back from the delegate.
        this.bindingDelegate.setValue(this, DELEGATED_PROPERTIES[0], servicesRegionsBindingInflate);
        // The card listener and the search text watcher both get this fragment as their target.
        getBinding().cardView.setOnClickListener(new ClickHandler(this, 12));
        getBinding().inputEdit.addTextChangedListener(new e3_2(this, 3));
        x4.k_2.r(V(), s(), new FocusClearListener(2, this));
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        // Logs a screen_view event naming this fragment, with MainActivity as the screen class.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view",
                CommonUtils.bundleOf("screen_name", "ServicesRegionsFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = this.presetSubscription;
        if (presetSubscriptionWithRegionsAndPlans == null) {
            i9.c_2.k0("presetSubscription");
            throw null;
        }
        NavigationActions navigationActions = this.navigationCallback;
        i9.c_2.p(navigationActions);
        // The adapter is built and attached before updatesLiveData is filled.
        MultiCellAdapter multiCellAdapter = new MultiCellAdapter(presetSubscriptionWithRegionsAndPlans, navigationActions, this.selectedId);
        k();
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(null, 1, false));
        getBinding().itemList.setAdapter(multiCellAdapter);
        ServicesNavigator servicesNavigator = (ServicesNavigator) navigationActions;
        f0_2 updatesLiveData = servicesNavigator.getViewModel().updatesLiveData;
        PresetSubscriptionWithRegionsAndPlans presetSubscription2 = this.presetSubscription;
        if (presetSubscription2 == null) {
            i9.c_2.k0("presetSubscription");
            throw null;
        }
        Iterable presetRegions = (Iterable) presetSubscription2.getPresetRegions();
        // Regions are sorted by region name with RegionNameComparator before being handed to
        // updatesLiveData, so the sort runs here, calling W() twice per comparison.
        updatesLiveData.k(CollectionUtils2.sortedWith(new RegionNameComparator(this, 2), presetRegions));
        // Registered after the initial sorted list is set, with DispatchCallback tag 5 tying the
        // adapter and view to later updates.
        servicesNavigator.getViewModel().updatesLiveData.e(s(), new y0_2(18, new DispatchCallback(5, multiCellAdapter, view, this)));
    }

    public final ServicesRegionsBinding getBinding() {
        return (ServicesRegionsBinding) this.bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }
}
