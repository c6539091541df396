/*
 * Defines the three icon sources with integer codes 0 to 2 that Gson uses as JSON strings, so a
 * stored "2" reads back as CUSTOM.
 */
package com.garsanor.subx.vo;

public enum IconType {
    @com.google.gson.annotations.SerializedName(value = "0") PRESET(0),
    @com.google.gson.annotations.SerializedName(value = "1") COMMON(1),
    @com.google.gson.annotations.SerializedName(value = "2") CUSTOM(2);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    IconType(int value) {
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
