/*
 * Shows a styled dialog that offers ways to cancel a subscription. D stores the inflated binding
 * in the delegate and dresses the dialog window. When the subscription has a preset with a
 * non-empty cancellation URL at plan, region or subscription level, D fills a message with the
 * formatted price, a yearly cycle tag and the name, and wires the left card to that URL; otherwise
 * it hides the body, left card and arrow. M always writes an auto_dismiss flag that C reads back,
 * and P widens the container to the screen width less a margin.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import app.advices.CommonUtils;
import app.databinding.CancellationOptionsBinding;
import util.DateUtils;
import app.locale.LocaleUtils;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import g0.d_2;
import i9.c_2;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class CancellationOptionsFragment extends androidx.fragment.app.o_2 {
    /**
     * A single property key shared by setValue in D and getValue in getBinding, so both address
     * the same stored binding.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(CancellationOptionsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CancellationOptionsBinding;")};
    public FragmentActivity host;
    public long timestamp;
    public final SubscriptionIncomeWithRelations subscription;
    public final Double price;
    public final Currency currency;
    public final Function1 listener;
    public final AutoClearedValueDelegate bindingDelegate;

    /**
     * Leaves subscription, price, currency and listener null. D reads subscription and price with
     * no fallback, so only the four-argument constructor supplies the state the view needs.
     */
    public CancellationOptionsFragment() {
        this(null, null, null, null);
    }

    @Override
    public final void B(Context context) {
        c_2.r(context, "context");
        super.B(context);
        // The host context must be a FragmentActivity; any other context throws ClassCastException here.
        this.host = (FragmentActivity) context;
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        boolean autoDismiss = true;
        // A null bundle, as on first creation, or one without auto_dismiss set to true leaves
        // autoDismiss false. Because M always stores true, any instance recreated from saved state
        // takes the f0(false, false) branch.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("auto_dismiss", false)) {
            autoDismiss = false;
        }
        if (autoDismiss) {
            f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CancellationOptionsBinding binding = (CancellationOptionsBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.cancellation_options, container, false, "inflate(...)");
        bindingDelegate.setValue(this, bindingProperties[0], binding);
        // Each window change below checks both w0 and its window for null, so with no dialog the
        // view is still built and returned, just unstyled.
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        Dialog dialog2 = this.w0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setDimAmount(0.32f);
            }
        }
        Dialog dialog3 = this.w0;
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar.
                window3.requestFeature(1);
            }
        }
        Dialog dialog4 = this.w0;
        Window window4;
        WindowManager.LayoutParams attributes;
        if (dialog4 != null && (window4 = dialog4.getWindow()) != null) {
            attributes = window4.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        getBinding().icon.setOnClickListener(new DialogClickListener(this, 0));
        SubscriptionIncomeWithRelations subscriptionIncomeWithRelations = this.subscription;
        c_2.p(subscriptionIncomeWithRelations);
        if (subscriptionIncomeWithRelations.getPreset() != null) {
            PresetPlanWithRelations preset = subscriptionIncomeWithRelations.getPreset();
            c_2.p(preset);
            // Falls back from plan to region to subscription level for a cancellation link
            boolean hasCancelUrl = true;
            String cancelUrl = preset.getPresetPlan().getCancelUrl();
            // A null URL and an empty one both count as missing. For example, an empty plan URL, a
            // null region URL and a non-empty subscription URL still leave hasCancelUrl true.
            if (cancelUrl == null || cancelUrl.length() == 0) {
                String regionCancelUrl = subscriptionIncomeWithRelations.getPreset().getPresetRegion().getPresetRegion().getCancelUrl();
                if (regionCancelUrl == null || regionCancelUrl.length() == 0) {
                    String serviceCancelUrl = subscriptionIncomeWithRelations.getPreset().getPresetRegion().getPresetSubscription().getPresetSubscription().getCancelUrl();
                    if (serviceCancelUrl == null || serviceCancelUrl.length() == 0) {
                        hasCancelUrl = false;
                    }
                }
            }
            if (!hasCancelUrl) {
                // Visibility 8 is GONE and 0 is VISIBLE, so the cancel section takes no space when
                // no link exists.
                getBinding().body.setVisibility(8);
                getBinding().leftCard.setVisibility(8);
                getBinding().arrow.setVisibility(8);
            } else {
                getBinding().body.setVisibility(0);
                getBinding().leftCard.setVisibility(0);
                getBinding().arrow.setVisibility(0);
                Context appContext = SubXApp.appContext;
                Object[] formatArgs = new Object[3];
                Locale locale = LocaleUtils.getLocale();
                Double d = this.price;
                c_2.p(d);
                // Argument 0 is the stored price, formatted in the app locale with the stored
                // currency.
                formatArgs[0] = DateUtils.formatPrice(locale, d.doubleValue(), this.currency, false, false, false, 56);
                // The yearly abbreviation for a quantity of 1 becomes the first format argument of
                // the cycle tag plural, with an empty second argument, and the result is message
                // argument 1.
                String quantityString = n().getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                c_2.q(quantityString, "getQuantityString(...)");
                String quantityString2 = n().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1, quantityString, "");
                c_2.q(quantityString2, "getQuantityString(...)");
                formatArgs[1] = quantityString2;
                // unicodeWrap isolates the text direction of the subscription name so that a
                // right-to-left name does not reorder the surrounding message.
                formatArgs[2] = BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(subscriptionIncomeWithRelations.getName());
                String message = q(R.string.SUBSCRIPTIONS_CANCELLATION_INFO_MSG, formatArgs);
                c_2.q(message, "getString(...)");
                getBinding().title.setText(d_2.a(message, 63));
                // Takes the first non-empty URL in the same plan, region, subscription order.
                String cancelUrl2 = subscriptionIncomeWithRelations.getPreset().getPresetPlan().getCancelUrl();
                if (cancelUrl2 == null || cancelUrl2.length() == 0) {
                    cancelUrl2 = subscriptionIncomeWithRelations.getPreset().getPresetRegion().getPresetRegion().getCancelUrl();
                    if (cancelUrl2 == null || cancelUrl2.length() == 0) {
                        cancelUrl2 = subscriptionIncomeWithRelations.getPreset().getPresetRegion().getPresetSubscription().getPresetSubscription().getCancelUrl();
                    }
                }
                // The chosen URL goes into a ClickHandler of kind 6 on the left card, and the
                // arrow gets its own listener of kind 1.
                getBinding().leftCard.setOnClickListener(new ClickHandler(6, cancelUrl2, this));
                getBinding().arrow.setOnClickListener(new DialogClickListener(this, 1));
            }
        } else {
            // Without a preset there is nothing to link to, so the same three views are hidden as
            // when no URL is found.
            getBinding().body.setVisibility(8);
            getBinding().leftCard.setVisibility(8);
            getBinding().arrow.setVisibility(8);
        }
        // The right card is wired on every path, with or without a cancellation link.
        getBinding().rightCard.setOnClickListener(new DialogClickListener(this, 2));
        return getBinding().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        // Logs a screen_view event that names SubscriptionsCancellationOptionsFragment, with
        // MainActivity as its screen class.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SubscriptionsCancellationOptionsFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        // Written every time, after the parent's state; this is what drives the auto_dismiss
        // branch in C on restore.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        // Starts from the metrics that displayMetricsOf gives for the view. It overwrites them
        // with the default display's metrics only when the activity, window manager and display
        // are all present.
        DisplayMetrics displayMetricsOf = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetricsOf);
                }
            }
        }
        // Dialog width is the screen width minus the add_sub_dialog_width_margin dimension; for
        // example, 1080 pixels less a 96-pixel margin gives 984.
        int dimensionPixelSize = displayMetricsOf.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams layoutParams = getBinding().container.getLayoutParams();
        layoutParams.width = dimensionPixelSize;
        getBinding().container.setLayoutParams(layoutParams);
    }

    public final CancellationOptionsBinding getBinding() {
        return (CancellationOptionsBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /**
     * Captures the subscription with its price and currency for the message, plus a listener
     * callback, and creates a binding delegate for each instance.
     */
    public CancellationOptionsFragment(SubscriptionIncomeWithRelations subscription, Double price, Currency currency, Function1 listener) {
        this.subscription = subscription;
        this.price = price;
        this.currency = currency;
        this.listener = listener;
        this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
    }
}
