/*
 * Enumerates the reminder lead times, from the bill day itself up to one year ahead, each with an
 * integer code that Gson uses as its JSON string. It resolves a localized label from the string
 * resource named after the constant.
 */
package com.garsanor.subx.vo;

public enum NotificationType {
    /**
     * Codes start at 1, so each code is the ordinal plus one: ONE_WEEK_BEFORE is ordinal 3 and
     * code 4, and a JSON "0" matches no constant.
     */
    @com.google.gson.annotations.SerializedName(value = "1") SAME_DAY(1),
    @com.google.gson.annotations.SerializedName(value = "2") ONE_DAY_BEFORE(2),
    @com.google.gson.annotations.SerializedName(value = "3") TWO_DAYS_BEFORE(3),
    @com.google.gson.annotations.SerializedName(value = "4") ONE_WEEK_BEFORE(4),
    @com.google.gson.annotations.SerializedName(value = "5") TWO_WEEKS_BEFORE(5),
    @com.google.gson.annotations.SerializedName(value = "6") ONE_MONTH_BEFORE(6),
    @com.google.gson.annotations.SerializedName(value = "7") ONE_YEAR_BEFORE(7);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    NotificationType(int value) {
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
    android.content.Context context) {
        return context.getString(context.getResources()
                .getIdentifier(name(), "string", context.getPackageName()));
    }
}
