/*
 * Maps each ProRegistrationResultType ordinal to a switch case number, 1 for OK through 5 for
 * FAILED, and builds the table once when the class loads.
 */
package app.ui;

import com.garsanor.subx.billing.BillingClientLifecycle;

/** Ordinal lookup table for switches over {@link BillingClientLifecycle.ProRegistrationResultType}. */
public abstract class ProRegistrationResultMapping {
    public static final int[] $SwitchMap$com$garsanor$subx$billing$BillingClientLifecycle$ProRegistrationResultType;

    static {
        // Sized by the enum's constant count; an ordinal left unassigned reads 0, a number none of
        // these cases uses.
        int[] ordinals = new int[BillingClientLifecycle.ProRegistrationResultType.values().length];
        // Each entry has its own catch, so a constant missing at run time leaves only that entry
        // at 0 and the class still loads.
        try {
            ordinals[BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_OK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_ALREADY_PURCHASED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$garsanor$subx$billing$BillingClientLifecycle$ProRegistrationResultType = ordinals;
    }
}
