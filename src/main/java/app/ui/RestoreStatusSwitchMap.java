/*
 * Maps RestorePurchaseStatus constants to small case numbers through their ordinals, so code can
 * branch on an int.
 */
package app.ui;

import com.garsanor.subx.billing.BillingClientLifecycle;

// Maps RestorePurchaseStatus ordinals to switch case numbers.
public abstract class RestoreStatusSwitchMap {
    public static final int[] $SwitchMap$com$garsanor$subx$billing$BillingClientLifecycle$RestorePurchaseStatus;

    static {
        // Sized by values().length so every ordinal has a slot: FINISHED gives 1, STARTED gives 2,
        // any other constant 0. A NoSuchFieldError leaves that slot 0.
        int[] cases = new int[BillingClientLifecycle.RestorePurchaseStatus.values().length];
        try {
            cases[BillingClientLifecycle.RestorePurchaseStatus.FINISHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BillingClientLifecycle.RestorePurchaseStatus.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$billing$BillingClientLifecycle$RestorePurchaseStatus = cases;
    }
}
