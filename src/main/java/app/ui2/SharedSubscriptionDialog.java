/*
 * Shows a dialog with the per-person price of a shared subscription and a slider for how many
 * people share it. D inflates the binding into the auto-cleared delegate and styles the dialog
 * window. It then divides price by shareCount and fills in the price text, the count label and the
 * slider. P later sets the content width from the display. M marks saved state with auto_dismiss
 * and C closes any instance that comes back with it, since a dialog recreated through the
 * no-argument constructor has a null price, currency and shareCount.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.ui.common.AutoClearedValueDelegate;
import app.databinding.SliderRowBinding;
import app.locale.LocaleUtils;
import app.services.ServicesSummaryUpdater;
import app.tasks.TaskAwaiter;
import util.DateUtils;

public final class SharedSubscriptionDialog extends androidx.fragment.app.o_2 {
    /**
     * Property key for bindingDelegate, used by D to store the binding and by getBinding to read
     * it.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(SharedSubscriptionDialog.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubSharedSubscriptionBinding;")};
    public final Double price;
    public final Currency currency;
    /**
     * Number of people sharing; D shows it on the label and slider and divides by it only when it
     * is above 1.
     */
    public Integer shareCount;
    public final CustomSubViewBinder listener;
    public final ServicesSummaryUpdater summaryUpdater;
    public final AutoClearedValueDelegate bindingDelegate;
    public final long duration;

    public SharedSubscriptionDialog() {
        // Mask 31 is binary 11111, so bits 1, 2, 4 and 8 are all set and price, currency,
        // shareCount and listener all become null.
        this((Double) null, (Currency) null, (Integer) null, (CustomSubViewBinder) null, 31);
    }

    @Override
    public final void C(Bundle bundle) {
        boolean autoDismiss;
        super.C(bundle);
        // A null bundle, as on first creation, leaves autoDismiss false.
        if (bundle == null || !bundle.getBoolean("auto_dismiss", false)) {
            autoDismiss = false;
        } else {
            autoDismiss = true;
        }
        // A dialog restored from saved state is closed right away
        if (autoDismiss) {
            f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        SliderRowBinding inflated = (SliderRowBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_shared_subscription, viewGroup, false, "inflate(...)");
        kotlin.reflect.KProperty property = bindingProperties[0];
        this.bindingDelegate.setValue(this, property, inflated);
        Dialog dialog = this.w0;
        // Each window step checks both the dialog and its window, since either may be null.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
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
                // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog's title bar.
                window3.requestFeature(1);
            }
        }
        Dialog dialog4 = this.w0;
        WindowManager.LayoutParams layoutParams = null;
        // Reassigns window from dialog4 rather than reusing the value from the first check.
        if (!(dialog4 == null || (window = dialog4.getWindow()) == null)) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.DialogAnimation;
        }
        getBinding().periodIcon.setOnClickListener(new ClickHandler(this, 22));
        Integer num = this.shareCount;
        i9.c_2.p(num);
        Double d = this.price;
        i9.c_2.p(d);
        // Starts from the full price; for example, price 30.0 with shareCount 3 becomes 10.0
        // below, while a count of 1, 0 or less keeps 30.0 and never divides by zero.
        Double valueOf = Double.valueOf(d.doubleValue());
        // The price is split between all people sharing the subscription
        if (num.intValue() > 1) {
            Integer count = this.shareCount;
            i9.c_2.p(count);
            valueOf = Double.valueOf(d.doubleValue() / ((double) count.intValue()));
        }
        Currency currency2 = this.currency;
        i9.c_2.p(currency2);
        showPrice(valueOf.doubleValue(), currency2);
        // The label shows the count of people, not the split price.
        getBinding().periodLabel.setText(String.valueOf(num));
        SliderRowBinding binding = getBinding();
        Integer num2 = this.shareCount;
        i9.c_2.p(num2);
        // The slider takes a float, so the count is widened; for example, 3 becomes 3.0f.
        binding.periodSlider.setValue((float) num2.intValue());
        getBinding().periodSlider.addOnChangeListener(new SliderValueListener(2, this));
        return getBinding().root;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        Firebase firebase = Firebase.INSTANCE;
        AnalyticsKt.getAnalytics(firebase).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubSharedSubscriptionFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        // Pairs with C: every saved instance carries the flag, so its restored copy closes.
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        DisplayMetrics displayMetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = i();
        WindowManager windowManager;
        Display defaultDisplay;
        // When the activity, window manager or display is missing, the metrics returned by
        // displayMetricsOf are kept as they are.
        if (!(activity == null || (windowManager = activity.getWindowManager()) == null || (defaultDisplay = windowManager.getDefaultDisplay()) == null)) {
            defaultDisplay.getMetrics(displayMetrics);
        }
        // For example, a display 1080 pixels wide with a 96-pixel margin gives a width of 984
        // pixels.
        int dimensionPixelSize = displayMetrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams layoutParams = getBinding().periodLayout.getLayoutParams();
        layoutParams.width = dimensionPixelSize;
        getBinding().periodLayout.setLayoutParams(layoutParams);
    }

    public final void showPrice(double d, Currency currency2) {
        SliderRowBinding binding = getBinding();
        Context context = SubXApp.appContext;
        // The amount passed in is already split by D, so periodValue shows the per-person share.
        binding.periodValue.setText(DateUtils.formatCurrency(LocaleUtils.currentLocale(), d, currency2, false, false, false, 56));
    }

    public final SliderRowBinding getBinding() {
        return (SliderRowBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public SharedSubscriptionDialog(Double d, Currency currency2, Integer num, CustomSubViewBinder customSubViewBinder, int i2) {
        // Each set bit of i2 replaces one argument with null: 1 for price, 2 for currency, 4 for
        // shareCount and 8 for listener; summaryUpdater is always null here.
        this((i2 & 1) != 0 ? null : d, (i2 & 2) != 0 ? null : currency2, (i2 & 4) != 0 ? null : num, (i2 & 8) != 0 ? null : customSubViewBinder, (ServicesSummaryUpdater) null);
    }

    public SharedSubscriptionDialog(Double d, Currency currency2, Integer num, CustomSubViewBinder customSubViewBinder, ServicesSummaryUpdater servicesSummaryUpdater) {
        this.price = d;
        this.currency = currency2;
        this.shareCount = num;
        this.listener = customSubViewBinder;
        this.summaryUpdater = servicesSummaryUpdater;
        this.bindingDelegate = TaskAwaiter.create(this);
        this.duration = 300L;
    }
}
