/*
 * Builds three lookup tables once, at class load, that turn an enum constant's ordinal into a
 * small 1-based case number for switch statements. One is over RecurrenceInterval (stored in the
 * field named for SubscriptionCycleType), one over NotificationType and one over
 * SubscriptionStatus. Each array is sized to values().length, so any constant not listed keeps the
 * default 0.
 */
package app.ui2;

import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SubscriptionCycleType;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$NotificationType;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus;

    static {
        // Example: the slot at WEEKLY.ordinal() is set to 2, so a switch reading that slot lands
        // on case 2 whatever order the enum declares its constants in.
        int[] iArr = new int[RecurrenceInterval.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a constant that is missing at run
        // time is skipped and the rest of the table still fills.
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
        $SwitchMap$com$garsanor$subx$vo$SubscriptionCycleType = iArr;
        // NotificationType gets seven cases, from 1 for SAME_DAY through 7 for ONE_YEAR_BEFORE, in
        // the order listed.
        int[] iArr2 = new int[NotificationType.values().length];
        try {
            iArr2[NotificationType.SAME_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NotificationType.ONE_DAY_BEFORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NotificationType.TWO_DAYS_BEFORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NotificationType.ONE_WEEK_BEFORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NotificationType.TWO_WEEKS_BEFORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NotificationType.ONE_MONTH_BEFORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NotificationType.ONE_YEAR_BEFORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$NotificationType = iArr2;
        int[] iArr3 = new int[SubscriptionStatus.values().length];
        try {
            iArr3[SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[SubscriptionStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[SubscriptionStatus.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus = iArr3;
    }
}
