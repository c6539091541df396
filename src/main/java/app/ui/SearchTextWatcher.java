/*
 * One TextWatcher serves several screens: actionId picks which Fragment type target is cast to and
 * what happens as the text changes. Only onTextChanged changes state; beforeTextChanged and
 * afterTextChanged just hand the argument to c_2.r for ids 0 to 8 and return. Search cases store
 * the query or rebuild a filtered list and hand it to a lifecycle holder, while form cases store
 * the text, recolour a field icon and refresh the form's buttons. Passing a target whose type does
 * not match the actionId throws ClassCastException on the first keystroke.
 */
package app.ui;

import util.DateUtils;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import app.databinding.AddTransactionBinding;
import app.databinding.FormDialogBinding;
import app.databinding.NewServiceBaseBinding;
import app.drawer.MainViewModel;
import app.ui.common.Diacritics;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import i9.c_2;
import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * 0 preset search, 1 region search, 2 service name, 3 discount search, 4 currency search, 5
     * drawer region search, 6 feedback comment, 7 plan amount, 8 price-increase search, any other
     * value the sign-in email reset form.
     */
    public final int actionId;
    /**
     * Must be the Fragment type the actionId's case casts to.
     */
    public final Fragment target;

    public SearchTextWatcher(int actionId, Fragment target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // No id changes state here; all work is done in onTextChanged.
        switch (this.actionId) {
            case 0:
                c_2.r(editable, "s");
                return;
            case 1:
                c_2.r(editable, "s");
                return;
            case 2:
                c_2.r(editable, "s");
                return;
            case 3:
                c_2.r(editable, "s");
                return;
            case 4:
                c_2.r(editable, "s");
                return;
            case 5:
                c_2.r(editable, "s");
                return;
            case 6:
                c_2.r(editable, "s");
                return;
            case 7:
                c_2.r(editable, "s");
                return;
            case 8:
                c_2.r(editable, "s");
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Like afterTextChanged, no id changes state here.
        switch (this.actionId) {
            case 0:
                c_2.r(charSequence, "s");
                return;
            case 1:
                c_2.r(charSequence, "s");
                return;
            case 2:
                c_2.r(charSequence, "s");
                return;
            case 3:
                c_2.r(charSequence, "s");
                return;
            case 4:
                c_2.r(charSequence, "s");
                return;
            case 5:
                c_2.r(charSequence, "s");
                return;
            case 6:
                c_2.r(charSequence, "s");
                return;
            case 7:
                c_2.r(charSequence, "s");
                return;
            case 8:
                c_2.r(charSequence, "s");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.actionId) {
            case 0: {
                c_2.r(charSequence, "s");
                AddDiscountNotificationPresetsFragment presetsFragment = (AddDiscountNotificationPresetsFragment) this.target;
                AddDiscountNotificationRouter router = presetsFragment.router;
                c_2.p(router);
                PresetViewModel viewModel = router.getPresetViewModel();
                String text = charSequence.toString();
                c_2.r(text, "<set-?>");
                // searchText is stored first, and the next lines read it back from the view model,
                // so the regions holder always receives the same text just written.
                viewModel.searchText = text;
                PresetViewModel updatedViewModel = presetsFragment.router.getPresetViewModel();
                updatedViewModel.regions.i(updatedViewModel.searchText);
                return;
            }
            case 1: {
                c_2.r(charSequence, "s");
                // An empty query shows every preset region, sorted by comparator mode 0.
                // Otherwise, regions whose names match the query are kept and sorted by comparator
                // mode 1. Both the name and the query go through the same DateUtils.stripDiacritics call before
                // matching.
                if (c_2.e(charSequence.toString(), "")) {
                    AddDiscountNotificationRegionsFragment addDiscountNotificationRegionsFragment = (AddDiscountNotificationRegionsFragment) this.target;
                    AddDiscountNotificationRouter regionListener = addDiscountNotificationRegionsFragment.regionListener;
                    c_2.p(regionListener);
                    androidx.lifecycle.f0_2 liveData = regionListener.getPresetViewModel().activeRegions;
                    // Regions are read fresh from the preset subscription each keystroke, so
                    // typing "a" then "ab" filters the full list both times rather than narrowing
                    // the earlier result.
                    Iterable<PresetRegionWithPlans> presetRegions = (Iterable) addDiscountNotificationRegionsFragment.getPresetSubscription().getPresetRegions();
                    RegionNameComparator regionNameComparator = new RegionNameComparator(0, addDiscountNotificationRegionsFragment);
                    liveData.i(ma.n_2.f2(regionNameComparator, presetRegions));
                } else {
                    AddDiscountNotificationRegionsFragment addDiscountNotificationRegionsFragment2 = (AddDiscountNotificationRegionsFragment) this.target;
                    AddDiscountNotificationRouter regionListener2 = addDiscountNotificationRegionsFragment2.regionListener;
                    c_2.p(regionListener2);
                    androidx.lifecycle.f0_2 liveData2 = regionListener2.getPresetViewModel().activeRegions;
                    Iterable<PresetRegionWithPlans> presetRegions2 = (Iterable) addDiscountNotificationRegionsFragment2.getPresetSubscription().getPresetRegions();
                    // Filtered regions are gathered in the subscription's own order before the
                    // mode 1 comparator is applied.
                    ArrayList arrayList = new ArrayList();
                    for (PresetRegionWithPlans presetRegion : presetRegions2) {
                        gd.g_2 dateFormatHelper = Diacritics.DIACRITICS;
                        if (gd.m_2.F0(util.DateUtils.stripDiacritics(presetRegion.getPresetRegion().getRegion().getName(addDiscountNotificationRegionsFragment2.W())),
                                util.DateUtils.stripDiacritics(charSequence.toString()), true)) {
                            arrayList.add(presetRegion);
                        }
                    }
                    RegionNameComparator regionNameComparator2 = new RegionNameComparator(1, addDiscountNotificationRegionsFragment2);
                    liveData2.i(ma.n_2.f2(regionNameComparator2, arrayList));
                }
                return;
            }
            case 2: {
                c_2.r(charSequence, "s");
                NewServiceFragment2 newServiceFragment2 = (NewServiceFragment2) this.target;
                NewServiceHelper viewModel = newServiceFragment2.serviceHelper;
                c_2.p(viewModel);
                String selectedService = charSequence.toString();
                c_2.r(selectedService, "selectedService");
                // The title is stored before the icon and button updates so that updateFieldStyles
                // and updateSubmitButton see the new name.
                viewModel.fragment.title = selectedService;
                // Icon colour has three states: empty text uses colorFont, text with a preset
                // subscription uses colorDisabled, and text without one uses colorPrimaryDarkAlt.
                if (c_2.e(charSequence.toString(), "")) {
                    NewServiceBaseBinding binding = newServiceFragment2.getBinding();
                    int color = ContextCompat.getColor(newServiceFragment2.W(), R.color.colorFont);
                    binding.serviceNameIcon.setColorFilter(color);
                } else if (newServiceFragment2.presetSubscription != null) {
                    NewServiceBaseBinding binding = newServiceFragment2.getBinding();
                    int color = ContextCompat.getColor(newServiceFragment2.W(), R.color.colorDisabled);
                    binding.serviceNameIcon.setColorFilter(color);
                } else {
                    NewServiceBaseBinding binding = newServiceFragment2.getBinding();
                    int color = ContextCompat.getColor(newServiceFragment2.W(), R.color.colorPrimaryDarkAlt);
                    binding.serviceNameIcon.setColorFilter(color);
                }
                newServiceFragment2.updateFieldStyles();
                newServiceFragment2.updateSubmitButton();
                return;
            }
            case 3: {
                c_2.r(charSequence, "s");
                DiscountsViewModel discountsViewModel = ((DiscountsFragment) this.target).getViewModel();
                String searchCriteria = charSequence.toString();
                c_2.r(searchCriteria, "searchCriteria");
                // The query goes unchanged into the discounts view model's searchCriteria, and
                // filtering happens downstream of it.
                discountsViewModel.searchCriteria.i(searchCriteria);
                return;
            }
            case 4: {
                c_2.r(charSequence, "s");
                if (c_2.e(charSequence.toString(), "")) {
                    CurrencyDrawerFragment currencyDrawerFragment = (CurrencyDrawerFragment) this.target;
                    // Empty text hands the currencies object itself back to filteredCurrencies, so
                    // the full list is shown again.
                    currencyDrawerFragment.getViewModel().filteredCurrencies.i(currencyDrawerFragment.getViewModel().currencies);
                    return;
                }
                CurrencyDrawerFragment currencyDrawerFragment2 = (CurrencyDrawerFragment) this.target;
                androidx.lifecycle.f0_2 liveData3 = currencyDrawerFragment2.getViewModel().filteredCurrencies;
                Iterable iterable = (Iterable) currencyDrawerFragment2.getViewModel().currencies;
                // Matches keep the order of currencies; unlike the region cases no comparator is
                // applied.
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    Currency currency2 = (Currency) obj;
                    gd.g_2 dateFormatHelper = Diacritics.DIACRITICS;
                    if (gd.m_2.F0(util.DateUtils.stripDiacritics(currency2.getName(currencyDrawerFragment2.W())), util.DateUtils.stripDiacritics(charSequence.toString()), true)) {
                        arrayList.add(obj);
                    }
                }
                liveData3.i(arrayList);
                return;
            }
            case 5: {
                c_2.r(charSequence, "s");
                if (c_2.e(charSequence.toString(), "")) {
                    DrawerRegionsFragment drawerRegionsFragment = (DrawerRegionsFragment) this.target;
                    androidx.lifecycle.f0_2 filteredRegions = drawerRegionsFragment.getMainViewModel().filteredRegions;
                    // Both branches start from every CountryCode except NOREGION, compared by
                    // ordinal, so NOREGION never appears in the drawer list even for an empty
                    // query.
                    CountryCode[] values = CountryCode.values();
                    ArrayList arrayList2 = new ArrayList();
                    for (CountryCode countryCode : values) {
                        if (countryCode.ordinal() != CountryCode.NOREGION.ordinal()) {
                            arrayList2.add(countryCode);
                        }
                    }
                    // Empty text shows all remaining codes ordered with ServiceNameComparator mode
                    // 0; the filtered branch uses mode 1.
                    ServiceNameComparator serviceNameComparator = new ServiceNameComparator(drawerRegionsFragment, 0);
                    filteredRegions.i(ma.n_2.f2(serviceNameComparator, arrayList2));
                    return;
                }
                DrawerRegionsFragment drawerRegionsFragment2 = (DrawerRegionsFragment) this.target;
                androidx.lifecycle.f0_2 filteredRegions2 = drawerRegionsFragment2.getMainViewModel().filteredRegions;
                CountryCode[] values2 = CountryCode.values();
                ArrayList arrayList3 = new ArrayList();
                for (CountryCode countryCode : values2) {
                    if (countryCode.ordinal() != CountryCode.NOREGION.ordinal()) {
                        arrayList3.add(countryCode);
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                for (Object obj : arrayList3) {
                    CountryCode countryCode = (CountryCode) obj;
                    gd.g_2 dateFormatHelper = Diacritics.DIACRITICS;
                    // A country is kept when its localized name and the query, both passed through
                    // stripDiacritics, pass gd.m_2.F0 with the flag true.
                    if (gd.m_2.F0(util.DateUtils.stripDiacritics(countryCode.getName(drawerRegionsFragment2.W())), util.DateUtils.stripDiacritics(charSequence.toString()), true)) {
                        arrayList4.add(obj);
                    }
                }
                ServiceNameComparator serviceNameComparator2 = new ServiceNameComparator(drawerRegionsFragment2, 1);
                filteredRegions2.i(ma.n_2.f2(serviceNameComparator2, arrayList4));
                return;
            }
            case 6: {
                c_2.r(charSequence, "s");
                FeedbackCommentsFragment feedbackCommentsFragment = (FeedbackCommentsFragment) this.target;
                // The comment text is stored on every change, including when it becomes empty.
                feedbackCommentsFragment.text = charSequence.toString();
                // Empty text resets the icon to colorFont; any other text uses
                // colorPrimaryDarkAlt.
                if (c_2.e(charSequence.toString(), "")) {
                    FormDialogBinding binding2 = feedbackCommentsFragment.getBinding();
                    int color3 = ContextCompat.getColor(feedbackCommentsFragment.W(), R.color.colorFont);
                    binding2.commentIcon.setColorFilter(color3);
                    return;
                }
                FormDialogBinding binding2 = feedbackCommentsFragment.getBinding();
                int color3 = ContextCompat.getColor(feedbackCommentsFragment.W(), R.color.colorPrimaryDarkAlt);
                binding2.commentIcon.setColorFilter(color3);
                return;
            }
            case 7: {
                c_2.r(charSequence, "s");
                NewServicePlanFragment newServicePlanFragment = (NewServicePlanFragment) this.target;
                // The raw amount string is stored before updateSubmitButton runs so the button
                // state reflects the latest input.
                newServicePlanFragment.amountText = charSequence.toString();
                if (c_2.e(charSequence.toString(), "")) {
                    AddTransactionBinding binding3 = newServicePlanFragment.getBinding();
                    int color4 = ContextCompat.getColor(newServicePlanFragment.W(), R.color.colorFont);
                    binding3.amountIcon.setColorFilter(color4);
                } else {
                    AddTransactionBinding binding3 = newServicePlanFragment.getBinding();
                    int color5 = ContextCompat.getColor(newServicePlanFragment.W(), R.color.colorPrimaryDarkAlt);
                    binding3.amountIcon.setColorFilter(color5);
                }
                newServicePlanFragment.updateSubmitButton();
                return;
            }
            case 8: {
                c_2.r(charSequence, "s");
                PriceIncreasesViewModel priceIncreasesViewModel = ((PriceIncreasesFragment) this.target).getViewModel();
                String searchCriteria = charSequence.toString();
                c_2.r(searchCriteria, "searchCriteria");
                // Same pattern as case 3, for the price-increase search criteria.
                priceIncreasesViewModel.searchCriteria.i(searchCriteria);
                return;
            }
            default:
                // The error is cleared only while it is enabled, so the first keystroke after a
                // failed reset removes the message and later keystrokes skip this work.
                if (((SignInEmailResetFragment) this.target).getBinding().emailInputLayout.isErrorEnabled()) {
                    ((SignInEmailResetFragment) this.target).getBinding().emailInputLayout.setErrorEnabled(false);
                    ((SignInEmailResetFragment) this.target).getBinding().emailInputLayout.setError("");
                    return;
                }
                return;
        }
    }

}
