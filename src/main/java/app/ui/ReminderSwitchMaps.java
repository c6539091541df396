/*
 * Builds three lookup tables once, at class initialisation, that turn enum ordinals into fixed
 * case numbers starting at 1. Each table is sized by values().length of its enum, so every ordinal
 * is a valid index, and constants not assigned keep 0. The ReminderTime table is indexed by
 * NotificationType, BillingCycle by RecurrenceInterval, and NotificationType by
 * CloudNotificationType.
 */
package app.ui;

import com.garsanor.subx.vo.CloudNotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.NotificationType;

public abstract class ReminderSwitchMaps {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$ReminderTime;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$BillingCycle;
    public static final int[] $SwitchMap$com$garsanor$subx$vo$NotificationType;

    static {
        int[] reminderTimes = new int[NotificationType.values().length];
        // Each assignment sits in its own try block. A constant absent at run time throws
        // NoSuchFieldError, and this skips only that one entry instead of failing class
        // initialisation.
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
            // For example, a NotificationType value of ONE_WEEK_BEFORE reads 4 from this table.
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
        // RecurrenceInterval constants map in the order listed, from DAILY at 1 to YEARLY at 5.
        int[] billingCycles = new int[RecurrenceInterval.values().length];
        try {
            billingCycles[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            billingCycles[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            billingCycles[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            billingCycles[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            billingCycles[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$BillingCycle = billingCycles;
        // A CloudNotificationType constant not assigned below reads 0 from this table.
        int[] notificationTypes = new int[CloudNotificationType.values().length];
        try {
            notificationTypes[CloudNotificationType.NEW_BILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[CloudNotificationType.PLAN_UPGRADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[CloudNotificationType.NEW_DISCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[CloudNotificationType.CUSTOM_NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[CloudNotificationType.NEW_REPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$NotificationType = notificationTypes;
    }
}
