/*
 * Enumerates the kinds of cloud notification, each with an integer code from 0 to 4 that Gson uses
 * as its JSON string, and resolves a localized label for each kind from the string resource named
 * after the constant.
 */
package com.garsanor.subx.vo;

public enum CloudNotificationType {
    /**
     * Codes follow declaration order, and a new kind needs both its own code and a string resource
     * whose name is the constant's name.
     */
    @com.google.gson.annotations.SerializedName(value = "0") NEW_BILL(0),
    @com.google.gson.annotations.SerializedName(value = "1") PLAN_UPGRADE(1),
    @com.google.gson.annotations.SerializedName(value = "2") NEW_DISCOUNT(2),
    @com.google.gson.annotations.SerializedName(value = "3") CUSTOM_NOTIFICATION(3),
    @com.google.gson.annotations.SerializedName(value = "4") NEW_REPORT(4);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    CloudNotificationType(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    // Looks up the string resource named after the constant.
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName(@org.jetbrains.annotations.NotNull()
    android.content.Context paramContext) {
        return paramContext.getString(paramContext.getResources()
                .getIdentifier(name(), "string", paramContext.getPackageName()));
    }
}
