/*
 * Lists fourteen getting-started tips as plain constants with no codes, so only their names and
 * declaration order tell them apart.
 */
package com.garsanor.subx.vo;

public enum StartTip {
    DEFAULT_REGION_CURRENCY,
    SUBSCRIPTIONS,
    INCOME,
    NOTIFICATIONS,
    PAYMENT_METHODS,
    LABELS,
    PAYMENTS,
    REPORTS,
    SCREEN_LOCK,
    CANCEL_SUBSCRIPTION,
    REQUEST_MORE_SERVICES,
    WIDGET,
    RATE_SUBX,
    SUBX_PRO;
    
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    
    StartTip() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
