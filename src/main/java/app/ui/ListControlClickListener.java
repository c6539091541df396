/*
 * Handles taps in the price-increases filter bottom sheet, with kind naming the control: 0
 * switches the sheet between its order and filter panels, 1 and 2 pick the NAME or DATE option, 3
 * toggles the monthly filter, and any other value toggles compact mode. Every branch reads the
 * sheet's listener controller, which must be non-null, and ignores the tap while that controller
 * reports it is throttled. Each branch first changes state, through the controller or directly on
 * the fragment's view model, and then updates the sheet's binding to match.
 */
package app.ui;

import app.services.FilterMode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import com.garsanor.subx.R;
import kotlin.jvm.internal.Intrinsics;

public final class ListControlClickListener implements View.OnClickListener {
    public final PriceIncreasesFilterBottomSheet fragment;
    /**
     * Chooses the branch in onClick; any value above 3 toggles compact mode.
     */
    public final int kind;

    public ListControlClickListener(PriceIncreasesFilterBottomSheet fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        PriceIncreasesFilterBottomSheet fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = PriceIncreasesFilterBottomSheet.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PriceIncreasesController priceIncreasesController = fragment.listener;
                // Throws if the sheet has no listener yet, so this listener must only fire after
                // the controller has been attached.
                Intrinsics.checkNotNull(priceIncreasesController);
                // A throttled tap is dropped silently, with no state or view change.
                if (!priceIncreasesController.isThrottled()) {
                    PriceIncreasesFragment priceIncreasesFragment = priceIncreasesController.fragment;
                    // Switches between the order and the filter panel
                    if (priceIncreasesFragment.getViewModel().filterMode == FilterMode.FILTER) {
                        // Visibility 0 is VISIBLE and 8 is GONE: ORDER shows fourthCard and
                        // firstCard and hides thirdCard and fifthCard, while FILTER does the
                        // reverse.
                        priceIncreasesFragment.getViewModel().filterMode = FilterMode.ORDER;
                        // The title follows the mode, so it shows the name of the panel that is
                        // now visible.
                        fragment.getBinding().titleLabel.setText(fragment.getString(R.string.SUBSCRIPTIONS_ORDER_BY));
                        fragment.getBinding().fourthCard.setVisibility(0);
                        fragment.getBinding().firstCard.setVisibility(0);
                        fragment.getBinding().thirdCard.setVisibility(8);
                        fragment.getBinding().fifthCard.setVisibility(8);
                        return;
                    }
                    priceIncreasesFragment.getViewModel().filterMode = FilterMode.FILTER;
                    fragment.getBinding().titleLabel.setText(fragment.getString(R.string.SUBSCRIPTIONS_FILTER_BY));
                    fragment.getBinding().fourthCard.setVisibility(8);
                    fragment.getBinding().firstCard.setVisibility(8);
                    fragment.getBinding().thirdCard.setVisibility(0);
                    fragment.getBinding().fifthCard.setVisibility(0);
                    return;
                }
                return;
            case 1:
                int i3 = PriceIncreasesFilterBottomSheet.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PriceIncreasesController priceIncreasesController2 = fragment.listener;
                Intrinsics.checkNotNull(priceIncreasesController2);
                if (!priceIncreasesController2.isThrottled()) {
                    // NAME and DATE exclude each other: choosing one shows its icon (fourthIcon
                    // for NAME, firstIcon for DATE) and hides the other, so exactly one is visible
                    // after either tap.
                    priceIncreasesController2.setSelectedFilter(ExchangeRateCompanion.NAME);
                    fragment.getBinding().fourthIcon.setVisibility(0);
                    fragment.getBinding().firstIcon.setVisibility(8);
                    return;
                }
                return;
            case 2:
                int i4 = PriceIncreasesFilterBottomSheet.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PriceIncreasesController priceIncreasesController3 = fragment.listener;
                Intrinsics.checkNotNull(priceIncreasesController3);
                if (!priceIncreasesController3.isThrottled()) {
                    priceIncreasesController3.setSelectedFilter(ExchangeRateCompanion.DATE);
                    fragment.getBinding().fourthIcon.setVisibility(8);
                    fragment.getBinding().firstIcon.setVisibility(0);
                    return;
                }
                return;
            case 3:
                int i5 = PriceIncreasesFilterBottomSheet.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PriceIncreasesController priceIncreasesController4 = fragment.listener;
                Intrinsics.checkNotNull(priceIncreasesController4);
                if (!priceIncreasesController4.isThrottled()) {
                    // Haptic constant 1 is HapticFeedbackConstants.VIRTUAL_KEY.
                    view.performHapticFeedback(1);
                    // The current value is compared with Boolean.TRUE, so a null value counts as
                    // off and the tap turns the filter on.
                    if (Intrinsics.areEqual(priceIncreasesController4.fragment.getViewModel().monthlyFilter.getValue(), Boolean.TRUE)) {
                        priceIncreasesController4.setMonthlyFilter(false);
                        // Off shows the toggle-off drawable tinted colorFont; on shows the
                        // toggle-on drawable tinted colorPrimaryDarkAlt.
                        ImageView imageView = fragment.getBinding().thirdIcon;
                        Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_off_black_24dp);
                        imageView.setImageDrawable(drawable);
                        fragment.getBinding().thirdIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont));
                        return;
                    }
                    priceIncreasesController4.setMonthlyFilter(true);
                    ImageView imageView2 = fragment.getBinding().thirdIcon;
                    Drawable drawable2 = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_on_black_24dp);
                    imageView2.setImageDrawable(drawable2);
                    fragment.getBinding().thirdIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt));
                    return;
                }
                return;
            default:
                int i6 = PriceIncreasesFilterBottomSheet.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PriceIncreasesController priceIncreasesController5 = fragment.listener;
                Intrinsics.checkNotNull(priceIncreasesController5);
                if (!priceIncreasesController5.isThrottled()) {
                    view.performHapticFeedback(1);
                    // Same toggle logic as the monthly filter, driving compactMode and fifthIcon;
                    // a null value again counts as off.
                    if (Intrinsics.areEqual(priceIncreasesController5.fragment.getViewModel().compactMode.getValue(), Boolean.TRUE)) {
                        priceIncreasesController5.setCompactMode(false);
                        ImageView imageView3 = fragment.getBinding().fifthIcon;
                        Drawable drawable3 = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_off_black_24dp);
                        imageView3.setImageDrawable(drawable3);
                        fragment.getBinding().fifthIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont));
                        return;
                    }
                    priceIncreasesController5.setCompactMode(true);
                    ImageView imageView4 = fragment.getBinding().fifthIcon;
                    Drawable drawable4 = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_on_black_24dp);
                    imageView4.setImageDrawable(drawable4);
                    fragment.getBinding().fifthIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt));
                    return;
                }
                return;
        }
    }
}
