/*
 * Fills static int arrays, one per enum, that turn a constant's ordinal into a case number
 * starting at 1 so that a switch can branch on the number. Each array is sized to the enum's
 * constant count at run time, and any slot not written stays 0, which no case matches. Every write
 * sits in its own try, so a constant missing at run time leaves its slot at 0 and the writes after
 * it still run.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;

// Ordinal lookup tables for switches over enums
public abstract class CycleSwitchMaps {
    /**
     * WEEKLY maps to 1, MONTHLY to 2 and YEARLY to 3; every other RecurrenceInterval constant,
     * such as DAILY, reads 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval;
    /**
     * ACTIVE maps to 1, CANCELLED to 2 and INACTIVE to 3; any other status reads 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus;

    static {
        // Sizing by values().length keeps every ordinal a valid index.
        int[] iArr = new int[RecurrenceInterval.values().length];
        try {
            // If WEEKLY is absent at run time, this catch leaves its slot at 0 and the MONTHLY and
            // YEARLY writes still run.
            iArr[RecurrenceInterval.WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RecurrenceInterval.MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RecurrenceInterval.YEARLY.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // The field is set only after all three writes have run.
        $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval = iArr;
        int[] iArr2 = new int[SubscriptionStatus.values().length];
        try {
            iArr2[SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[SubscriptionStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[SubscriptionStatus.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus = iArr2;
        // These writes use fixed positions 0 to 18 instead of ordinals, so CustomSubField needs
        // at least 19 constants; a shorter enum throws ArrayIndexOutOfBoundsException, which the
        // NoSuchFieldError handlers do not catch.
        int[] iArr3 = new int[CustomSubField.values().length];
        // Slot k receives case number k + 1, so index 0 gets 1 and index 18 gets 19.
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[13] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[14] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[15] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[16] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            iArr3[17] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CustomSubField field = CustomSubField.NAME;
            // Final write: slot 18 gets 19, the highest case number in this table.
            iArr3[18] = 19;
        } catch (NoSuchFieldError unused) {
        }
    }
}
