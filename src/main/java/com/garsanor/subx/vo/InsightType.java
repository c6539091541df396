/*
 * Insight kinds, each carrying an int code equal to its position, from 0 to 7. Gson uses the
 * SerializedName strings, so NEGATIVE_BALANCE is written and read as "0". getValue gives the same
 * code as an int, and getEntries returns the entry list built once from values().
 */
package com.garsanor.subx.vo;

import i9.c_2;

public enum InsightType {
    @com.google.gson.annotations.SerializedName("0") NEGATIVE_BALANCE(0),
    @com.google.gson.annotations.SerializedName("1") HIGH_SPENDING(1),
    @com.google.gson.annotations.SerializedName("2") LOW_REGION_SCORE(2),
    @com.google.gson.annotations.SerializedName("3") BETTER_PLAN_AVAILABLE(3),
    @com.google.gson.annotations.SerializedName("4") BETTER_REGION_AVAILABLE(4),
    @com.google.gson.annotations.SerializedName("5") TOO_MANY_PAYMENT_METHODS(5),
    @com.google.gson.annotations.SerializedName("6") OTHER_SERVICES_AVAILABLE(6),
    @com.google.gson.annotations.SerializedName("7") TOO_MANY_SERVICES(7);

    private final int value;

    private static final kotlin.enums.EnumEntries $ENTRIES = c_2.G(values());

    public final int getValue() {
        return value;
    }

    InsightType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
