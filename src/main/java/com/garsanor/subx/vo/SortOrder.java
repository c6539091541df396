/*
 * Lists four sort keys with codes 0 to 3 that match declaration order; unlike most enums here, it
 * has no Gson names and no label lookup.
 */
package com.garsanor.subx.vo;

public enum SortOrder {
    NAME(0),
    PRICE(1),
    CYCLE(2),
    NEXT_BILL(3);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    SortOrder(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
