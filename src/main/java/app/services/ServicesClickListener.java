/*
 * Handles taps on the controls of the services filter sheet, with actionId choosing the behaviour
 * of one shared listener class. Every branch takes the sheet's callback, requires it non-null,
 * casts it to ServicesNavigator and does nothing when isRapidTap returns true, so the cast fails
 * if the callback is some other NavigationActions type. The branches switch the sheet between
 * filter and order layouts, pick a sort order, open a category dialog built from the loaded
 * presets, clear the selected preset with an animated title change, and flip a price-increases
 * toggle. Each works by writing to the navigator or its view model and then updating the sheet's
 * bound views.
 */
package app.services;

import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

import app.databinding.CardListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Created per control with a fixed actionId; 0 to 4 select their own branches, and any other
 * value, negative numbers included, falls into the toggle branch.
 */
public final class ServicesClickListener implements View.OnClickListener {
    public final int actionId;
    public final ServicesFilterSheet fragment;

    public ServicesClickListener(ServicesFilterSheet fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        ServicesFilterSheet fragment = this.fragment;
        switch (actionId) {
            case 0: {
                NavigationActions callback = fragment.callback;
                Objects.requireNonNull(callback);
                ServicesNavigator navigator = (ServicesNavigator) callback;
                // When isRapidTap reports true the tap is ignored entirely, leaving both the view
                // model and the views untouched.
                if (!navigator.isRapidTap()) {
                    FilterMode viewMode = navigator.getViewModel().viewMode;
                    ServicesFragment2 host = navigator.getFragment();
                    // The current mode is read from the navigator's view model and the new one is
                    // written through the host fragment's view model. ORDER mode shows cards three
                    // and four and hides one and five, FILTER mode reverses that, and the second
                    // label's text follows the mode.
                    if (viewMode == FilterMode.FILTER) {
                        host.getViewModel().viewMode = FilterMode.ORDER;
                        CardListBinding binding = fragment.getBinding();
                        String label = fragment.getString(R.string.SUBSCRIPTIONS_ORDER_BY);
                        binding.labelSecond.setText(label);
                        fragment.getBinding().cardThird.setVisibility(View.VISIBLE);
                        fragment.getBinding().cardFourth.setVisibility(View.VISIBLE);
                        fragment.getBinding().cardFirst.setVisibility(View.GONE);
                        fragment.getBinding().cardFifth.setVisibility(View.GONE);
                    } else {
                        host.getViewModel().viewMode = FilterMode.FILTER;
                        CardListBinding binding = fragment.getBinding();
                        String label = fragment.getString(R.string.SUBSCRIPTIONS_FILTER_BY);
                        binding.labelSecond.setText(label);
                        fragment.getBinding().cardThird.setVisibility(View.GONE);
                        fragment.getBinding().cardFourth.setVisibility(View.GONE);
                        fragment.getBinding().cardFirst.setVisibility(View.VISIBLE);
                        fragment.getBinding().cardFifth.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 1: {
                NavigationActions callback = fragment.callback;
                Objects.requireNonNull(callback);
                ServicesNavigator navigator = (ServicesNavigator) callback;
                if (!navigator.isRapidTap()) {
                    // Choosing a sort order shows only the image beside that option: imageThird
                    // for NAME here, imageFourth for POPULARITY in the next branch.
                    navigator.setSelectedRegionItem(SortOrder.NAME);
                    fragment.getBinding().imageThird.setVisibility(View.VISIBLE);
                    fragment.getBinding().imageFourth.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                NavigationActions callback = fragment.callback;
                Objects.requireNonNull(callback);
                ServicesNavigator navigator = (ServicesNavigator) callback;
                if (!navigator.isRapidTap()) {
                    navigator.setSelectedRegionItem(SortOrder.POPULARITY);
                    fragment.getBinding().imageThird.setVisibility(View.GONE);
                    fragment.getBinding().imageFourth.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 3: {
                NavigationActions callback = fragment.callback;
                Objects.requireNonNull(callback);
                ServicesNavigator navigator = (ServicesNavigator) callback;
                if (!navigator.isRapidTap()) {
                    ServicesViewModel viewModel = navigator.getViewModel();
                    // presets is read straight from the LiveData value, so it is null until one
                    // has been posted; that case yields an empty list and no dialog.
                    List presets = (List) viewModel.presets.getValue();
                    List categories;
                    if (presets != null) {
                        // Only presets kept by filterActiveRegions contribute, each adding its
                        // category if non-null; categories are not deduplicated here, so three
                        // presets in FOOD give FOOD three times.
                        List filtered = viewModel.filterActiveRegions(presets);
                        ArrayList found = new ArrayList<>();
                        for (Object item : filtered) {
                            PresetSubscriptionWithRegionsAndPlans preset = (PresetSubscriptionWithRegionsAndPlans) item;
                            Category category = preset.getPresetSubscription().getCategory();
                            if (category != null) {
                                found.add(category);
                            }
                        }
                        categories = new ArrayList<>(found);
                    } else {
                        categories = Collections.emptyList();
                    }
                    // The dialog receives the categories, the current categoryFilter and the
                    // sheet's clickHandler. It is shown only when at least one category was found
                    // and the sheet has a host activity with a fragment manager.
                    if (!categories.isEmpty()) {
                        DialogFragment dialog = new ServicesFilterDialog(categories,
                                navigator.getViewModel().categoryFilter, fragment.clickHandler);
                        FragmentActivity hostActivity = fragment.hostActivity;
                        if (hostActivity != null) {
                            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                dialog.show(supportFragmentManager, "ServicesFilterCategoriesFragment");
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                NavigationActions callback = fragment.callback;
                Objects.requireNonNull(callback);
                ServicesNavigator navigator = (ServicesNavigator) callback;
                if (!navigator.isRapidTap()) {
                    // Passing null clears the chosen preset before the title-to-subtitle change
                    // begins.
                    navigator.setSelectedPreset(null);
                    // Morph the title into the subtitle
                    e9.h_2 transform = new e9.h_2();
                    transform.M = 0;
                    transform.N = 0;
                    transform.c = 150L;
                    transform.d = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
                    transform.O = 0;
                    transform.P = fragment.getBinding().titleFirst;
                    transform.Q = fragment.getBinding().subtitleFirst;
                    transform.b(fragment.getBinding().subtitleFirst);
                    fragment.getBinding().valueFirst.setVisibility(View.GONE);
                    fragment.getBinding().imageFirst.setVisibility(View.GONE);
                    e2.u_2.a(fragment.getBinding().contentLayout, transform);
                    // After this branch the first card shows only subtitleFirst, with titleFirst,
                    // valueFirst and imageFirst all GONE.
                    fragment.getBinding().titleFirst.setVisibility(View.GONE);
                    fragment.getBinding().subtitleFirst.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                NavigationActions callback = fragment.callback;
                Objects.requireNonNull(callback);
                ServicesNavigator navigator = (ServicesNavigator) callback;
                if (!navigator.isRapidTap()) {
                    // Haptic feedback fires on every accepted tap, before the flag is checked.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // The view model flag is only read here: setLoading receives its opposite, and
                    // the toggle icon and tint follow it. A true flag gives the off drawable
                    // tinted colorFont, and a false flag gives the on drawable tinted
                    // colorPrimaryDarkAlt.
                    if (navigator.getViewModel().priceIncreasesOnly) {
                        navigator.setLoading(false);
                        CardListBinding binding = fragment.getBinding();
                        Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(),
                                R.drawable.toggle_off_black_24dp);
                        binding.imageFifth.setImageDrawable(drawable);
                        CardListBinding binding1 = fragment.getBinding();
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.colorFont);
                        binding1.imageFifth.setColorFilter(color);
                    } else {
                        navigator.setLoading(true);
                        CardListBinding binding = fragment.getBinding();
                        Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(),
                                R.drawable.toggle_on_black_24dp);
                        binding.imageFifth.setImageDrawable(drawable);
                        CardListBinding binding1 = fragment.getBinding();
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt);
                        binding1.imageFifth.setColorFilter(color);
                    }
                }
                return;
            }
        }
    }
}
