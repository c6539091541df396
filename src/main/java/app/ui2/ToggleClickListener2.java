/*
 * Handles taps on the two toggle rows of SubscriptionsFilterBottomSheet. Each tap goes to the
 * SubscriptionsFragment held by the sheet's handler. Unless that fragment reports clicks as
 * throttled, the listener gives haptic feedback, reads a flag on the subscriptions view model,
 * starts a coroutine that writes the opposite value, and at once redraws the row's icon to show
 * that new value. Type 0 pairs isFirstIncomeLoad with setAllowedCoroutine and imageSecond; any
 * other type pairs isFirstRateLoad with setShowFullPrice and imageFirst.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ToggleClickListener2 implements View.OnClickListener {
    /**
     * Set by the sheet when it wires its rows; only 0 is told apart from every other value.
     */
    public final int type;
    public final SubscriptionsFilterBottomSheet bottomSheet;

    public ToggleClickListener2(SubscriptionsFilterBottomSheet bottomSheet, int i) {
        this.type = i;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionsFilterBottomSheet subscriptionsFilterBottomSheet;
        SubscriptionsFilterBottomSheet subscriptionsFilterBottomSheet2;
        // 0 toggles the second option, otherwise the first one
        switch (this.type) {
            case 0:
                subscriptionsFilterBottomSheet = this.bottomSheet;
                int i = SubscriptionsFilterBottomSheet.DEFAULT_ROW;
                Intrinsics.checkNotNullParameter(subscriptionsFilterBottomSheet, "this$0");
                SubscriptionsMenuHandler subscriptionsMenuHandler = subscriptionsFilterBottomSheet.viewModel;
                // The sheet must have been given a handler; Intrinsics.checkNotNull throws a
                // NullPointerException otherwise.
                Intrinsics.checkNotNull(subscriptionsMenuHandler);
                KProperty[] delegatedProperties = SubscriptionsFragment.delegatedProperties;
                SubscriptionsFragment subscriptionsFragment = subscriptionsMenuHandler.fragment;
                // A throttled click returns with no feedback, no state change and no redraw.
                if (!subscriptionsFragment.isClickThrottled()) {
                    view.performHapticFeedback(1);
                    // Example: isFirstIncomeLoad true leads to setAllowedCoroutine with false and
                    // imageSecond drawn off in colorFont; false leads to true and the on drawable
                    // in colorPrimaryDarkAlt.
                    if (subscriptionsFragment.getViewModel().isFirstIncomeLoad) {
                        SubscriptionsViewModel subscriptionsViewModel = subscriptionsFragment.getViewModel();
                        // The setter runs in a coroutine started through ac.r_2.X with what
                        // x4.i_2.t returns for this view model; the icon is redrawn right after
                        // the launch, without waiting for it.
                        ac.r_2.X(x4.i_2.t(subscriptionsViewModel), null, 0, (scope, cont) -> SetAllowedCoroutineKt.setAllowedCoroutine(subscriptionsViewModel, false, (kotlin.coroutines.Continuation) cont), 3);
                        // The icon shows the newly requested value, the opposite of the flag just
                        // read.
                        subscriptionsFilterBottomSheet.getBinding().imageSecond.setImageDrawable(ContextCompat.getDrawable(subscriptionsFilterBottomSheet.W(), R.drawable.toggle_off_black_24dp));
                        ImageView imageView = subscriptionsFilterBottomSheet.getBinding().imageSecond;
                        Context requireContext = subscriptionsFilterBottomSheet.W();
                        imageView.setColorFilter(ContextCompat.getColor(requireContext, R.color.colorFont));
                        return;
                    }
                    SubscriptionsViewModel subscriptionsViewModel2 = subscriptionsFragment.getViewModel();
                    ac.r_2.X(x4.i_2.t(subscriptionsViewModel2), null, 0, (scope, cont) -> SetAllowedCoroutineKt.setAllowedCoroutine(subscriptionsViewModel2, true, (kotlin.coroutines.Continuation) cont), 3);
                    subscriptionsFilterBottomSheet.getBinding().imageSecond.setImageDrawable(ContextCompat.getDrawable(subscriptionsFilterBottomSheet.W(), R.drawable.toggle_on_black_24dp));
                    ImageView imageView2 = subscriptionsFilterBottomSheet.getBinding().imageSecond;
                    Context requireContext2 = subscriptionsFilterBottomSheet.W();
                    imageView2.setColorFilter(ContextCompat.getColor(requireContext2, R.color.colorPrimaryDarkAlt));
                    return;
                }
                return;
            default:
                subscriptionsFilterBottomSheet2 = this.bottomSheet;
                int i4 = SubscriptionsFilterBottomSheet.DEFAULT_ROW;
                Intrinsics.checkNotNullParameter(subscriptionsFilterBottomSheet2, "this$0");
                SubscriptionsMenuHandler subscriptionsMenuHandler4 = subscriptionsFilterBottomSheet2.viewModel;
                Intrinsics.checkNotNull(subscriptionsMenuHandler4);
                KProperty[] delegatedProperties2 = SubscriptionsFragment.delegatedProperties;
                SubscriptionsFragment subscriptionsFragment2 = subscriptionsMenuHandler4.fragment;
                // Same throttle check, feedback and order of steps as the other branch, applied to
                // the full-price flag.
                if (!subscriptionsFragment2.isClickThrottled()) {
                    view.performHapticFeedback(1);
                    // isFirstRateLoad true requests setShowFullPrice with false and draws
                    // imageFirst off; otherwise it requests true and draws it on.
                    if (subscriptionsFragment2.getViewModel().isFirstRateLoad) {
                        SubscriptionsViewModel subscriptionsViewModel3 = subscriptionsFragment2.getViewModel();
                        ac.r_2.X(x4.i_2.t(subscriptionsViewModel3), null, 0, (scope, cont) -> ShowFullPriceSetterKt.setShowFullPrice(subscriptionsViewModel3, false, (kotlin.coroutines.Continuation) cont), 3);
                        subscriptionsFilterBottomSheet2.getBinding().imageFirst.setImageDrawable(ContextCompat.getDrawable(subscriptionsFilterBottomSheet2.W(), R.drawable.toggle_off_black_24dp));
                        ImageView imageView3 = subscriptionsFilterBottomSheet2.getBinding().imageFirst;
                        Context requireContext3 = subscriptionsFilterBottomSheet2.W();
                        imageView3.setColorFilter(ContextCompat.getColor(requireContext3, R.color.colorFont));
                        return;
                    }
                    SubscriptionsViewModel subscriptionsViewModel4 = subscriptionsFragment2.getViewModel();
                    // Each lambda captures its own view model local, so the coroutine uses the
                    // instance fetched for this click.
                    ac.r_2.X(x4.i_2.t(subscriptionsViewModel4), null, 0, (scope, cont) -> ShowFullPriceSetterKt.setShowFullPrice(subscriptionsViewModel4, true, (kotlin.coroutines.Continuation) cont), 3);
                    subscriptionsFilterBottomSheet2.getBinding().imageFirst.setImageDrawable(ContextCompat.getDrawable(subscriptionsFilterBottomSheet2.W(), R.drawable.toggle_on_black_24dp));
                    ImageView imageView4 = subscriptionsFilterBottomSheet2.getBinding().imageFirst;
                    Context requireContext4 = subscriptionsFilterBottomSheet2.W();
                    imageView4.setColorFilter(ContextCompat.getColor(requireContext4, R.color.colorPrimaryDarkAlt));
                    return;
                }
                return;
        }
    }
}
