package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.databinding.ProRegistrationMessageBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import app.advices.CommonUtils;
import app.tasks.TaskAwaiter;
import app.drawer.CallbackDispatcher;
import app.format.FormatUtils;
import app.locale.LocaleUtils;
import app.ui.common.AutoClearedValueDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Dialog reporting a pro-registration result. Its layout is driven entirely by
 * registrationResultType, which is only set through the one-argument constructor.
 */
public final class RegistrationMessageDialog extends androidx.fragment.app.o_2 {
    public static final KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(RegistrationMessageDialog.class, "getBinding()Lcom/garsanor/subx/databinding/ProRegistrationMessageBinding;")};
    public BillingClientLifecycle.ProRegistrationResultType registrationResultType;
    public final AutoClearedValueDelegate bindingDelegate = new AutoClearedValueDelegate(this);

    public RegistrationMessageDialog() {
        this(null);
    }

    /**
     * result must be non-null by the time onCreateView runs, because applyResultType rejects null.
     */
    public RegistrationMessageDialog(BillingClientLifecycle.ProRegistrationResultType result) {
        this.registrationResultType = result;
    }

    /**
     * onSaveInstanceState always stores auto_dismiss=true, so any restored instance closes itself
     * here. A restored instance comes from the no-argument constructor with a null result type,
     * which applyResultType would reject.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean autoDismiss = false;
        if (savedInstanceState != null) {
            autoDismiss = savedInstanceState.getBoolean("auto_dismiss", false);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        ProRegistrationMessageBinding inflate = ProRegistrationMessageBinding.inflate(inflater, container, false);
        bindingDelegate.setValue(this, bindingProperties[0], inflate);
        // getDialog() is null when this fragment is not shown as a dialog, so every window tweak
        // is guarded.
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // Dims the content behind the dialog to 32%.
            window.setDimAmount(0.32f);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE.
            window.requestFeature(1);
        }
        Dialog dialog4 = getDialog();
        WindowManager.LayoutParams attrs = null;
        Window window2 = dialog4 != null ? dialog4.getWindow() : null;
        if (window2 != null) {
            attrs = window2.getAttributes();
        }
        if (attrs != null) {
            attrs.windowAnimations = R.style.DialogAnimation;
        }
        View.OnClickListener dialogClickListener = new DialogClickListener(this, 0);
        getBinding().iconView.setOnClickListener(dialogClickListener);
        ProPromoAdapter promoAdapter = new ProPromoAdapter();
        getBinding().pager.setAdapter(promoAdapter);

        // ViewPager2 holds its pages in an inner scrolling child. Turning off overscroll on that
        // child removes the edge glow. With no child yet, this is skipped.
        View firstPage = getBinding().pager.getChildAt(0);
        if (firstPage != null) {
            firstPage.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        }

        ProRegistrationMessageBinding binding = getBinding();
        ProRegistrationMessageBinding binding2 = getBinding();

        // Must come after setAdapter: TabLayoutMediator.attach() throws if the pager has no
        // adapter yet.
        new TabLayoutMediator(binding.tabs, binding2.pager,
                new CallbackDispatcher(1)).attach();

        getBinding().actionButton.setOnClickListener(new DialogClickListener(this, 1));

        // Runs last because it reads views from the binding stored above.
        applyResultType();

        return getBinding().getRoot();
    }

    /**
     * The cast assumes the host is MainActivity and fails with ClassCastException otherwise.
     * Clearing the activity's reference keeps it from pointing at a destroyed dialog.
     */
    @Override
    public void onDestroy() {
        ((MainActivity) requireActivity()).proPromoDialog = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from the background logs another screen_view.
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = CommonUtils.analyticsBundle("screen_name", "ProRegistrationMessageFragment",
                "screen_class", "MainActivity");
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The default display's metrics overwrite the view's when an activity is attached;
        // otherwise the view's metrics are used. Example: 1080 px wide with a 48 px margin gives a
        // 1032 px content width.
        DisplayMetrics displaymetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = getActivity();
        Display display = null;
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        if (display != null) {
            display.getMetrics(displaymetrics);
        }
        int width = displaymetrics.widthPixels - (getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin));
        ViewGroup.LayoutParams layoutParams = getBinding().contentLayout.getLayoutParams();
        layoutParams.width = width;
        getBinding().contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither back nor an outside tap closes it, so the user has to act on the content.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Each case sets the visibility of all eight views, so calling this again never leaves views
     * from the previous type showing. A null result type throws NullPointerException.
     */
    public final void applyResultType() {
        BillingClientLifecycle.ProRegistrationResultType proRegistrationResultType = this.registrationResultType;
        Intrinsics.checkNotNull(proRegistrationResultType);
        switch (proRegistrationResultType) {
            case PRO_REGISTRATION_OK:
                getBinding().badgeIcon.setVisibility(View.GONE);
                getBinding().subtitleView.setVisibility(View.GONE);
                getBinding().titleView.setVisibility(View.GONE);
                getBinding().footerLayout.setVisibility(View.VISIBLE);
                getBinding().pager.setVisibility(View.VISIBLE);
                getBinding().tabs.setVisibility(View.VISIBLE);
                getBinding().actionButton.setVisibility(View.GONE);
                getBinding().bottomLayout.setVisibility(View.VISIBLE);

                // The header text is treated as HTML markup, not plain text.
                getBinding().counterView.setText(HtmlCompat.fromHtml(getString(R.string.DRAWER_PROMO_WELCOME_HEADER), 63));
                getBinding().pager.setCurrentItem(0, false);

                // Runs 100 ms later on the main thread. The handler holds this dialog until then.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(this, 10), 100L);
                return;
            case PRO_REGISTRATION_PROMO:
                getBinding().badgeIcon.setVisibility(View.GONE);
                getBinding().subtitleView.setVisibility(View.GONE);
                getBinding().titleView.setVisibility(View.GONE);
                getBinding().footerLayout.setVisibility(View.VISIBLE);
                getBinding().pager.setVisibility(View.VISIBLE);
                getBinding().tabs.setVisibility(View.VISIBLE);
                getBinding().actionButton.setVisibility(View.VISIBLE);
                getBinding().bottomLayout.setVisibility(View.GONE);

                MainActivity mainActivity = (MainActivity) requireActivity();
                // A missing or zero value falls back to the generic button label. Example: 20 puts
                // the locale-formatted "20" into the discount text.
                long discountPercentage = RemoteConfigKt.get(mainActivity.getRemoteConfig(), "pro_discount_percentage").asLong();
                if (discountPercentage > 0) {
                    Context context = SubXApp.appContext;
                    Object[] objArr = new Object[]{FormatUtils.formatNumber(LocaleUtils.getCurrentLocale(), discountPercentage, 0, false, false, 60)};
                    getBinding().actionButton.setText(getString(R.string.MAIN_ACTIVITY_PRO_AD_DESC, objArr));
                } else {
                    getBinding().actionButton.setText(getString(R.string.DRAWER_PROMO_BUTTON));
                }
                getBinding().pager.setCurrentItem(0, false);
                return;
            case PRO_REGISTRATION_PENDING:
                getBinding().badgeIcon.setVisibility(View.VISIBLE);
                getBinding().subtitleView.setVisibility(View.VISIBLE);
                getBinding().titleView.setVisibility(View.VISIBLE);
                getBinding().footerLayout.setVisibility(View.GONE);
                getBinding().pager.setVisibility(View.GONE);
                getBinding().tabs.setVisibility(View.GONE);
                getBinding().actionButton.setVisibility(View.GONE);
                getBinding().bottomLayout.setVisibility(View.GONE);
                // Clears any tint so the drawable below shows in its own colours.
                getBinding().badgeIcon.setColorFilter(null);

                getBinding().badgeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_clock_64dp));
                getBinding().subtitleView.setText(getString(R.string.DRAWER_REGISTRATION_PENDING_TITLE));
                getBinding().titleView.setText(getString(R.string.DRAWER_REGISTRATION_PENDING_DESC));
                return;
            case PRO_REGISTRATION_ALREADY_PURCHASED:
                getBinding().badgeIcon.setVisibility(View.VISIBLE);
                getBinding().subtitleView.setVisibility(View.VISIBLE);
                getBinding().titleView.setVisibility(View.VISIBLE);
                getBinding().footerLayout.setVisibility(View.GONE);
                getBinding().pager.setVisibility(View.GONE);
                getBinding().tabs.setVisibility(View.GONE);
                getBinding().actionButton.setVisibility(View.GONE);
                getBinding().bottomLayout.setVisibility(View.GONE);
                getBinding().badgeIcon.setColorFilter(null);

                getBinding().badgeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning_64dp));
                getBinding().subtitleView.setText(getString(R.string.DRAWER_ALREADY_PURCHASED_TITLE));
                getBinding().titleView.setText(getString(R.string.DRAWER_ALREADY_PURCHASED_DESC));
                return;
            case PRO_REGISTRATION_FAILED:
                getBinding().badgeIcon.setVisibility(View.VISIBLE);
                getBinding().subtitleView.setVisibility(View.VISIBLE);
                getBinding().titleView.setVisibility(View.VISIBLE);
                getBinding().footerLayout.setVisibility(View.GONE);
                getBinding().pager.setVisibility(View.GONE);
                getBinding().tabs.setVisibility(View.GONE);
                getBinding().actionButton.setVisibility(View.GONE);
                getBinding().bottomLayout.setVisibility(View.GONE);
                getBinding().badgeIcon.setColorFilter(null);

                getBinding().badgeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning_64dp));
                getBinding().subtitleView.setText(getString(R.string.DRAWER_REGISTRATION_FAILED_TITLE));
                getBinding().titleView.setText(getString(R.string.DRAWER_REGISTRATION_FAILED_DESC));
                return;
            // Any other result type leaves the views as inflated.
            default:
                return;
        }
    }

    /**
     * Reads through the auto-cleared delegate keyed by bindingProperties[0], so the view must
     * already have been created.
     */
    public final ProRegistrationMessageBinding getBinding() {
        return (ProRegistrationMessageBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

}
