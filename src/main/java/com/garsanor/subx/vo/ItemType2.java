/*
 * Two plain constants; SubscriptionIncomeMapper passes SUBSCRIPTION to each
 * SubscriptionIncomeWithRelations it builds.
 */
package com.garsanor.subx.vo;

public enum ItemType2 {
    SUBSCRIPTION,
    INCOME;
    
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    
    ItemType2() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
