/*
 * Defines two billing-cycle modes, each carrying an int code that equals the string Gson writes
 * and reads for it, plus a display name from a string resource and an EnumEntries list built once.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum BillingCycleMode {
    @SerializedName(value = "0") BILLED_EACH_CYCLE(0),
    @SerializedName(value = "1") BILLED_FIRST_CYCLE(1);
    private final int value;
    BillingCycleMode(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // getIdentifier returns 0 when no string resource has that name, and getString then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
