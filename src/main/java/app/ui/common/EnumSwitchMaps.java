/*
 * Builds int tables once, when the class loads, that turn an enum constant's ordinal into a small
 * case number, so a switch can branch on that number. Each table is sized to the enum's constant
 * count and filled one constant per try block. A constant that is absent at run time raises
 * NoSuchFieldError, which is swallowed so the remaining entries still load. Slots that are never
 * written stay 0, which matches no case and sends the switch to its default branch.
 */
package app.ui.common;

import com.garsanor.subx.vo.BillingEventType;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SortOrder;
import com.garsanor.subx.vo.SubscriptionStatus;

import app.charts.ChartRange;
import app.reports.BarFilterMode;
import app.reports.DataType;
import app.ui2.SubscriptionMode;

// Ordinal lookup tables used by switch statements over these enums
public abstract class EnumSwitchMaps {
    /**
     * Indexed by SubscriptionStatus ordinal: ACTIVE gives 1, CANCELLED 2 and INACTIVE 3. For
     * example, a switch on CANCELLED reads this table at CANCELLED.ordinal() and takes case 2.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus;
    /**
     * Indexed by PaymentStatus ordinal: PAID gives 1, PENDING gives 2, and any other status reads
     * 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$PaymentStatus;
    /**
     * Filled with the RecurrenceInterval table: DAILY 1, WEEKLY 2, MONTHLY 3, QUARTERLY 4, YEARLY
     * 5 and NONE 6.
     */
    public static final int[] $SwitchMap$app$ui2$SubscriptionFilter;
    /**
     * Filled with the SortOrder table: NAME 1, PRICE 2, CYCLE 3 and NEXT_BILL 4.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$SortBy;
    /**
     * Filled with the BillingEventType table, numbered 1 to 8 in the order FIRST_BILL, SIGN_UP,
     * REGULAR_BILL, LAST_BILL, CANCELLATION, END_OF_DISCOUNT, END_OF_SERVICE, IRREGULAR_BILL.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$EventType;

    static {
        // Sizing from values().length makes every ordinal of the loaded enum a valid index, so a
        // constant added later reads 0 instead of overflowing.
        int[] statusMap = new int[SubscriptionStatus.values().length];
        try {
            // Numbering starts at 1 because 0 is the array's default value and must stay free to
            // mean no case.
            statusMap[SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[SubscriptionStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[SubscriptionStatus.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Each field is assigned only after its table has been filled.
        $SwitchMap$com$garsanor$subx$vo$SubscriptionStatus = statusMap;
        int[] paymentMap = new int[PaymentStatus.values().length];
        try {
            paymentMap[PaymentStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            paymentMap[PaymentStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garsanor$subx$vo$PaymentStatus = paymentMap;
        int[] filterMap = new int[SubscriptionMode.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SubscriptionMode all = SubscriptionMode.ALL;
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SubscriptionMode all = SubscriptionMode.ALL;
            filterMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] intervalMap = new int[RecurrenceInterval.values().length];
        try {
            intervalMap[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            intervalMap[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            intervalMap[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            intervalMap[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            intervalMap[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            intervalMap[RecurrenceInterval.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui2$SubscriptionFilter = intervalMap;
        int[] sortMap = new int[SortOrder.values().length];
        try {
            sortMap[SortOrder.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMap[SortOrder.PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMap[SortOrder.CYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMap[SortOrder.NEXT_BILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garsanor$subx$vo$SortBy = sortMap;
        int[] eventMap = new int[BillingEventType.values().length];
        try {
            eventMap[BillingEventType.FIRST_BILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.SIGN_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.REGULAR_BILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.LAST_BILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.CANCELLATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.END_OF_DISCOUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.END_OF_SERVICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[BillingEventType.IRREGULAR_BILL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garsanor$subx$vo$EventType = eventMap;
        int[] rangeMap = new int[ChartRange.values().length];
        try {
            rangeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ChartRange month = ChartRange.MONTH;
            rangeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] chartMap = new int[BarFilterMode.values().length];
        try {
            chartMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            BarFilterMode expenses = BarFilterMode.EXPENSES;
            chartMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            BarFilterMode expenses = BarFilterMode.EXPENSES;
            chartMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            BarFilterMode expenses = BarFilterMode.EXPENSES;
            chartMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            BarFilterMode expenses = BarFilterMode.EXPENSES;
            chartMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            BarFilterMode expenses = BarFilterMode.EXPENSES;
            chartMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        int[] tabMap = new int[DataType.values().length];
        try {
            tabMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DataType expenses = DataType.EXPENSES;
            tabMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
