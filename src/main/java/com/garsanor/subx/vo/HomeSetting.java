/*
 * Lists eight home settings as plain constants with no codes or Gson names; getEntries returns one
 * entries object built from values() at class load.
 */
package com.garsanor.subx.vo;

public enum HomeSetting {
    SPENDING,
    SERVICES,
    NEWS,
    PRICE_INCREASES,
    DISCOUNTS,
    REGION_SCORE,
    ADVICE,
    GET_STARTED_TIPS;
    
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    
    HomeSetting() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
