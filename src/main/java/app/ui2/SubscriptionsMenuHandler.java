package app.ui2;

import app.databinding.MainScreenBinding3;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.SortOrder;
import com.garsanor.subx.vo.SubscriptionSearchCriteria;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.sheet.ActionHandler;
import app.util.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles bottom sheet and filter operations for the SubscriptionsFragment.
 * 
 * This handler deals with interactions with the bottom sheet for display modes, ordering,
 * and filtering of subscriptions.
 */
public final class SubscriptionsMenuHandler {

    public final SubscriptionsFragment fragment;

    public SubscriptionsMenuHandler(SubscriptionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles display mode selection from bottom sheet.
     * 
     * @param mode The selected display mode
     * @param dialog The dialog to dismiss
     */
    public void onModeSelected(SubscriptionMode mode, ActionHandler dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        // Saves only when the mode actually changes, and the save runs asynchronously in the view
        // model's scope. The sheet is reset either way.
        if (mode != fragment.getViewModel().listFilter) {
            SubscriptionsViewModel viewModel = fragment.getViewModel();
            // Save the new mode in the view model's scope
            ac.r_2.X(
                    DbUtil.viewModelScope(viewModel),
                    null, 0,
                    (scope, cont) -> new SubscriptionModeSaver(viewModel, mode).save((Continuation) cont),
                    3
            );
        }

        // Runs even when nothing changed, so picking the current mode still resets the sheet.
        fragment.resetBottomSheet();
    }

    /**
     * Handles order selection from bottom sheet.
     * 
     * @param order The selected sort order
     * @param dialog The dialog to dismiss
     */
    public void onOrderSelected(SortOrder order, ActionHandler dialog) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        // Saves only when the order changes. Picking the current order only resets the sheet.
        if (order != fragment.getViewModel().orderBy) {
            SubscriptionsViewModel viewModel = fragment.getViewModel();
            // Save the new order in the view model's scope
            ac.r_2.X(
                    DbUtil.viewModelScope(viewModel),
                    null, 0,
                    (scope, cont) -> SaveDefaultOrderKt.saveDefaultOrder(viewModel, order, (Continuation) cont),
                    3
            );
        }

        fragment.resetBottomSheet();
    }

    /**
     * Posts a backdrop layout update on the backdrop view.
     */
    public void postUiRefresh() {
        MainScreenBinding3 binding = fragment.getBinding4();
        // Posting delays the layout update until the backdrop view's next turn on the UI thread.
        binding.backdropView.post(new BackdropLayoutRunnable(
                fragment,
                1
        ));
    }

    /**
     * Called by the subscriptions binding after each chip it adds to a filter group: the sheet's
     * content changed, so its layout is updated.
     */
    public void onFiltersBound() {
        postUiRefresh();
    }

    /**
     * Stores the checked chips into the filters of the current list mode and reloads it.
     */
    public void resetFilterSelections() {
        // Depends on the declaration order of the list-filter enum. 0 keeps both filters, 1 keeps
        // only subscriptions, 2 keeps only income. Any other ordinal changes no filter.
        int currentFilter = fragment.getViewModel().listFilter.ordinal();
        switch ((int)currentFilter) {
            case 0:
                this.collectFilters(fragment.getViewModel().subscriptionFilter);
                this.collectFilters(fragment.getViewModel().incomeFilter);
                break;
            case 1:
                // Clears the filter of the list that is not shown, so stale chips cannot narrow
                // the list later.
                fragment.getViewModel().incomeFilter.getRegions().clear();
                fragment.getViewModel().incomeFilter.getCurrencies().clear();
                fragment.getViewModel().incomeFilter.getLabels().clear();
                fragment.getViewModel().incomeFilter.getPaymentMethods().clear();
                this.collectFilters(fragment.getViewModel().subscriptionFilter);
                break;
            case 2:
                fragment.getViewModel().subscriptionFilter.getRegions().clear();
                fragment.getViewModel().subscriptionFilter.getCurrencies().clear();
                fragment.getViewModel().subscriptionFilter.getLabels().clear();
                fragment.getViewModel().subscriptionFilter.getPaymentMethods().clear();
                this.collectFilters(fragment.getViewModel().incomeFilter);
        }

        // Runs after the filters are collected and before the lists reload.
        fragment.updateFilterFlag();
        // Read again after updateFilterFlag, and only the lists for this mode are reloaded.
        int newFilter = fragment.getViewModel().listFilter.ordinal();
        switch ((int)newFilter) {
            case 0:
                fragment.getViewModel().resetSubscriptionFilter();
                fragment.getViewModel().resetIncomeFilter();
                break;
            case 1:
                fragment.getViewModel().resetSubscriptionFilter();
                break;
            case 2:
                fragment.getViewModel().resetIncomeFilter();
        }
    }

    /**
     * Replaces the given filters with the chips currently checked in the filter sheet.
     */
    public void collectFilters(SubscriptionSearchCriteria filters) {
        // Cleared first, so unchecked chips drop out. The result always fully replaces the old
        // selection.
        filters.getRegions().clear();
        filters.getCurrencies().clear();
        filters.getLabels().clear();
        filters.getPaymentMethods().clear();
        // Region and currency chip ids are stored as they are. Labels and payment methods are
        // stored by name instead.
        List<Integer> regionChipGroup = fragment.getBinding4().regionChipGroup.getCheckedChipIds();
        Intrinsics.checkNotNullExpressionValue(regionChipGroup, "getCheckedChipIds(...)");

        for (Integer chipId : regionChipGroup) {
            List<Integer> regions = filters.getRegions();
            Intrinsics.checkNotNull(chipId);
            regions.add(chipId);
        }

        List<Integer> currencyChipGroup = fragment.getBinding4().currencyChipGroup.getCheckedChipIds();
        Intrinsics.checkNotNullExpressionValue(currencyChipGroup, "getCheckedChipIds(...)");

        for (Integer chipId : currencyChipGroup) {
            List<Integer> currencies = filters.getCurrencies();
            Intrinsics.checkNotNull(chipId);
            currencies.add(chipId);
        }

        List<Integer> labelChipGroup = fragment.getBinding4().labelChipGroup.getCheckedChipIds();
        Intrinsics.checkNotNullExpressionValue(labelChipGroup, "getCheckedChipIds(...)");

        // Chip ids are label ids; look up the label names
        for (Integer chipId : labelChipGroup) {
            // If nameMap is null, every checked label is skipped. The key list is rebuilt for each
            // chip, so the cost is checked chips times labels.
            Map nameMap = fragment.getBinding4().nameMap;
            Label label = null;
            if (nameMap != null) {
                ArrayList labels2 = new ArrayList<>(nameMap.size());
                for (Map.Entry item : (Set<Map.Entry>) nameMap.entrySet()) {
                    labels2.add((Label) item.getKey());
                }

                for (final Object element : labels2) {

                    // The first label with a matching id wins. A label with a null name adds
                    // nothing.
                    if (((Label) element).getLabelId() == chipId.intValue()) {
                        label = (Label) element;
                        break;
                    }
                }
            }

            if (label != null) {
                String name = label.getName();
                if (name != null) {
                    filters.getLabels().add(name);
                }
            }
        }

        List<Integer> checkedChipPaymentMethodIds = fragment.getBinding4().paymentMethodChipGroup.getCheckedChipIds();
        Intrinsics.checkNotNullExpressionValue(checkedChipPaymentMethodIds, "getCheckedChipIds(...)");

        // Chip ids are payment method ids; look up the payment method names
        for (Integer chipId : checkedChipPaymentMethodIds) {
            // If popularityMap is null, every checked payment method is skipped. As with labels,
            // the first match wins and a null name adds nothing.
            Map popularityMap = fragment.getBinding4().popularityMap;
            PaymentMethod paymentMethod = null;
            if (popularityMap != null) {
                ArrayList paymentMethodList = new ArrayList<>(popularityMap.size());
                for (Map.Entry item : (Set<Map.Entry>) popularityMap.entrySet()) {
                    // Add keys of map, as payment methods
                    paymentMethodList.add((PaymentMethod) item.getKey());
                }

                for (final Object element : paymentMethodList) {
                    if (((PaymentMethod) element).getPaymentMethodId() == chipId.intValue()) {
                        paymentMethod = (PaymentMethod) element;
                        break;
                    }
                }
            }
            if (paymentMethod != null) {
                String name = paymentMethod.getName();
                if (name != null) {
                    filters.getPaymentMethods().add(name);
                }
            }
        }
    }

}
