/*
 * Declares three cycle-boundary values with int codes 0 to 2 equal to their Gson serialized
 * strings, a display name from a string resource and an EnumEntries list created once and returned
 * by getEntries.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum CycleBoundary {
    @SerializedName(value = "0") START_OF_CYCLE(0),//START_OF_CYCLE
    @SerializedName(value = "1") END_OF_CYCLE(1),//END_OF_CYCLE
    @SerializedName(value = "2") NONE(2);//NONE
    private final int value;
    CycleBoundary(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // getString throws Resources.NotFoundException if no string resource carries the
        // constant's exact name, because getIdentifier then returns 0.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
