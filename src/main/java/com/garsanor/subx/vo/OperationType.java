/*
 * Insert, update and delete operations with int codes 0 to 2; Gson reads and writes them by the
 * matching string names, so DELETE becomes "2".
 */
package com.garsanor.subx.vo;

import i9.c_2;

public enum OperationType {
    @com.google.gson.annotations.SerializedName("0") INSERT(0),
    @com.google.gson.annotations.SerializedName("1") UPDATE(1),
    @com.google.gson.annotations.SerializedName("2") DELETE(2);

    private final int value;

    private static final kotlin.enums.EnumEntries $ENTRIES = c_2.G(values());

    public final int getValue() {
        return value;
    }

    OperationType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
