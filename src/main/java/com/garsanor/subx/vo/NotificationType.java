package com.garsanor.subx.vo;

public enum NotificationType {
    /**
     * Each annotation string equals the stored int, e.g. "1" for 1. Keep both equal when adding
     * constants.
     */
    @n9.b_2(value = "1") SAME_DAY(1),
    @n9.b_2(value = "2") ONE_DAY_BEFORE(2),
    @n9.b_2(value = "3") TWO_DAYS_BEFORE(3),
    @n9.b_2(value = "4") ONE_WEEK_BEFORE(4),
    @n9.b_2(value = "5") TWO_WEEKS_BEFORE(5),
    @n9.b_2(value = "6") ONE_MONTH_BEFORE(6),
    @n9.b_2(value = "7") ONE_YEAR_BEFORE(7);
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    NotificationType(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static sa.a_2 getEntries() {
        return $ENTRIES;
    }
    
    // Looks up the string resource named after the constant.
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // If no string resource named after the constant exists, getIdentifier returns 0 and
        // getString throws Resources.NotFoundException.
        return context.getString(context.getResources()
                .getIdentifier(name(), "string", context.getPackageName()));
    }
}
