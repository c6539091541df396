/*
 * Builds lookup tables that turn enum ordinals into small case numbers, one table for
 * RecurrenceInterval and one for InsightType. Each table is sized to its enum's values() count and
 * filled once in the static initializer. Slots for constants not assigned below stay 0, a number
 * no listed constant is mapped to.
 */
package app.advices;

import com.garsanor.subx.vo.InsightType;
import com.garsanor.subx.vo.RecurrenceInterval;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by RecurrenceInterval ordinal: DAILY maps to 1, WEEKLY to 2, MONTHLY to 3, QUARTERLY
     * to 4 and YEARLY to 5.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Frequency;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$AdviceType;

    static {
        int[] frequencies = new int[RecurrenceInterval.values().length];
        try {
            // Each assignment has its own try block. If a constant is missing from the enum at run
            // time, the NoSuchFieldError leaves only that slot at 0 and the other slots are still
            // filled.
            frequencies[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            frequencies[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$Frequency = frequencies;
        // Same scheme for InsightType: NEGATIVE_BALANCE maps to 1 and TOO_MANY_SERVICES to 8.
        // Reading adviceTypes at type.ordinal() gives that number.
        int[] adviceTypes = new int[InsightType.values().length];
        try {
            adviceTypes[InsightType.NEGATIVE_BALANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.HIGH_SPENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.LOW_REGION_SCORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.BETTER_PLAN_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.BETTER_REGION_AVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.TOO_MANY_PAYMENT_METHODS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.OTHER_SERVICES_AVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            adviceTypes[InsightType.TOO_MANY_SERVICES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$AdviceType = adviceTypes;
    }
}
