/*
 * Lookup table that turns a PurchaseValidationStatus ordinal into a small case number (1 to 5), so
 * a switch on the status can work on plain ints.
 */
package app.ui;

import com.garsanor.subx.billing.BillingClientLifecycle;

// Maps each purchase validation status to its case number in a switch
public abstract class PurchaseStatusMapping {
    public static final int[] $SwitchMap$com$garsanor$subx$billing$BillingClientLifecycle$PurchaseValidationStatus;

    static {
        // Sized to the enum's current constant count; any constant not listed keeps 0, which
        // matches no case. Each NoSuchFieldError catch lets the table still load if one constant
        // no longer exists, leaving its slot at 0.
        int[] is = new int[BillingClientLifecycle.PurchaseValidationStatus.values().length];
        try {
            is[BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[BillingClientLifecycle.PurchaseValidationStatus.LAUNCH_FLOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[BillingClientLifecycle.PurchaseValidationStatus.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garsanor$subx$billing$BillingClientLifecycle$PurchaseValidationStatus = is;
    }
}
