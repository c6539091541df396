/*
 * Shows a searchable list of regions for a preset subscription and shares the selected regions
 * with the router passed in. The view-creating override inflates the layout and keeps the binding
 * in binding$delegate, which getBinding reads back. It then pushes the router and the preset
 * subscription into the binding and attaches a search watcher. The view-ready override fills the
 * RecyclerView with a MultiTypeListAdapter built from the same two objects. It seeds the router's
 * activeRegions from the preset's regions and observes that value, so each later change reaches
 * the adapter and the view. presetSubscription must be assigned before the view is built, or
 * getPresetSubscription throws.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.advices.CommonUtils;
import app.tasks.TaskAwaiter;
import app.ui.common.AutoClearedValueDelegate;
import app.util.ViewFinder;

import com.garsanor.subx.R;
import app.databinding.AddDiscountNotificationRegionsBinding;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class AddDiscountNotificationRegionsFragment extends androidx.fragment.app.v_2 {

    /**
     * Single property key for the binding delegate; getBinding and the inflation step both pass
     * element 0, so they read and write the same slot.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {CommonUtils.kotlinClassOf(
            AddDiscountNotificationRegionsFragment.class,
            "getBinding()Lcom/garsanor/subx/databinding/AddDiscountNotificationRegionsBinding;")};
    /**
     * Holds the inflated binding; it is only set in the view-creating override, so getBinding must
     * not be called before it.
     */
    public final AutoClearedValueDelegate binding$delegate = new AutoClearedValueDelegate(AddDiscountNotificationRegionsFragment.this);
    /**
     * Null when built through the no-argument constructor, yet both view overrides use it as the
     * binding's mViewModel and as the adapter's router.
     */
    public final AddDiscountNotificationRouter regionListener;
    public PresetSubscriptionWithRegionsAndPlans presetSubscription;

    public AddDiscountNotificationRegionsFragment(AddDiscountNotificationRouter regionListener) {
        this.regionListener = regionListener;
    }

    /**
     * Leaves regionListener null, which the view-ready override rejects through i9.c_2.p before
     * building the adapter.
     */
    public AddDiscountNotificationRegionsFragment() {
        this(null);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AddDiscountNotificationRegionsBinding inflated = (AddDiscountNotificationRegionsBinding) CommonUtils.inflateBinding(
                inflater, "inflater", inflater,
                R.layout.add_discount_notification_regions, container, false, "inflate(...)");
        kotlin.reflect.KProperty property = $$delegatedProperties[0];
        // Stores the binding before any getBinding call below, since getBinding only reads from
        // the delegate.
        binding$delegate.setValue(this, property, inflated);

        // bind the router variable and schedule a rebind
        AddDiscountNotificationRegionsBinding binding = getBinding();
        binding.mViewModel = regionListener;
        synchronized (binding) {
            // The router uses dirty bit 2L and the subscription uses 1L below, so both updates can
            // be pending at once; the bits are set while holding the binding's lock.
            binding.dirtyFlags |= 2L;
        }
        binding.b(13);
        binding.m();

        // bind the preset subscription variable and schedule a rebind
        binding = getBinding();
        // Throws here if presetSubscription was not set before the view is created.
        binding.mSubscription = getPresetSubscription();
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.b(60);
        binding.m();

        getBinding().searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
        x4.k_2.r(V(), s(), new CallbackAdapter(2, this));
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view",
                CommonUtils.analyticsBundle("screen_name", "AddDiscountNotificationRegionsFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        PresetSubscriptionWithRegionsAndPlans subscription = getPresetSubscription();
        AddDiscountNotificationRouter router = regionListener;
        i9.c_2.p(router);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(subscription, router);

        k();
        // Orientation 1 is LinearLayoutManager.VERTICAL, with layout not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        getBinding().list.setLayoutManager(layoutManager);
        getBinding().list.setAdapter(adapter);

        // Seeds activeRegions from the preset's regions, combined with a RegionNameComparator
        // through ma.n_2.f2.
        router.getBinding().activeRegions.k(ma.n_2.f2(new RegionNameComparator(2, this), getPresetSubscription().getPresetRegions()));
        // Observes the same value, so each later change runs RequestWriteCallback with this
        // adapter, the view and the fragment.
        router.getBinding().activeRegions.e(s(), new ObserverAdapter(1, new RequestWriteCallback(0, adapter, view, this)));
    }

    public final AddDiscountNotificationRegionsBinding getBinding() {
        kotlin.reflect.KProperty property = $$delegatedProperties[0];
        return (AddDiscountNotificationRegionsBinding) binding$delegate.getValue(this, property);
    }

    public final PresetSubscriptionWithRegionsAndPlans getPresetSubscription() {

        PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = presetSubscription;
        if (presetSubscriptionWithRegionsAndPlans == null) {
            // If i9.c_2.k0 returns normally, "throw null" still raises a NullPointerException, so
            // a null is never returned.
            i9.c_2.k0("presetSubscription");
            throw null;
        }
        return presetSubscriptionWithRegionsAndPlans;
    }
}
