/*
 * Shows a searchable list backed by an AddDiscountNotificationRouter. D inflates the layout and
 * stores the binding in an auto-cleared delegate, keyed by the property reference built in the
 * static block. It then hands the router to the binding and attaches a search text watcher. P
 * fills a vertical list through a CellAdapter and observes the router's preset view model for
 * regionSelection changes, and L logs a screen_view analytics event each time it runs.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.Objects;

import app.advices.CommonUtils;
import app.bills.CellAdapter;
import app.databinding.AddDiscountNotificationPresetsBinding;
import app.ui.common.AutoClearedValueDelegate;

public final class AddDiscountNotificationPresetsFragment extends androidx.fragment.app.v_2 {

    /** What the presets page reports to its dialog: the search page or a custom subscription is asked for. */
    public interface Callbacks {
        void onSearch();

        void onCustomSub();
    }

    /**
     * Holds one property reference, the one for getBinding; entry 0 is the key the delegate uses
     * on every get and set.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties;
    public final AddDiscountNotificationRouter viewModel;
    /** The same router, under the name the search watcher reads. */
    public final AddDiscountNotificationRouter router;
    public final AutoClearedValueDelegate binding;

    public final AddDiscountNotificationPresetsBinding getBinding() {
        return (AddDiscountNotificationPresetsBinding)binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Both fields receive the same router; the no-argument constructor passes null, which P
     * rejects at its requireNonNull.
     */
    public AddDiscountNotificationPresetsFragment(AddDiscountNotificationRouter addDiscountNotificationRouter) {
        viewModel = addDiscountNotificationRouter;
        router = addDiscountNotificationRouter;
        binding = new AutoClearedValueDelegate(this);
    }

    public AddDiscountNotificationPresetsFragment() {
        this(null);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddDiscountNotificationPresetsBinding inflatedBinding = (AddDiscountNotificationPresetsBinding)CommonUtils.inflateBinding(
            inflater, "inflater", inflater, R.layout.add_discount_notification_presets, container, false, "inflate(...)");
        binding.setValue(this, bindingProperties[0], inflatedBinding);

        // Sets the binding's view model variable and requests a rebind
        AddDiscountNotificationPresetsBinding bindingImpl = getBinding();
        bindingImpl.currencyAdapter = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.b(13);
        bindingImpl.m();

        getBinding().searchEdit.addTextChangedListener(new SearchTextWatcher(0, this));
        x4.k_2.r(V(), s(), new CallbackAdapter(1, this));

        // The returned root view is the one the binding inflated above, so the binding and the
        // shown view stay paired.
        return getBinding().e;
    }

    @Override
    public final void P(View view) {
        T();
        AddDiscountNotificationRouter viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        CellAdapter adapter = new CellAdapter(viewModel);

        k();
        // Orientation 1 is vertical and reverseLayout is false, so rows run top to bottom.
        getBinding().resultList.setLayoutManager(new LinearLayoutManager(null, 1, false));
        getBinding().resultList.setAdapter(adapter);

        PresetViewModel viewModel2 = viewModel.getPresetViewModel();
        androidx.lifecycle.LifecycleOwner lifecycleOwner2 = s();
        RequestWriteCallback callback2 = new RequestWriteCallback(2, adapter, view,
            this);
        ObserverAdapter itemSelectHandler2 = new ObserverAdapter(0, callback2);
        // Each regionSelection change reaches a callback holding the adapter, the root view and
        // this fragment, wrapped in an ObserverAdapter of kind 0 and registered with the owner
        // from s().
        viewModel2.regionSelection.e(lifecycleOwner2, itemSelectHandler2);
    }

    @Override
    public final void L() {
        R_2 = true;
        // The logged screen name is the class name, with MainActivity as the screen class.
        Bundle bundle = CommonUtils.analyticsBundle("screen_name", "AddDiscountNotificationPresetsFragment",
            "screen_class", "MainActivity");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view", bundle);
    }

    static {
        // Built once at class load, so the array exists before any instance calls getBinding.
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        kotlin.reflect.KProperty properties = CommonUtils.propertyReference(AddDiscountNotificationPresetsFragment.class,
            "getBinding()Lcom/garsanor/subx/databinding/AddDiscountNotificationPresetsBinding;");
        propertyArray[0]= properties;
        bindingProperties = propertyArray;
    }
}
