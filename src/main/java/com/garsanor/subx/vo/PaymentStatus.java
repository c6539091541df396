package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import n9.b_2;
import sa.a_2;

public enum PaymentStatus {
    /**
     * Values start at 1, so value is ordinal plus one; the two are not interchangeable.
     */
    @b_2(value = "1") PENDING(1),
    @b_2(value = "2") PAID(2);
    private final int value;
    PaymentStatus(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // A missing string resource named PENDING or PAID makes getString throw.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }
    private static final a_2 entries =  c_2.G(values());

    public static a_2 getEntries() {
        return entries;
    }
}
