/*
 * A raw Comparator that casts both arguments to Bill, so a list holding any other element type
 * fails with ClassCastException.
 */
package com.garsanor.subx.vo;

// Orders bills by their date.
public final class BillDateComparator implements java.util.Comparator {
    
    @Override()
    public final int compare(Object a, Object b) {
        return i9.c_2.w(((Bill) a).getDate(), ((Bill) b).getDate());
    }
    
    public BillDateComparator() {
        super();
    }
}
