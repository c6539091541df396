package com.garsanor.subx.vo;

/**
 * Has no stored value. SubscriptionIncomeDiff uses it as part of item identity.
 */
public enum ItemType2 {
    SUBSCRIPTION,
    INCOME;
    
    private static final sa.a_2 $ENTRIES = i9.c_2.G(values());
    
    ItemType2() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static sa.a_2 getEntries() {
        return $ENTRIES;
    }
}
