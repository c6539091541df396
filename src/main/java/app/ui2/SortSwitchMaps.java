/*
 * Builds switch tables for two enums, one indexed by SubscriptionMode position and one by
 * SortOrder ordinal. Each table turns a constant into a case number starting at 1, and any slot
 * left unwritten reads 0. Each write has its own try, so a constant absent at run time leaves only
 * its own slot at 0.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SortOrder;

// Ordinal lookup tables for switches over enums
public abstract class SortSwitchMaps {
    /**
     * Slots 0, 1 and 2 hold 1, 2 and 3.
     */
    public static final int[] $SwitchMap$ui$SubscriptionFilter;
    /**
     * NAME maps to 1, PRICE to 2, CYCLE to 3 and NEXT_BILL to 4; any other SortOrder reads 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SortOption;

    static {
        // The writes use fixed positions, so SubscriptionMode needs at least three constants; with
        // fewer, an ArrayIndexOutOfBoundsException is thrown, which the NoSuchFieldError handlers
        // do not catch.
        int[] iArr = new int[SubscriptionMode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SubscriptionMode filter = SubscriptionMode.ALL;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SubscriptionMode filter = SubscriptionMode.ALL;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr2 = new int[RecurrenceInterval.values().length];
        try {
            iArr2[RecurrenceInterval.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[RecurrenceInterval.YEARLY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[RecurrenceInterval.DAILY.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[RecurrenceInterval.WEEKLY.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[RecurrenceInterval.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[RecurrenceInterval.QUARTERLY.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ui$SubscriptionFilter = iArr;
        // Sized by values().length, so every SortOrder ordinal is a valid index.
        int[] iArr3 = new int[SortOrder.values().length];
        try {
            iArr3[SortOrder.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[SortOrder.PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[SortOrder.CYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[SortOrder.NEXT_BILL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$garsanor$subx$vo$SortOption = iArr3;
    }
}
