package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import n9.b_2;
import sa.a_2;

public enum QualityLevel {
    /**
     * Annotation strings match value and ordinal, from 0 for GOOD to 2 for BAD.
     */
    @b_2(value = "0") GOOD(0),
    @b_2(value = "1") NORMAL(1),
    @b_2(value = "2") BAD(2);
    private final int value;
    QualityLevel(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // Needs a string resource named GOOD, NORMAL or BAD; otherwise getString throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final a_2 entries =  c_2.G(values());

    public static a_2 getEntries() {
        return entries;
    }
}
