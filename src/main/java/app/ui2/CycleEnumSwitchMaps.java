/*
 * Builds three lookup tables, one per enum, that turn a constant's ordinal into a fixed case
 * number starting at 1, so switch statements branch on stable numbers instead of ordinals. Each
 * slot is filled in its own try block, so a NoSuchFieldError for one constant leaves that slot 0
 * while the rest still fill. Slots for constants not listed here also stay 0.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.SubscriptionStatus;

public abstract class CycleEnumSwitchMaps {
    /**
     * Indexed by RecurrenceInterval ordinal; DAILY through NONE map to 1 through 6, e.g. MONTHLY
     * gives 3.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval;
    /**
     * Despite its name, this table is indexed by NotificationType ordinal; SAME_DAY through
     * ONE_YEAR_BEFORE map to 1 through 7, e.g. ONE_WEEK_BEFORE gives 4.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$ReminderTime;
    /**
     * Indexed by SubscriptionStatus ordinal: ACTIVE gives 1, CANCELLED 2 and INACTIVE 3.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus;

    static {
        // Sized from values() so every ordinal has a slot, including constants given no case
        // number.
        int[] iArr = new int[RecurrenceInterval.values().length];
        try {
            iArr[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RecurrenceInterval.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval = iArr;
        int[] iArr1 = new int[NotificationType.values().length];
        try {
            iArr1[NotificationType.SAME_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NotificationType.ONE_DAY_BEFORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NotificationType.TWO_DAYS_BEFORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NotificationType.ONE_WEEK_BEFORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NotificationType.TWO_WEEKS_BEFORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NotificationType.ONE_MONTH_BEFORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NotificationType.ONE_YEAR_BEFORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$ReminderTime = iArr1;
        int[] iArr2 = new int[SubscriptionStatus.values().length];
        try {
            iArr2[SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[SubscriptionStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[SubscriptionStatus.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus = iArr2;
    }
}
