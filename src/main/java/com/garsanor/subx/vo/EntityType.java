package com.garsanor.subx.vo;

public enum EntityType {
    /**
     * Values run 0 to 9 and differ from ItemType. PAYMENT_METHOD is 2 here but 1 in ItemType.
     */
    @n9.b_2(value = "0") SUBSCRIPTION(0),
    @n9.b_2(value = "1") LABEL(1),
    @n9.b_2(value = "2") PAYMENT_METHOD(2),
    @n9.b_2(value = "3") INCOME(3),
    @n9.b_2(value = "4") SUBSCRIPTION_LABEL(4),
    @n9.b_2(value = "5") INCOME_LABEL(5),
    @n9.b_2(value = "6") SUBSCRIPTION_INTERVAL(6),
    @n9.b_2(value = "7") INCOME_INTERVAL(7),
    @n9.b_2(value = "8") SUBSCRIPTION_PRICE(8),
    @n9.b_2(value = "9") INCOME_PRICE(9);
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
    private final int value;
    
    EntityType(int value) {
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
