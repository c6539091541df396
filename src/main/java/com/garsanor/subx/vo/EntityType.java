/*
 * Enumerates ten kinds of stored entity, from subscriptions and labels to per-item intervals and
 * prices, each tagged with an integer code that Gson uses as its JSON string.
 */
package com.garsanor.subx.vo;

public enum EntityType {
    /**
     * Codes run from 0 to 9 in declaration order, so each code equals the constant's ordinal; for
     * example INCOME_INTERVAL is ordinal 7 and is written as "7".
     */
    @com.google.gson.annotations.SerializedName(value = "0") SUBSCRIPTION(0),
    @com.google.gson.annotations.SerializedName(value = "1") LABEL(1),
    @com.google.gson.annotations.SerializedName(value = "2") PAYMENT_METHOD(2),
    @com.google.gson.annotations.SerializedName(value = "3") INCOME(3),
    @com.google.gson.annotations.SerializedName(value = "4") SUBSCRIPTION_LABEL(4),
    @com.google.gson.annotations.SerializedName(value = "5") INCOME_LABEL(5),
    @com.google.gson.annotations.SerializedName(value = "6") SUBSCRIPTION_INTERVAL(6),
    @com.google.gson.annotations.SerializedName(value = "7") INCOME_INTERVAL(7),
    @com.google.gson.annotations.SerializedName(value = "8") SUBSCRIPTION_PRICE(8),
    @com.google.gson.annotations.SerializedName(value = "9") INCOME_PRICE(9);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    EntityType(int value) {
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
