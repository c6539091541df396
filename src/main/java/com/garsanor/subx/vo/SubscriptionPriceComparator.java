/*
 * A raw Comparator that casts both arguments to SubscriptionPrice and returns the result of
 * i9.c_2.w on their dates unchanged.
 */
package com.garsanor.subx.vo;

// Orders subscription prices by their date.
public final class SubscriptionPriceComparator implements java.util.Comparator {
    
    @Override()
    public final int compare(Object t, Object t1) {
        return i9.c_2.w(((SubscriptionPrice) t).getDate(), ((SubscriptionPrice) t1).getDate());
    }
    
    public SubscriptionPriceComparator() {
        super();
    }
}
