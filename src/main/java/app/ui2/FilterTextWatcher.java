/*
 * Reacts to typing in three search fields, picking the behavior by the type fixed at construction
 * and casting the held fragment to match. Only onTextChanged does work; the before and after
 * callbacks just check their argument for null. For currencies and regions, an empty query yields
 * the unfiltered list, and any other query keeps the entries whose normalized localized name
 * gd.m_2.F0 accepts against the normalized query.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import search.SearchUtils;
import app.ui.common.Diacritics;

public final class FilterTextWatcher implements TextWatcher {
    /**
     * Must match the fragment's class, since each branch casts fragment and a mismatch throws
     * ClassCastException.
     */
    public final int type;
    public final androidx.fragment.app.v_2 fragment;

    public FilterTextWatcher(int i, androidx.fragment.app.v_2 fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override 
    public final void afterTextChanged(Editable editable) {
        // Every branch does the same non-null check, so type makes no difference here.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
        }
    }

    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // 0: icon search, 1: currency search, otherwise: region search
        switch (this.type) {
            case 0:
                // The view model is fetched through its delegate twice; the query is written
                // first, then read back from the second fetch and passed to presetFilter.i.
                CustomSubIconsFragment customSubIconsFragment = (CustomSubIconsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(charSequence, "s");
                IconPickerViewModel iconPickerViewModel = customSubIconsFragment.iconPickerViewModel$delegate.getValue();
                String charSequence2 = charSequence.toString();
                Intrinsics.checkNotNullParameter(charSequence2, "<set-?>");
                iconPickerViewModel.searchQuery = charSequence2;
                IconPickerViewModel iconPickerViewModel2 = customSubIconsFragment.iconPickerViewModel$delegate.getValue();
                iconPickerViewModel2.presetFilter.i(iconPickerViewModel2.searchQuery);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Exact comparison with the empty string, so a query of only spaces is not treated
                // as empty and goes through filtering.
                if (Intrinsics.areEqual(charSequence.toString(), "")) {
                    CustomSubCurrenciesDialogFragment customSubCurrenciesDialogFragment = (CustomSubCurrenciesDialogFragment) this.fragment;
                    // Empty query: allCurrencies itself is handed to filteredCurrencies, not a
                    // filtered copy.
                    customSubCurrenciesDialogFragment.getViewModel().filteredCurrencies.i(customSubCurrenciesDialogFragment.getViewModel().allCurrencies);
                    return;
                } else {
                    CustomSubCurrenciesDialogFragment customSubCurrenciesDialogFragment2 = (CustomSubCurrenciesDialogFragment) this.fragment;
                    androidx.lifecycle.f0_2 filteredCurrencies = customSubCurrenciesDialogFragment2.getViewModel().filteredCurrencies;
                    ArrayList list = new ArrayList<>();
                    // Normalizes the query again for each currency; the result list is passed to
                    // filteredCurrencies.i even when nothing matches.
                    for (Object item : (Iterable) customSubCurrenciesDialogFragment2.getViewModel().allCurrencies) {
                        Currency currency = (Currency) item;
                        gd.g_2 pattern = Diacritics.regex;
                        // Each currency's name is resolved with W() before normalizing, so
                        // matching uses the name in the current context's language.
                        if (gd.m_2.F0(SearchUtils.normalize(currency.getName(customSubCurrenciesDialogFragment2.W())),
                                SearchUtils.normalize(charSequence.toString()), true)) {
                            list.add(item);
                        }
                    }
                    filteredCurrencies.i(list);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                if (Intrinsics.areEqual(charSequence.toString(), "")) {
                    RegionsDialogFragment regionsDialogFragment = (RegionsDialogFragment) this.fragment;
                    androidx.lifecycle.f0_2 regionsData = ((RegionsViewModel) regionsDialogFragment.viewModel.getValue()).validationError;
                    ArrayList regions = new ArrayList<>();
                    // NOREGION is left out by comparing ordinals, so every other CountryCode is
                    // listed.
                    for (CountryCode code : CountryCode.values()) {
                        if (code.ordinal() != CountryCode.NOREGION.ordinal()) {
                            regions.add(code);
                        }
                    }
                    // The empty-query branch uses comparator variant 0 and the filtering branch
                    // variant 1; both lists go through ma.n_2.f2 before reaching validationError.
                    regionsData.i(ma.n_2.f2(new CurrencyNameComparator(regionsDialogFragment, 0), regions));
                    return;
                }
                RegionsDialogFragment regionsDialogFragment2 = (RegionsDialogFragment) this.fragment;
                androidx.lifecycle.f0_2 regionsData2 = ((RegionsViewModel) regionsDialogFragment2.viewModel.getValue()).validationError;
                // The full region list is rebuilt on every keystroke before filtering.
                ArrayList regions2 = new ArrayList<>();
                for (CountryCode code : CountryCode.values()) {
                    if (code.ordinal() != CountryCode.NOREGION.ordinal()) {
                        regions2.add(code);
                    }
                }
                ArrayList matches = new ArrayList<>();
                for (Object item : regions2) {
                    CountryCode countryCode = (CountryCode) item;
                    gd.g_2 pattern = Diacritics.regex;
                    if (gd.m_2.F0(SearchUtils.normalize(countryCode.getName(regionsDialogFragment2.W())),
                            SearchUtils.normalize(charSequence.toString()), true)) {
                        matches.add(item);
                    }
                }
                regionsData2.i(ma.n_2.f2(new CurrencyNameComparator(regionsDialogFragment2, 1), matches));
                return;
        }
    }
}
