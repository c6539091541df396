/*
 * Declares three quality levels with int codes 0 to 2 matching their Gson serialized strings, a
 * display name resolved from a same-named string resource and an EnumEntries list built once.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum QualityLevel {
    @SerializedName(value = "0") GOOD(0),
    @SerializedName(value = "1") NORMAL(1),
    @SerializedName(value = "2") BAD(2);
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
        // getIdentifier yields 0 for an unknown name, which makes getString throw
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
