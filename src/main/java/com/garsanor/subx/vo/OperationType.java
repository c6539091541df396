package com.garsanor.subx.vo;

import i9.c_2;

public enum OperationType {
    /**
     * Each annotation string equals its value: 0 to 2.
     */
    @n9.b_2("0") INSERT(0),
    @n9.b_2("1") UPDATE(1),
    @n9.b_2("2") DELETE(2);

    private final int value;

    private static final sa.a_2 $ENTRIES = c_2.G(values());

    public final int getValue() {
        return value;
    }

    OperationType(int value) {
        this.value = value;
    }

    public static sa.a_2 getEntries() {
        return $ENTRIES;
    }
}
