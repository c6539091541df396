/*
 * Screen-lock settings page: a master toggle plus two option cards, one for the lock frequency and
 * one for auto-lock. At view creation it resolves the frequency and the enabled state, each from a
 * live value and then a constructor default. If the lock is on, both cards are expanded and
 * enabled through transitions; if off, they are disabled and tinted grey. Taps go to
 * ScreenLockClickHandler by index, and isRapidClick offers a 500 ms debounce over the shared
 * lastTapTime.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garsanor.subx.R;
import com.garsanor.subx.databinding.ScreenLockOptionsMainBinding;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.advices.CommonUtils;
import app.tasks.TaskAwaiter;
import app.ui.common.AutoClearedValueDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScreenLockOptionsFragment extends androidx.fragment.app.v_2 {


    /* current Activity */
    public FragmentActivity hostActivity;

    /**
     * When present, its fragment's frequency takes priority over defaultFrequency.
     */
    public final ScreenLockOptionsCallback lockSettings;

    /**
     * Time of the last accepted tap, on the elapsedRealtime clock. It starts at 0.
     */
    public long lastTapTime;

    public final AutoClearedValueDelegate bindingDelegate = new AutoClearedValueDelegate(this);
    public static final KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(ScreenLockOptionsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/ScreenLockOptionsMainBinding;")};

    /**
     * Fallback values used when no live setting is available. Both may be null, and the
     * no-argument constructor leaves them null.
     */
    public final Boolean defaultEnabled;
    public final Integer defaultFrequency;
    /**
     * Live enabled state, read in preference to defaultEnabled.
     */
    public Boolean lockEnabled;
    public final kotlin.jvm.functions.Function1 changeListener;

    public ScreenLockOptionsFragment() {
        this(null, null, null, null);
    }

    public ScreenLockOptionsFragment(Boolean defaultEnabled, Integer defaultFrequency, kotlin.jvm.functions.Function1 changeListener, ScreenLockOptionsCallback lockSettings) {
        this.defaultEnabled = defaultEnabled;
        this.defaultFrequency = defaultFrequency;
        this.changeListener = changeListener;
        this.lockSettings = lockSettings;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a FragmentActivity, or the cast throws.
        this.hostActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenLockOptionsMainBinding inflate = ScreenLockOptionsMainBinding.inflate(inflater, container, false);
        bindingDelegate.setValue(this, bindingProperties[0], inflate);
        // Indices 0 to 3 select the action for the back icon and the three cards.
        getBinding().imageView1.setOnClickListener(new ScreenLockClickHandler(this, 0));
        getBinding().cardView3.setOnClickListener(new ScreenLockClickHandler(this, 1));
        getBinding().cardView2.setOnClickListener(new ScreenLockClickHandler(this, 2));
        getBinding().cardView1.setOnClickListener(new ScreenLockClickHandler(this, 3));

        // lockSettings is null for every instance built by the no-argument constructor; the
        // saved frequency is then treated as absent.
        Integer num = this.lockSettings != null ? this.lockSettings.fragment.frequency : null;
        // Falls back to defaultFrequency and then to 0, so num is never null before unboxing.
        if (num == null && (num = this.defaultFrequency) == null) {
            num = 0;
        }
        int intValue = num.intValue();
        // Only 1 and 5 have their own text. For example, 5 shows the five-minute string, while 0
        // or any other value such as 3 shows the zero-minute string.
        if (intValue == 0) {
            getBinding().detailText1.setText(getString(R.string.DRAWER_SCREEN_LOCK_OPTIONS_FREQUENCY_0_MIN));
        } else if (intValue != 1) {
            if (intValue != 5) {
                getBinding().detailText1.setText(getString(R.string.DRAWER_SCREEN_LOCK_OPTIONS_FREQUENCY_0_MIN));
            } else {
                getBinding().detailText1.setText(getString(R.string.DRAWER_SCREEN_LOCK_OPTIONS_FREQUENCY_5_MIN));
            }
        } else {
            getBinding().detailText1.setText(getString(R.string.DRAWER_SCREEN_LOCK_OPTIONS_FREQUENCY_1_MIN));
        }

        Boolean bool = this.lockEnabled;
        Boolean enabled = bool != null ? bool : this.defaultEnabled;
        // Null in both places counts as off.
        boolean booleanValue = enabled != null && enabled;
        if (booleanValue) {
            getBinding().imageView4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.toggle_on_black_24dp));
            this.getBinding().imageView4.setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.colorPrimaryDarkAlt));

            // The auto-lock card is expanded first and then the frequency card; each uses its own
            // transition on its own container.
            enableAutoLockOptions();
            enableLockOptions();

        } else {

            getBinding().imageView4.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.toggle_off_black_24dp));
            int colorFont = ContextCompat.getColor(requireContext(), R.color.colorFont);
            getBinding().imageView4.setColorFilter(colorFont);

            // Disabled path: both option cards stop taking taps and are tinted with colorDisabled,
            // and the toggle icon uses colorFont.
            getBinding().cardView2.setEnabled(false);
            int colorDisabled = ContextCompat.getColor(requireContext(), R.color.colorDisabled);
            getBinding().imageView3.setColorFilter(colorDisabled);
            int colorDisabled1 = ContextCompat.getColor(requireContext(), R.color.colorDisabled);
            getBinding().subtitleText2.setTextColor(colorDisabled1);

            getBinding().cardView1.setEnabled(false);
            int colorDisabled2 = ContextCompat.getColor(requireContext(), R.color.colorDisabled);
            getBinding().imageView2.setColorFilter(colorDisabled2);
            int colorDisabled3 = ContextCompat.getColor(requireContext(), R.color.colorDisabled);
            getBinding().subtitleText1.setTextColor(colorDisabled3);
        }
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = CommonUtils.analyticsBundle("screen_name", "ScreenLockOptionsMainFragment",
                "screen_class", "MainActivity");
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Postponing and then starting straight away means the enter transition is not held back
        // at all.
        postponeEnterTransition();
        startPostponedEnterTransition();
    }

    /**
     * Returns a new instance on each call, so the two cards never share one object with its own
     * targets. The same numeric settings are used each time.
     */
    public final e9.h_2 createTransition() {
        e9.h_2 transition = new e9.h_2();
        transition.M = 0;
        transition.N = 0;
        transition.c = 150L;
        transition.d = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        transition.O = 0;
        return transition;
    }

    /**
     * Re-enables the frequency card and restores its normal colours, undoing the grey tint set on
     * the disabled path.
     */
    public final void enableLockOptions() {
        getBinding().cardView1.setEnabled(true);
        getBinding().imageView2.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorFont));
        getBinding().subtitleText1.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorFont));

        // Morphs the collapsed subtitle into the expanded title
        e9.h_2 lockOptionsTransition = createTransition();
        lockOptionsTransition.P = getBinding().subtitleText1;
        lockOptionsTransition.Q = getBinding().titleText1;
        lockOptionsTransition.b(getBinding().titleText1);
        // Sets J to the title's view id.
        lockOptionsTransition.J = getBinding().titleText1.getId();

        getBinding().detailText1.setVisibility(View.VISIBLE);
        e2.u_2.a(getBinding().container1, lockOptionsTransition);

        getBinding().subtitleText1.setVisibility(View.GONE);
        getBinding().titleText1.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as enableLockOptions for the auto-lock card. It uses rowLayout1, container3 and
     * the second title/subtitle pair.
     */
    public final void enableAutoLockOptions() {
        getBinding().cardView2.setEnabled(true);
        getBinding().imageView3.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorFont));
        getBinding().subtitleText2.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorFont));

        e9.h_2 autoLockOptionsTransition = createTransition();
        autoLockOptionsTransition.P = getBinding().subtitleText2;
        autoLockOptionsTransition.Q = getBinding().titleText2;
        autoLockOptionsTransition.b(getBinding().titleText2);
        autoLockOptionsTransition.J = getBinding().titleText2.getId();

        getBinding().rowLayout1.setVisibility(View.VISIBLE);
        e2.u_2.a(getBinding().container3, autoLockOptionsTransition);

        getBinding().subtitleText2.setVisibility(View.GONE);
        getBinding().titleText2.setVisibility(View.VISIBLE);
    }

    /**
     * Debounce check: returns true within 500 ms of the last accepted tap. Only accepted taps
     * update lastTapTime. For example, with taps at 1000, 1300 and 1600 ms, the first and third
     * are accepted, because 1600 minus 1000 is 600.
     */
    public final boolean isRapidClick() {
        if (SystemClock.elapsedRealtime() - this.lastTapTime < 500L) {
            return true;
        }
        // The clock is read again instead of reusing the value checked above; the two reads can
        // differ slightly.
        this.lastTapTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Valid only after onCreateView has stored the binding in the delegate.
     */
    public final ScreenLockOptionsMainBinding getBinding() {
        return (ScreenLockOptionsMainBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

}
