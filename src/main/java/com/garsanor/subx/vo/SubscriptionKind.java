package com.garsanor.subx.vo;

import i9.c_2;
import kotlin.enums.EnumEntries;

/**Defining if subscription has reccurent or irregular,(e.g. one time) billing events
 */

public enum  SubscriptionKind {



    /**
     * No stored value or annotation; only ordinal and name identify a constant.
     */
    RECURRENT,IRREGULAR;
    private static final EnumEntries entries =  c_2.G(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
