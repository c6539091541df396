package com.garsanor.subx.vo;

import i9.c_2;
import sa.a_2;

/**Defining if subscription has reccurent or irregular,(e.g. one time) billing events
 */

public enum  SubscriptionKind {



    /**
     * No stored value or annotation; only ordinal and name identify a constant.
     */
    RECURRENT,IRREGULAR;
    private static final a_2 entries =  c_2.G(values());

    public static a_2 getEntries() {
        return entries;
    }
}
