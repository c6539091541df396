package com.garsanor.subx.vo;

public enum ItemType {
    /**
     * This numbering differs from EntityType. LABEL is 2 here but 1 there, so values are not
     * interchangeable.
     */
    @n9.b_2(value = "0") SUBSCRIPTION(0),
    @n9.b_2(value = "1") PAYMENT_METHOD(1),
    @n9.b_2(value = "2") LABEL(2),
    @n9.b_2(value = "3") REGION(3),
    @n9.b_2(value = "4") CURRENCY(4);
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    ItemType(int value) {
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
