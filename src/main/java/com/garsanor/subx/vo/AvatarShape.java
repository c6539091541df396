/*
 * Defines the two avatar shapes with integer codes that Gson reads and writes as the strings "0"
 * and "1", and resolves each shape's display label at runtime.
 */
package com.garsanor.subx.vo;

public enum AvatarShape {
    @com.google.gson.annotations.SerializedName(value = "0") ROUND(0),
    @com.google.gson.annotations.SerializedName(value = "1") SQUARE(1);
    private static final kotlin.enums.EnumEntries $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    AvatarShape(int value) {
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
        // Renaming a constant breaks this lookup: with no resource of that name getIdentifier
        // returns 0 and getString throws Resources.NotFoundException.
        return context.getString(context.getResources()
                .getIdentifier(name(), "string", context.getPackageName()));
    }
}
