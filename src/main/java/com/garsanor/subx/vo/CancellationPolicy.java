/*
 * Declares three cancellation policies with int codes 0 to 2 that equal their Gson serialized
 * strings, while RecurrenceAndCancellationSwitchMap gives them separate 1-based case numbers by
 * ordinal.
 */
package com.garsanor.subx.vo;

import android.content.Context;
import androidx.annotation.NonNull;
import i9.c_2;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;

public enum CancellationPolicy {
    @SerializedName(value = "0") ON_CANCELLATION_DAY(0),
    @SerializedName(value = "1") ON_END_OF_CYCLE(1),
    @SerializedName(value = "2") NONE(2);
    private final int value;
    CancellationPolicy(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
    // Looks up the string resource named after this constant.
    public String getName(@NonNull Context context)
    {
        // A missing same-named string resource makes getIdentifier return 0, so getString throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(this.name(), "string", context.getPackageName()));
    }
    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
