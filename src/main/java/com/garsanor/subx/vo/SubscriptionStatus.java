package com.garsanor.subx.vo;

public enum SubscriptionStatus {
    /**
     * Values start at 0 and equal each annotation string. Keep both in step.
     */
    @n9.b_2(value = "0") ACTIVE(0),
    @n9.b_2(value = "1") CANCELLED(1),
    @n9.b_2(value = "2") INACTIVE(2);
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    SubscriptionStatus(int value) {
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
