/*
 * Builds lookup tables once, when the class is first initialized. Each table turns an enum
 * constant's ordinal into a small case number, and any constant given no number reads 0. Every
 * entry is written in its own try, so a NoSuchFieldError on one constant leaves that slot at 0
 * while the rest still get filled.
 */
package app.bills;

import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.RecurrenceInterval;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by ItemType2 ordinal: SUBSCRIPTION reads 1, INCOME reads 2, and any other ItemType2
     * constant reads 0.
     */
    public static final int[] $SwitchMap$app$bills$BillsPeriod;
    /**
     * Indexed by RecurrenceInterval ordinal, holding the values 1 through 6 set in the static
     * block.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Frequency;

    static {
        int[] periodMap = new int[SummaryModeSource.values().length];
        try {
            periodMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SummaryModeSource month = SummaryModeSource.MONTH;
            periodMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] filterMap = new int[BillsModeSource.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            BillsModeSource all = BillsModeSource.ALL;
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            BillsModeSource all = BillsModeSource.ALL;
            filterMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] entryTypeMap = new int[ItemType2.values().length];
        try {
            // The array length and the indices both come from ItemType2 at run time, so the table
            // stays right if its constants are reordered.
            entryTypeMap[ItemType2.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            entryTypeMap[ItemType2.INCOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$bills$BillsPeriod = entryTypeMap;
        // Sized by values().length, so every RecurrenceInterval ordinal has a slot; DAILY through NONE get
        // 1 through 6 in that order.
        int[] frequencyMap = new int[RecurrenceInterval.values().length];
        try {
            frequencyMap[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[RecurrenceInterval.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garsanor$subx$vo$Frequency = frequencyMap;
    }
}
