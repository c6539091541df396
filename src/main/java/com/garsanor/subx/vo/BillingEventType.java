/*
 * Declares eight billing event types whose int codes 0 to 7 follow declaration order and equal
 * their Gson serialized strings. Display text comes from a string resource named after each
 * constant, and the entries list is built once at class initialization.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum BillingEventType {
    @SerializedName(value = "0") SIGN_UP(0),
    @SerializedName(value = "1") FIRST_BILL(1),
    @SerializedName(value = "2") REGULAR_BILL(2),
    @SerializedName(value = "3") CANCELLATION(3),
    @SerializedName(value = "4") LAST_BILL(4),
    @SerializedName(value = "5") END_OF_DISCOUNT(5),
    @SerializedName(value = "6") END_OF_SERVICE(6),
    @SerializedName(value = "7") IRREGULAR_BILL(7);
    private final int value;
    BillingEventType(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // Resolution fails with Resources.NotFoundException when getIdentifier finds no such
        // resource and returns 0.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }

    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
