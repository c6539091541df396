/*
 * Declares three billing-date types with int codes 0 to 2 that match their Gson serialized
 * strings, a display name looked up from a string resource and an EnumEntries list shared by all
 * callers.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum BillingDateType {
    @SerializedName(value = "0") COMMON_DATE(0),
    @SerializedName(value = "1") SIGN_UP_DATE(1),
    @SerializedName(value = "2") IRREGULAR(2);
    private final int value;
    BillingDateType(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // A constant without a same-named string resource makes getIdentifier return 0, so
        // getString throws Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
