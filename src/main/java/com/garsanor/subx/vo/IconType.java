package com.garsanor.subx.vo;

public enum IconType {
    /**
     * Values run 0 to 2 and equal the annotation strings. Keep both equal when adding constants.
     */
    @n9.b_2(value = "0") PRESET(0),
    @n9.b_2(value = "1") COMMON(1),
    @n9.b_2(value = "2") CUSTOM(2);
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    IconType(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static sa.a_2 getEntries() {
        return $ENTRIES;
    }
}
