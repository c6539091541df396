/*
 * Handles a region chip in the reports filter being checked or unchecked. It recolors the chip
 * text, and in selection mode 0 the chip icon as well. It then makes the chosen region the only
 * criterion on both the active and compare filters of the reports view model. Next it rebuilds the
 * view model's working lists from either the monthly source lists or the other source lists. Last,
 * it asks the view model to refresh subscriptions and incomes.
 */
package app.ui.common;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;

import app.reports.ChartViewModel;
import app.reports.ReportsCallback;

public final class RegionFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final ChipGroup chipGroup;
    public final ReportsCallback owner;
    /**
     * Map entry whose key is the CountryCode this chip stands for; the filters store that region
     * by its ordinal.
     */
    public final Map.Entry region;
    /**
     * Only mode 0 tints the chip icon; any other value leaves the icon color unchanged.
     */
    public final int selectionMode;

    public RegionFilterListener(ChipGroup chipGroup, Chip chip, ReportsCallback reportsCallback, Map.Entry region, int selectionMode) {
        this.chipGroup = chipGroup;
        this.selectionMode = selectionMode;
        this.chip = chip;
        this.owner = reportsCallback;
        this.region = region;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChipGroup chipGroup = this.chipGroup;
        i9.c_2.r(chipGroup, "$this_bindReportsFilter");
        Chip chip = this.chip;
        i9.c_2.r(chip, "$chip");
        Map.Entry entry = this.region;
        i9.c_2.r(entry, "$region");
        if (isChecked) {
            compoundButton.setTextColor(ContextCompat.getColor(chipGroup.getContext(), R.color.colorReportsFilterSelectedFont));
        } else {
            compoundButton.setTextColor(ContextCompat.getColor(chipGroup.getContext(), R.color.colorFont));
        }
        if (this.selectionMode == 0) {
            if (isChecked) {
                chip.setChipIconTint(ContextCompat.getColorStateList(chipGroup.getContext(), R.color.colorReportsFilterSelectedFont));
            } else {
                chip.setChipIconTint(ContextCompat.getColorStateList(chipGroup.getContext(), R.color.colorFont));
            }
        }
        CountryCode countryCode = (CountryCode) entry.getKey();
        ReportsCallback reportsCallback = this.owner;
        reportsCallback.getClass();
        i9.c_2.r(countryCode, "region");
        ReportsFragment reportsFragment = reportsCallback.fragment;
        // Selecting a region, or unchecking the active one, resets all other filters
        if (!isChecked && reportsFragment.getViewModel().activeFilter.getRegions().contains(countryCode.ordinal()) || isChecked) {
            // Both filters are cleared in full, subscription ids included. For example, regions
            // {5} with a label set, followed by checking ordinal 8, leaves regions {8} and no
            // labels.
            reportsFragment.getViewModel().activeFilter.setSubscriptionIds(null);
            reportsFragment.getViewModel().activeFilter.getRegions().clear();
            reportsFragment.getViewModel().activeFilter.getCurrencies().clear();
            reportsFragment.getViewModel().activeFilter.getLabels().clear();
            reportsFragment.getViewModel().activeFilter.getPaymentMethods().clear();
            reportsFragment.getViewModel().compareFilter.setSubscriptionIds(null);
            reportsFragment.getViewModel().compareFilter.getRegions().clear();
            reportsFragment.getViewModel().compareFilter.getCurrencies().clear();
            reportsFragment.getViewModel().compareFilter.getLabels().clear();
            reportsFragment.getViewModel().compareFilter.getPaymentMethods().clear();
            // Only a check adds the region back; an uncheck leaves both region sets empty.
            if (isChecked) {
                reportsFragment.getViewModel().activeFilter.getRegions().add(Integer.valueOf(countryCode.ordinal()));
                reportsFragment.getViewModel().compareFilter.getRegions().add(Integer.valueOf(countryCode.ordinal()));
            }
            ChartViewModel viewModel = reportsFragment.getViewModel();
            // Chooses the base lists by period: MONTHLY uses monthlyBarsBase and incomesByMonth,
            // and any other period uses paymentMethodTotals and currencyTotals.
            viewModel.subscriptionItems = reportsFragment.getViewModel().period == RecurrenceInterval.MONTHLY ? ma.n_2.o2(reportsFragment.getViewModel().monthlyBarsBase) : ma.n_2.o2(reportsFragment.getViewModel().paymentMethodTotals);
            reportsFragment.getViewModel().savedTotals = reportsFragment.getViewModel().period == RecurrenceInterval.MONTHLY ? ma.n_2.o2(reportsFragment.getViewModel().incomesByMonth) : ma.n_2.o2(reportsFragment.getViewModel().currencyTotals);
            // The refreshes run last so they work from the filters and lists set just above.
            reportsFragment.getViewModel().refreshSubscriptions();
            reportsFragment.getViewModel().refreshIncomes();
        }
    }
}
