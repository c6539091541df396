package com.garsanor.subx.vo;

import i9.c_2;

public enum InsightType {
    /**
     * Annotation string and value agree for each constant. Because getValue reads the field, not
     * the ordinal, reordering constants keeps their values.
     */
    @n9.b_2("0") NEGATIVE_BALANCE(0),
    @n9.b_2("1") HIGH_SPENDING(1),
    @n9.b_2("2") LOW_REGION_SCORE(2),
    @n9.b_2("3") BETTER_PLAN_AVAILABLE(3),
    @n9.b_2("4") BETTER_REGION_AVAILABLE(4),
    @n9.b_2("5") TOO_MANY_PAYMENT_METHODS(5),
    @n9.b_2("6") OTHER_SERVICES_AVAILABLE(6),
    @n9.b_2("7") TOO_MANY_SERVICES(7);

    private final int value;

    private static final sa.a_2 $ENTRIES = c_2.G(values());

    public final int getValue() {
        return value;
    }

    InsightType(int value) {
        this.value = value;
    }

    public static sa.a_2 getEntries() {
        return $ENTRIES;
    }
}
