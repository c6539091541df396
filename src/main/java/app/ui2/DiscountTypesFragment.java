/*
 * Fragment that inflates the discount-types layout, wires three clickable views to
 * BillingCycleClickListener with modes 0, 1 and 2, and shows a marker icon for the current billing
 * mode. billingType must be set before the view is created, because onCreateView is the only place
 * it is read. The binding lives in an auto-cleared delegate keyed by the single property in
 * delegatedProperties. Starting the screen logs a screen_view analytics event.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.BillingCycleMode;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import app.databinding.CustomSubDiscountTypesBinding;
import app.ui.common.AutoClearedValueKt;
import app.ui.common.AutoClearedValueDelegate;
import kotlin.reflect.KProperty;

public final class DiscountTypesFragment extends androidx.fragment.app.v_2 {
    /**
     * Property key handed to the auto-cleared delegate on every get and set of the binding; index
     * 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties = {CommonUtils.kotlinClassOf(DiscountTypesFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubDiscountTypesBinding;")};
    public BillingCycleMode billingType;
    public final DiscountUpdater callbacks;
    public final AutoClearedValueDelegate binding;

    /**
     * The no-argument constructor leaves callbacks null, as when the system recreates the fragment
     * itself.
     */
    public DiscountTypesFragment() {
        this(null);
    }

    public DiscountTypesFragment(DiscountUpdater discountHolder) {
        this.callbacks = discountHolder;
        this.binding = AutoClearedValueKt.autoCleared(this);
    }

    public final CustomSubDiscountTypesBinding getBinding() {
        return (CustomSubDiscountTypesBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CustomSubDiscountTypesBinding inflated = (CustomSubDiscountTypesBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_discount_types, viewGroup, false, "inflate(...)");
        // The binding is stored before any getBinding call below, since each of those calls reads
        // it back from the delegate.
        this.binding.setValue(this, delegatedProperties[0], inflated);
        getBinding().primaryIcon.setOnClickListener(new BillingCycleClickListener(this, 0));
        getBinding().secondaryCard.setOnClickListener(new BillingCycleClickListener(this, 1));
        getBinding().primaryCard.setOnClickListener(new BillingCycleClickListener(this, 2));
        boolean firstCycle;
        BillingCycleMode billingCycleMode = this.billingType;
        // 0 is View.VISIBLE and 8 is View.GONE. tertiaryIcon shows only for BILLED_FIRST_CYCLE and
        // secondaryIcon only for BILLED_EACH_CYCLE, so a null or any other billing mode hides
        // both.
        int eachCycleVisibility = 0;
        if (billingCycleMode != null && billingCycleMode == BillingCycleMode.BILLED_FIRST_CYCLE) {
            firstCycle = true;
        } else {
            firstCycle = false;
        }
        getBinding().tertiaryIcon.setVisibility(firstCycle ? 0 : 8);
        BillingCycleMode billingCycleMode2 = this.billingType;
        if (billingCycleMode2 == null || billingCycleMode2 != BillingCycleMode.BILLED_EACH_CYCLE) {
            eachCycleVisibility = 8;
        }
        getBinding().secondaryIcon.setVisibility(eachCycleVisibility);
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view", CommonUtils.bundleOf("screen_name", "CustomSubDiscountTypesFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }
}
