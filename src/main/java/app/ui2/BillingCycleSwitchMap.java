/*
 * Builds lookup tables that turn enum positions into case numbers starting at 1, so a switch can
 * branch on the table value. Each write sits in its own try that catches NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0 instead of failing class initialization.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;

public abstract class BillingCycleSwitchMap {
    /**
     * Indexed by RecurrenceInterval ordinal: WEEKLY gives 1, MONTHLY 2 and YEARLY 3, and any other
     * constant gives 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$BillingCycle;
    /**
     * Indexed by SubscriptionStatus ordinal: ACTIVE gives 1, CANCELLED 2 and INACTIVE 3, and any
     * other status gives 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus;

    static {
        int[] is = new int[RecurrenceInterval.values().length];
        try {
            is[RecurrenceInterval.WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.YEARLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$BillingCycle = is;
        int[] is1 = new int[SubscriptionStatus.values().length];
        try {
            is1[SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SubscriptionStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SubscriptionStatus.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus = is1;
        // Sized by EditField.values().length but filled by fixed positions 0 to 11 with 1 to 12,
        // not by ordinal lookups.
        int[] is2 = new int[EditField.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            EditField sortField = EditField.NAME;
            is2[11] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
