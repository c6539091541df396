/*
 * Shows a bottom sheet with two toggle rows and reports taps through ToggleClickListener2. The
 * constructor supplies the starting state of each toggle and the handler that the listeners call;
 * D inflates the layout, wires the rows and draws each toggle on or off. Only Boolean.TRUE draws a
 * toggle as on; false and null both draw it off. M writes auto_dismiss=true into saved bundles,
 * and C calls e0() when a restored bundle carries that flag.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;
import app.databinding.IconCardsBinding;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsFilterBottomSheet extends a8.h_2 {
    public static final int DEFAULT_ROW = 0;
    /**
     * Assigned in D; getBinding throws before that.
     */
    public IconCardsBinding binding;
    public final Boolean allFilter;
    public final Boolean activeFilter;
    /**
     * Must be non-null once a row is tapped, because ToggleClickListener2 checks it with
     * checkNotNull.
     */
    public final SubscriptionsMenuHandler viewModel;

    public SubscriptionsFilterBottomSheet() {
        this(null, null, null);
    }

    @Override
    public final void B(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.B(context);
        // fails fast when the host is not the expected activity type
        androidx.fragment.app.FragmentActivity hostActivity = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public final void C(Bundle bundle) {
        boolean z;
        super.C(bundle);
        // A null bundle and a missing key both count as false.
        if (bundle != null && bundle.getBoolean("auto_dismiss", false)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            e0();
        }
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (IconCardsBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.subscriptions_fragment_filter_options_sheet, viewGroup, false, "inflate(...)");
        // cardSecond gets listener type 0 and cardFirst type 1; ToggleClickListener2 maps those
        // back to imageSecond and imageFirst respectively.
        getBinding().cardSecond.setOnClickListener(new ToggleClickListener2(this, 0));
        getBinding().cardFirst.setOnClickListener(new ToggleClickListener2(this, 1));
        // allFilter drives imageSecond: on uses colorPrimaryDarkAlt and off uses colorFont, the
        // same pairs the listener applies after a tap.
        if (Intrinsics.areEqual(this.allFilter, Boolean.TRUE)) {
            getBinding().imageSecond.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_on_black_24dp));
            ImageView imageView = getBinding().imageSecond;
            Context requireContext = W();
            imageView.setColorFilter(ContextCompat.getColor(requireContext, R.color.colorPrimaryDarkAlt));
        } else {
            getBinding().imageSecond.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_off_black_24dp));
            ImageView imageView2 = getBinding().imageSecond;
            Context requireContext2 = W();
            imageView2.setColorFilter(ContextCompat.getColor(requireContext2, R.color.colorFont));
        }
        // activeFilter drives imageFirst with the same on and off drawable and tint pairs.
        if (Intrinsics.areEqual(this.activeFilter, Boolean.TRUE)) {
            getBinding().imageFirst.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_on_black_24dp));
            ImageView imageView3 = getBinding().imageFirst;
            Context requireContext3 = W();
            imageView3.setColorFilter(ContextCompat.getColor(requireContext3, R.color.colorPrimaryDarkAlt));
        } else {
            getBinding().imageFirst.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_off_black_24dp));
            ImageView imageView4 = getBinding().imageFirst;
            Context requireContext4 = W();
            imageView4.setColorFilter(ContextCompat.getColor(requireContext4, R.color.colorFont));
        }
        // Returns field e of the binding as this fragment's view.
        return getBinding().e;
    }

    @Override
    public final void L() {
        // Sets R_2, then logs a screen_view event under the screen name
        // SubscriptionsFilterOptionsBottomSheet.
        this.R_2 = true;
        Firebase firebase = Firebase.INSTANCE;
        AnalyticsKt.getAnalytics(firebase).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SubscriptionsFilterOptionsBottomSheet", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        bundle.putBoolean("auto_dismiss", true);
    }

    /**
     * Returns the binding set in D, or throws UninitializedPropertyAccessException if D has not
     * run yet.
     */
    public final IconCardsBinding getBinding() {
        IconCardsBinding iconCardsBinding = this.binding;
        if (iconCardsBinding != null) {
            return iconCardsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, since the call above always throws; Java still needs the method to end in
        // a return or a throw.
        throw null;
    }

    /**
     * No null checks here; null filters draw as off, and a null handler fails only when a row is
     * tapped.
     */
    public SubscriptionsFilterBottomSheet(Boolean bool, Boolean bool2, SubscriptionsMenuHandler subscriptionsMenuHandler) {
        this.allFilter = bool;
        this.activeFilter = bool2;
        this.viewModel = subscriptionsMenuHandler;
    }
}
