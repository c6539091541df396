/*
 * Applies a chosen recurrence interval and billing cycle mode to the selected Discount of a
 * CustomSubDiscountDialog. It then forwards the discount to the dialog's callback and repository,
 * when each is set, and returns the dialog to its main screen. A null argument leaves the matching
 * field unchanged.
 */
package app.ui2;

import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.RecurrenceInterval;

import app.services.ServicesSummaryUpdater;

public final class DiscountUpdater {
    public final CustomSubDiscountDialog host;

    public DiscountUpdater(CustomSubDiscountDialog customSubDiscountDialog) {
        this.host = customSubDiscountDialog;
    }

    public final void applyDiscount(RecurrenceInterval recurrenceInterval, BillingCycleMode billingCycleMode) {
        Discount discount;
        CustomSubDiscountDialog customSubDiscountDialog = this.host;
        // With no selected discount neither setter runs, yet that null selection is still
        // forwarded below.
        if (recurrenceInterval != null && (discount = customSubDiscountDialog.selectedSubscription) != null) {
            discount.setDiscountBillingCycle(recurrenceInterval);
        }
        if (billingCycleMode != null) {
            Discount discount2 = customSubDiscountDialog.selectedSubscription;
            if (discount2 != null) {
                discount2.setDiscountType(billingCycleMode);
            }
        }
        CustomSubViewBinder customSubViewBinder = customSubDiscountDialog.callback;
        Currency currency2 = customSubDiscountDialog.currency;
        // Callback and repository are checked separately, so both, one or neither receive the
        // discount, each together with the dialog's currency.
        if (customSubViewBinder != null) {
            i9.c_2.p(currency2);
            customSubViewBinder.setDiscount(customSubDiscountDialog.selectedSubscription, currency2);
        }
        ServicesSummaryUpdater servicesSummaryUpdater = customSubDiscountDialog.repository;
        if (servicesSummaryUpdater != null) {
            i9.c_2.p(currency2);
            servicesSummaryUpdater.updateDiscount(customSubDiscountDialog.selectedSubscription, currency2);
        }
        // The pop to CustomSubDiscountMainFragment and the switch to Screen.MAIN happen even when
        // nothing was changed.
        customSubDiscountDialog.getChildFragmentManager().popBackStack("CustomSubDiscountMainFragment", 0);
        customSubDiscountDialog.screen = Screen.MAIN;
    }
}
