/*
 * Shows a bottom sheet that works either as a filter menu or as a sort menu for price increases,
 * built from values passed to its constructor. onCreateView inflates the layout, gives each of
 * five cards a click listener with its own index, and shows the filter pair (third and fifth cards
 * with toggle icons) or the sort pair (first and fourth cards with check icons) depending on the
 * mode. onSaveInstanceState marks the saved state so that a recreated sheet, which the no-argument
 * constructor builds with null values, closes itself in onCreate. The resume hook logs a
 * screen_view analytics event.
 */
package app.ui;

import app.services.FilterMode;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import app.databinding.HomeServicesGridBinding;
import app.base.BaseBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class PriceIncreasesFilterBottomSheet extends BaseBottomSheet {
    public static final int INITIAL_VALUE;
    /**
     * Set in onCreateView; getBinding throws if it is read before that.
     */
    public HomeServicesGridBinding binding;
    public final FilterMode mode;
    public final ExchangeRateCompanion sortOrder;
    /**
     * State of the third card's toggle; null and false both show it as off.
     */
    public final Boolean firstToggle;
    /**
     * State of the fifth card's toggle; null and false both show it as off.
     */
    public final Boolean secondToggle;
    public final PriceIncreasesController listener;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Used when the sheet is recreated; every value is null, so the mode check falls to the sort
     * layout, and onCreate dismisses such a sheet when saved state carries auto_dismiss.
     */
    public PriceIncreasesFilterBottomSheet() {
        this(null, null, null, null, null);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity activity = (FragmentActivity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // auto_dismiss is only ever written by onSaveInstanceState, so a sheet shown fresh (null
        // bundle) stays open.
        if (bundle != null && bundle.getBoolean("auto_dismiss", false)) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (HomeServicesGridBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.price_increases_fragment_filter_sheet, viewGroup, false, "inflate(...)");
        HomeServicesGridBinding binding = getBinding();
        // Card-to-index mapping for ListControlClickListener: second 0, fourth 1, first 2, third
        // 3, fifth 4; the listener tells the cards apart by index, so keep these numbers in step
        // with it.
        binding.secondCard.setOnClickListener(new ListControlClickListener(this, 0));
        HomeServicesGridBinding binding2 = getBinding();
        binding2.fourthCard.setOnClickListener(new ListControlClickListener(this, 1));
        HomeServicesGridBinding binding3 = getBinding();
        binding3.firstCard.setOnClickListener(new ListControlClickListener(this, 2));
        HomeServicesGridBinding binding4 = getBinding();
        binding4.thirdCard.setOnClickListener(new ListControlClickListener(this, 3));
        HomeServicesGridBinding binding5 = getBinding();
        binding5.fifthCard.setOnClickListener(new ListControlClickListener(this, 4));
        // FILTER shows the toggle cards (third, fifth) and hides the sort cards (first, fourth);
        // any other mode, null included, does the reverse. The second card stays visible in both
        // modes.
        if (this.mode == FilterMode.FILTER) {
            HomeServicesGridBinding binding6 = getBinding();
            binding6.titleLabel.setText(getString(R.string.SUBSCRIPTIONS_FILTER_BY));
            getBinding().fourthCard.setVisibility(8);
            getBinding().firstCard.setVisibility(8);
            getBinding().thirdCard.setVisibility(0);
            getBinding().fifthCard.setVisibility(0);
        } else {
            HomeServicesGridBinding binding7 = getBinding();
            binding7.titleLabel.setText(getString(R.string.SUBSCRIPTIONS_ORDER_BY));
            getBinding().fourthCard.setVisibility(0);
            getBinding().firstCard.setVisibility(0);
            getBinding().thirdCard.setVisibility(8);
            getBinding().fifthCard.setVisibility(8);
        }
        HomeServicesGridBinding binding8 = getBinding();
        // Sort checks: fourthIcon is visible only for NAME and firstIcon only for DATE, so a null
        // sortOrder hides both.
        binding8.fourthIcon.setVisibility(this.sortOrder == ExchangeRateCompanion.NAME ? 0 : 8);
        HomeServicesGridBinding binding9 = getBinding();
        binding9.firstIcon.setVisibility(this.sortOrder != ExchangeRateCompanion.DATE ? 8 : 0);
        // Comparing with Boolean.TRUE lets a null toggle take the off drawable and the colorFont
        // tint.
        if (Intrinsics.areEqual(this.firstToggle, Boolean.TRUE)) {
            HomeServicesGridBinding binding10 = getBinding();
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.toggle_on_black_24dp);
            binding10.thirdIcon.setImageDrawable(drawable);
            HomeServicesGridBinding binding11 = getBinding();
            int color = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt);
            binding11.thirdIcon.setColorFilter(color);
        } else {
            HomeServicesGridBinding binding12 = getBinding();
            Drawable drawable2 = ContextCompat.getDrawable(requireContext(), R.drawable.toggle_off_black_24dp);
            binding12.thirdIcon.setImageDrawable(drawable2);
            HomeServicesGridBinding binding13 = getBinding();
            int color2 = ContextCompat.getColor(requireContext(), R.color.colorFont);
            binding13.thirdIcon.setColorFilter(color2);
        }
        if (Intrinsics.areEqual(this.secondToggle, Boolean.TRUE)) {
            HomeServicesGridBinding binding14 = getBinding();
            Drawable drawable3 = ContextCompat.getDrawable(requireContext(), R.drawable.toggle_on_black_24dp);
            binding14.fifthIcon.setImageDrawable(drawable3);
            HomeServicesGridBinding binding15 = getBinding();
            int color3 = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt);
            binding15.fifthIcon.setColorFilter(color3);
        } else {
            HomeServicesGridBinding binding16 = getBinding();
            Drawable drawable4 = ContextCompat.getDrawable(requireContext(), R.drawable.toggle_off_black_24dp);
            binding16.fifthIcon.setImageDrawable(drawable4);
            HomeServicesGridBinding binding17 = getBinding();
            int color4 = ContextCompat.getColor(requireContext(), R.color.colorFont);
            binding17.fifthIcon.setColorFilter(color4);
        }
        return getBinding().e;
    }

    @Override
    public final void L() {
        // L is the onResume hook; the base class has already called super.onResume(), and R_2
        // records that this hook ran.
        this.R_2 = true;
        // Logs each time the sheet resumes, with this sheet's name as screen_name and MainActivity
        // as screen_class.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "PriceIncreasesFilterBottomSheet", "screen_class", "MainActivity"));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Set for every save, so any recreation from this state ends with the sheet dismissing
        // itself.
        bundle.putBoolean("auto_dismiss", true);
    }

    /**
     * Returns the binding or throws an uninitialized-property exception before onCreateView has
     * run.
     */
    public final HomeServicesGridBinding getBinding() {
        HomeServicesGridBinding homeServicesGridBinding = this.binding;
        if (homeServicesGridBinding != null) {
            return homeServicesGridBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Holds the mode, sort order and two toggle states that onCreateView reads; the controller is
     * stored as listener.
     */
    public PriceIncreasesFilterBottomSheet(FilterMode subscriptionStatusMapping, ExchangeRateCompanion priceIncreaseOrder, Boolean bool, Boolean bool2, PriceIncreasesController priceIncreasesController) {
        this.mode = subscriptionStatusMapping;
        this.sortOrder = priceIncreaseOrder;
        this.firstToggle = bool;
        this.secondToggle = bool2;
        this.listener = priceIncreasesController;
    }
}
