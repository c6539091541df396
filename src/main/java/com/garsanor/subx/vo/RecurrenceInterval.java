/*
 * Declares six recurrence intervals whose int codes 0 to 5 equal both their Gson serialized
 * strings and their ordinals. Each has a display name from a string resource, the EnumEntries list
 * is built once, and both switch-map classes index by these ordinals.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum RecurrenceInterval {
    @SerializedName(value = "0") DAILY(0),
    @SerializedName(value = "1") WEEKLY(1),
    @SerializedName(value = "2") MONTHLY(2),
    @SerializedName(value = "3") QUARTERLY(3),
    @SerializedName(value = "4") YEARLY(4),
    @SerializedName(value = "5") NONE(5);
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
        // Fails with Resources.NotFoundException when no string resource carries the constant's
        // name.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
