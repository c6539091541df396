/*
 * Declares two payment statuses whose int codes start at 1, not 0, so getValue is ordinal plus one
 * for both; Gson reads and writes the same codes as strings.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum PaymentStatus {
    @SerializedName(value = "1") PENDING(1),
    @SerializedName(value = "2") PAID(2);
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
        // Throws Resources.NotFoundException when no string resource matches the constant name.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }
    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
