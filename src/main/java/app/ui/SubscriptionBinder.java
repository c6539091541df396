package app.ui;

import androidx.core.content.ContextCompat;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionBinder {
    public final NewServiceFragment2 fragment;

    public SubscriptionBinder(NewServiceFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Fields and the submit button are refreshed last so that they see the newly stored region.
     */
    public final void bind(CountryCode region) {
        // ─── Show the chosen region's name ───
        fragment.getBinding().regionText.setText(region.getName(fragment.requireContext()));

        // ─── Apply primary tint to the region icon and text ───
        int primaryColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt);
        fragment.getBinding().regionIcon.setColorFilter(primaryColor);
        int textColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt);
        fragment.getBinding().regionText.setTextColor(textColor);

        NewServiceHelper helper = fragment.viewModel;
        // A null view model throws here, after the colors are applied but before the region is
        // stored.
        Intrinsics.checkNotNull(helper);

        // ─── Open the region panel if no region was previously selected ───
        if (helper.fragment.region == null) {
            fragment.showRegionPanel();
        }

        // ─── Store selected region and observe it unless a filter is set and loading ───
        NewServiceFragment viewModelFragment = helper.fragment;
        // This must stay after the null check above. Assigning earlier would keep the region panel
        // from ever opening.
        viewModelFragment.region = region;
        // Observation is skipped only when a filter exists and loading is in progress at the same
        // time.
        if (viewModelFragment.filter == null || !viewModelFragment.isLoading) {
            helper.observeRegion(region);
        }

        // ─── Update field styles and submit button based on new region selection ───
        fragment.updateFieldStyles();
        fragment.updateSubmitButton();
    }
}
