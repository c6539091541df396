package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import n9.b_2;
import sa.a_2;

public enum RecurrenceInterval {
    /**
     * Values and annotation strings equal the ordinals; NONE is 5 and comes after the real
     * periods.
     */
    @b_2(value = "0") DAILY(0),
    @b_2(value = "1") WEEKLY(1),
    @b_2(value = "2") MONTHLY(2),
    @b_2(value = "3") QUARTERLY(3),
    @b_2(value = "4") YEARLY(4),
    @b_2(value = "5") NONE(5);
    private final int value;
    RecurrenceInterval(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // Resolves resources named DAILY through NONE; a missing one makes getString throw
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final a_2 entries =  c_2.G(values());

    public static a_2 getEntries() {
        return entries;
    }
}
