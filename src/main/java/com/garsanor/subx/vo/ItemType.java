/*
 * Enumerates five kinds of item with integer codes 0 to 4 that Gson uses as their JSON strings.
 */
package com.garsanor.subx.vo;

public enum ItemType {
    /**
     * These codes differ from EntityType's for the same names: PAYMENT_METHOD is 1 here but 2
     * there, and LABEL is 2 here but 1 there.
     */
    @com.google.gson.annotations.SerializedName(value = "0") SUBSCRIPTION(0),
    @com.google.gson.annotations.SerializedName(value = "1") PAYMENT_METHOD(1),
    @com.google.gson.annotations.SerializedName(value = "2") LABEL(2),
    @com.google.gson.annotations.SerializedName(value = "3") REGION(3),
    @com.google.gson.annotations.SerializedName(value = "4") CURRENCY(4);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    ItemType(int value) {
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
