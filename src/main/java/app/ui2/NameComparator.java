/*
 * Comparator whose mode decides what delegate holds. Mode 0 expects the currencies dialog fragment
 * and orders Currency objects by name. Any other mode expects another Comparator over
 * SubscriptionIncomeWithRelations and falls back to name order on ties.
 */
package app.ui2;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final Object delegate;
    public final int mode;

    /**
     * Passing a delegate of the wrong type for the mode fails with ClassCastException on the first
     * compare, not here.
     */
    public NameComparator(Object comparator, int mode) {
        this.mode = mode;
        this.delegate = comparator;
    }

    @Override  // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompare;
        switch (this.mode) {
            case 0:
                CustomSubCurrenciesDialogFragment customSubCurrenciesDialogFragment = (CustomSubCurrenciesDialogFragment) this.delegate;
                return i9.c_2.w(((Currency) obj).getName(customSubCurrenciesDialogFragment.W()), ((Currency) obj2).getName(customSubCurrenciesDialogFragment.W()));
            default:
                iCompare = ((Comparator) this.delegate).compare(obj, obj2);
                // Break ties by name
                if (iCompare == 0) {
                    return i9.c_2.w(((SubscriptionIncomeWithRelations) obj).getName(), ((SubscriptionIncomeWithRelations) obj2).getName());
                }
                return iCompare;
        }
    }
}
