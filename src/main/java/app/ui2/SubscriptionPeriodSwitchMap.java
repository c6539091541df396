package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;

/**
 * Case numbers of the total's period cycle in SubscriptionsClickListener, by ordinal: monthly,
 * yearly, daily, weekly; 0 (no case) for the others, which stay as they are.
 */
public abstract class SubscriptionPeriodSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[RecurrenceInterval.values().length];

    static {
        $EnumSwitchMapping$0[RecurrenceInterval.MONTHLY.ordinal()] = 1;
        $EnumSwitchMapping$0[RecurrenceInterval.YEARLY.ordinal()] = 2;
        $EnumSwitchMapping$0[RecurrenceInterval.DAILY.ordinal()] = 3;
        $EnumSwitchMapping$0[RecurrenceInterval.WEEKLY.ordinal()] = 4;
    }
}
