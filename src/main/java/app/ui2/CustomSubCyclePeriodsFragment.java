/*
 * Hosts the custom billing-cycle period picker. onCreateView inflates the layout, copies the
 * selected period, the custom-period flag, the period count and the dismiss callbacks into the
 * binding's variables, and attaches a PeriodClickListener to each of five cards. onResume logs a
 * screen_view analytics event, and onViewCreated calls T and d0 once the view exists. The three
 * collaborators are fixed at construction, while the binding lives in a delegate filled during
 * onCreateView.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.advices.CommonUtils;
import app.databinding.CardGroupBinding;
import app.databinding.CustomSubCycleBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class CustomSubCyclePeriodsFragment extends androidx.fragment.app.v_2 {
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {CommonUtils.kotlinClassOf(CustomSubCyclePeriodsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubCyclePeriodsBinding;")};
    /**
     * These three are read only once, in onCreateView, so changing them later does not reach the
     * binding unless it is set again. Unset, they are null, false and 0.
     */
    public RecurrenceInterval selectedPeriod;
    public boolean useCustomPeriod;
    public int periodCount;
    public final CustomSubViewBinder viewModel;
    public final CustomIncomeRenderer router;
    public final DialogDismisser callbacks;
    /**
     * Filled in onCreateView, so getBinding6 must not be called before that.
     */
    public final AutoClearedValueDelegate binding$delegate;

    /**
     * The framework recreates fragments through the no-argument constructor, and this constructor
     * leaves all three collaborators null, so callbacks is bound as null in that case.
     */
    public CustomSubCyclePeriodsFragment() {
        this(null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardGroupBinding customSubCyclePeriodsBindingInflate = (CardGroupBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.custom_sub_cycle_periods, container, false, "inflate(...)");
        kotlin.reflect.KProperty featureFlags = $$delegatedProperties[0];
        this.binding$delegate.setValue(this, featureFlags, customSubCyclePeriodsBindingInflate);
        // Binding variables: store the value, mark it dirty, notify and rebind
        CustomSubCycleBinding callbackBinding = (CustomSubCycleBinding) getBinding6();
        // Each variable below owns its own dirty bit (8 for the callbacks, 4 for the period, 1 for
        // the flag, 2 for the count) and its own property id. The bits are OR-ed while holding the
        // binding's monitor, so setting one never clears another.
        callbackBinding.viewModel = this.callbacks;
        synchronized (callbackBinding) {
            callbackBinding.dirtyFlags |= 8L;
        }
        callbackBinding.notifyPropertyChanged(27);
        callbackBinding.requestRebind();
        CustomSubCycleBinding periodTypeBinding = (CustomSubCycleBinding) getBinding6();
        periodTypeBinding.subscription = this.selectedPeriod;
        synchronized (periodTypeBinding) {
            periodTypeBinding.dirtyFlags |= 4L;
        }
        periodTypeBinding.notifyPropertyChanged(8);
        periodTypeBinding.requestRebind();
        CustomSubCycleBinding periodEnabledBinding = (CustomSubCycleBinding) getBinding6();
        periodEnabledBinding.expanded = this.useCustomPeriod;
        synchronized (periodEnabledBinding) {
            periodEnabledBinding.dirtyFlags |= 1L;
        }
        periodEnabledBinding.notifyPropertyChanged(48);
        periodEnabledBinding.requestRebind();
        CustomSubCycleBinding periodCountBinding = (CustomSubCycleBinding) getBinding6();
        periodCountBinding.selectedIndex = this.periodCount;
        synchronized (periodCountBinding) {
            periodCountBinding.dirtyFlags |= 2L;
        }
        periodCountBinding.notifyPropertyChanged(23);
        periodCountBinding.requestRebind();
        // Each card gets a listener holding this fragment and its own action code, 0 through 4;
        // the code is the only thing that differs between them.
        getBinding6().thirdCard.setOnClickListener(new PeriodClickListener(this, 0));
        getBinding6().seventhCard.setOnClickListener(new PeriodClickListener(this, 1));
        getBinding6().fifthCard.setOnClickListener(new PeriodClickListener(this, 2));
        getBinding6().sixthCard.setOnClickListener(new PeriodClickListener(this, 3));
        getBinding6().rootCard.setOnClickListener(new PeriodClickListener(this, 4));
        return getBinding6().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubCyclePeriodsFragment", "screen_class", "MainActivity"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }

    public final CardGroupBinding getBinding6() {
        kotlin.reflect.KProperty featureFlags = $$delegatedProperties[0];
        return (CardGroupBinding) this.binding$delegate.getValue(this, featureFlags);
    }

    public CustomSubCyclePeriodsFragment(CustomSubViewBinder customSubViewBinder, CustomIncomeRenderer customIncomeRenderer, DialogDismisser dialogDismisser) {
        this.viewModel = customSubViewBinder;
        this.router = customIncomeRenderer;
        this.callbacks = dialogDismisser;
        this.binding$delegate = AutoClearedValueKt.autoCleared(this);
    }
}
