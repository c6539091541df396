package app.reports;

import com.garsanor.subx.vo.RecurrenceInterval;

/**
 * The report period switch: 1 for MONTHLY, 2 for YEARLY, 0 for any other period.
 */
public final class RecurrenceIntervalSwitchMap {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval = new int[RecurrenceInterval.values().length];

    static {
        $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.MONTHLY.ordinal()] = 1;
        $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.YEARLY.ordinal()] = 2;
    }
}
