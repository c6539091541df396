/*
 * Shows the services list screen. It inflates the services_services layout into a binding stored
 * through an auto-cleared delegate, wires the footer, search field and card listeners, and logs a
 * screen_view analytics event on each resume. Once the view exists it fills the list with a
 * MultiTypeListAdapter built from the navigation view model and the category id. It then observes
 * five LiveData values of the navigator's view model, each tied to the view lifecycle, and hands
 * the view and adapter to the plans observer.
 */
package app.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.e3_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.Objects;

import app.ui.MultiTypeListAdapter;
import app.databinding.ServicesListBinding;
import app.news.FocusClearListener;
import app.runtime.DispatchCallback;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Expects its NavigationActions to be a ServicesNavigator, since onViewCreated casts it to one.
 */
public final class ServicesFragment extends Fragment {
    // Property reference handed to the auto-cleared binding delegate
    public static final KProperty[] BINDING_PROPERTIES = {Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(ServicesFragment.class, "binding",
                    "getBinding()Lcom/garsanor/subx/databinding/ServicesServicesBinding;", 0))};
    /**
     * Set in onAttach by casting the attach context, so attaching to a context that is not a
     * FragmentActivity throws ClassCastException.
     */
    public FragmentActivity activity;
    public final NavigationActions viewModel;
    public final Long categoryId;
    public final AutoClearedValueDelegate bindingDelegate;

    /**
     * Leaves viewModel and categoryId null; such an instance throws from the requireNonNull in
     * onViewCreated once its view is created.
     */
    public ServicesFragment() {
        this(null, null);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServicesListBinding binding = (ServicesListBinding) DataBindingUtil.inflate(inflater,
                R.layout.services_services, container, false);
        // The binding must be stored before any getBinding call below, because getBinding reads it
        // back from the delegate.
        bindingDelegate.setValue(this, BINDING_PROPERTIES[0], binding);
        // Footer and card share one listener class with modes 0 and 1, so what each tap does is
        // decided inside FilterClickListener.
        getBinding().footerCard.setOnClickListener(new FilterClickListener(this, 0));
        getBinding().searchInput.addTextChangedListener(new e3_2(this, 4));
        getBinding().card.setOnClickListener(new FilterClickListener(this, 1));
        x4.k_2.r(requireActivity(), getViewLifecycleOwner(), new FocusClearListener(3, this));
        return getBinding().getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("screen_name", "ServicesServicesFragment");
        params.putString("screen_class", "MainActivity");
        // Runs on every resume, so each return to this screen logs another screen_view.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", params);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        postponeEnterTransition();
        NavigationActions viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(viewModel, categoryId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getBinding().list.setLayoutManager(linearLayoutManager);
        getBinding().list.setAdapter(adapter);
        ServicesNavigator navigator = (ServicesNavigator) viewModel;

        LiveData orderByParam = navigator.getViewModel().orderByParam;
        // Observers use the view lifecycle owner rather than the fragment, so LiveData drops them
        // when the view is destroyed and a recreated view does not pile up duplicates.
        LifecycleOwner owner = getViewLifecycleOwner();
        // The int passed to each PreferenceBinder selects which parameter it handles: 0 order, 1
        // category, 2 price increases and 3 update date, matching the LiveData it is registered
        // on.
        orderByParam.observe(owner, new y0_2(19, new PreferenceBinder(this, 0)));

        LiveData categoryParam = navigator.getViewModel().categoryParam;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        categoryParam.observe(owner1, new y0_2(19, new PreferenceBinder(this, 1)));

        LiveData priceIncreasesParam = navigator.getViewModel().priceIncreasesParam;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        priceIncreasesParam.observe(owner2, new y0_2(19, new PreferenceBinder(this, 2)));

        // The plans observer also needs the adapter and the view to resume the postponed transition
        LiveData combinedPlans = navigator.getViewModel().combinedPlans;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        combinedPlans.observe(owner3, new y0_2(19, new DispatchCallback(6, this, adapter, view)));

        LiveData updatePresetsExecDateParam = navigator.getViewModel().updatePresetsExecDateParam;
        LifecycleOwner owner4 = getViewLifecycleOwner();
        updatePresetsExecDateParam.observe(owner4, new y0_2(19, new PreferenceBinder(this, 3)));
    }

    public final ServicesListBinding getBinding() {
        return (ServicesListBinding) bindingDelegate.getValue(this, BINDING_PROPERTIES[0]);
    }

    /**
     * Creates the binding delegate here; the no-argument constructor delegates to this one, so
     * every instance has it.
     */
    public ServicesFragment(NavigationActions viewModel, Long categoryId) {
        this.viewModel = viewModel;
        this.categoryId = categoryId;
        bindingDelegate = AutoClearedValueKt.autoCleared(this);
    }
}
