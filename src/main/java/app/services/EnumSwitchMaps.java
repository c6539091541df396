/*
 * Builds two lookup tables, filled once when the class is first loaded, that turn an enum
 * constant's ordinal into a small case number. The first table numbers the RecurrenceInterval
 * constants 1 to 5 and the second numbers the NotificationType constants 1 to 7. A switch can then
 * branch on table[constant.ordinal()]. Any constant without an entry keeps the array default of 0.
 */
package app.services;

import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.NotificationType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Frequency;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$ReminderTime;

    static {
        // Each array is sized from values() so every ordinal is a valid index. Each try swallows
        // NoSuchFieldError, so a constant that is absent at run time just leaves its slot at 0.
        int[] frequencies = new int[RecurrenceInterval.values().length];
        try {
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
        // The public fields are assigned only after the array is fully filled.
        $SwitchMap$com$garsanor$subx$vo$Frequency = frequencies;
        int[] reminderTimes = new int[NotificationType.values().length];
        try {
            reminderTimes[NotificationType.SAME_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reminderTimes[NotificationType.ONE_DAY_BEFORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reminderTimes[NotificationType.TWO_DAYS_BEFORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reminderTimes[NotificationType.ONE_WEEK_BEFORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reminderTimes[NotificationType.TWO_WEEKS_BEFORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reminderTimes[NotificationType.ONE_MONTH_BEFORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            reminderTimes[NotificationType.ONE_YEAR_BEFORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$ReminderTime = reminderTimes;
    }
}
