/*
 * Shows the screen-lock frequency options and stores a chosen frequency. D inflates the binding
 * and stores it in bindingDelegate; getBinding reads it back through the same property key. D then
 * wires four click targets to ScreenLockModeClickListener with ids 0 to 3 and shows a check icon
 * for the current selectedOption. saveFrequency writes a value to shared preferences, and L logs a
 * screen_view analytics event naming this screen.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.v_2;
import app.advices.CommonUtils;
import app.databinding.ScreenLockOptionsBinding;
import app.ui.common.AutoClearedValueDelegate;
import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.reflect.KProperty;
import app.tasks.TaskAwaiter;

public final class ScreenLockFrequencyFragment extends v_2 {

    /**
     * The single property handle used as the key for the binding in both setValue and getValue.
     */
    public static final KProperty[] PROPERTIES = {CommonUtils.kotlinClassOf(ScreenLockFrequencyFragment.class, "getBinding()Lcom/garsanor/subx/databinding/ScreenLockOptionsFrequencyBinding;")};
    public final AutoClearedValueDelegate bindingDelegate;
    /**
     * A null value shows none of the three check icons, and only the values 0, 1 and 5 make an
     * icon visible.
     */
    public Integer selectedOption;
    public final ScreenLockOptionsCallback callbacks;

    public ScreenLockFrequencyFragment() {
        // The no-argument constructor leaves callbacks null.
        this(null);
    }

    public ScreenLockFrequencyFragment(ScreenLockOptionsCallback callbacks) {
        super();
        this.callbacks = callbacks;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenLockOptionsBinding binding = (ScreenLockOptionsBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.screen_lock_options_frequency, container, false, "inflate(...)");
        KProperty property = PROPERTIES[0];
        // This must run before the getBinding calls below, since they read the binding back
        // through the same delegate and property.
        this.bindingDelegate.setValue(this, property, binding);
        getBinding().fourthIcon.setOnClickListener(new ScreenLockModeClickListener(this, 0));
        getBinding().firstCard.setOnClickListener(new ScreenLockModeClickListener(this, 1));
        getBinding().secondCard.setOnClickListener(new ScreenLockModeClickListener(this, 2));
        getBinding().thirdCard.setOnClickListener(new ScreenLockModeClickListener(this, 3));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; for example, selectedOption 1 shows
        // only secondIcon and 5 shows only thirdIcon.
        getBinding().firstIcon.setVisibility(this.selectedOption != null && this.selectedOption.intValue() == 0 ? 0 : 8);
        getBinding().secondIcon.setVisibility(this.selectedOption != null && this.selectedOption.intValue() == 1 ? 0 : 8);
        getBinding().thirdIcon.setVisibility(this.selectedOption != null && this.selectedOption.intValue() == 5 ? 0 : 8);
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "ScreenLockOptionsFrequencyFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        T();
        d0();
    }

    public final ScreenLockOptionsBinding getBinding() {
        return (ScreenLockOptionsBinding) bindingDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Stores frequency under screen_lock_frequency_min in the SubXSharedPreferences file opened
     * with mode 0 on V(). apply saves in the background without blocking the caller.
     */
    public final void saveFrequency(int frequency) {
        SharedPreferences prefs = V().getSharedPreferences("SubXSharedPreferences", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("screen_lock_frequency_min", frequency);
        editor.apply();
    }
}
