/*
 * Defines three subscription states with codes 0 to 2 that Gson uses as JSON strings, so a stored
 * "1" reads back as CANCELLED; the codes match declaration order.
 */
package com.garsanor.subx.vo;

public enum SubscriptionStatus {
    @com.google.gson.annotations.SerializedName(value = "0") ACTIVE(0),
    @com.google.gson.annotations.SerializedName(value = "1") CANCELLED(1),
    @com.google.gson.annotations.SerializedName(value = "2") INACTIVE(2);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    SubscriptionStatus(int value) {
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
