/*
 * Compares IncomePrice objects through a raw, untyped Comparator.
 */
package com.garsanor.subx.vo;

import androidx.annotation.Nullable;
import i9.c_2;

import java.util.Comparator;

// Orders income prices by their date.
public final class IncomeDateComparator implements Comparator {


    public  final int compare(@Nullable Object o, @Nullable Object p1) {
       // Both arguments are cast to IncomePrice, so other element types throw ClassCastException;
       // c_2.w compares the two dates.
       return c_2.w(((IncomePrice)o).getDate(),((IncomePrice) p1).getDate());
        }
    }
