/*
 * Tells the paging differ in BillsAdapter how two bill rows relate and holds no state.
 * areItemsTheSame hands off to isSameBillItem, which matches rows on subscription id and type,
 * bill position, bill date and irregular payment id. areContentsTheSame compares the values a row
 * shows. The single INSTANCE is the one the adapter's differ is built with.
 */
package app.bills;

import com.garsanor.subx.vo.BillWithSubscription;

public final class BillItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public static final BillItemDiffCallback INSTANCE = new BillItemDiffCallback();

    /**
     * The bill date counts toward identity but not toward contents. Moving a bill to another date
     * therefore makes the differ see one row removed and another inserted, not one changed row.
     */
    public final boolean isSameBillItem(BillWithSubscription billWithSubscription, BillWithSubscription billWithSubscription2) {
        i9.c_2.r(billWithSubscription, "oldItem");
        i9.c_2.r(billWithSubscription2, "newItem");
        // compareValues counts two null dates as equal and orders a null date before any non-null
        // one, so a bill with no date only matches another bill with no date.
        return billWithSubscription.getSub().getId() == billWithSubscription2.getSub().getId() && billWithSubscription.getSub().getType() == billWithSubscription2.getSub().getType() && i9.c_2.e(billWithSubscription.getBill().getPosition(), billWithSubscription2.getBill().getPosition()) && kotlin.comparisons.ComparisonsKt.compareValues(billWithSubscription.getBill().getDate(), billWithSubscription2.getBill().getDate()) == 0 && i9.c_2.e(billWithSubscription.getBill().getIrregularPaymentId(), billWithSubscription2.getBill().getIrregularPaymentId());
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        BillWithSubscription billWithSubscription = (BillWithSubscription) obj;
        BillWithSubscription billWithSubscription2 = (BillWithSubscription) obj2;
        i9.c_2.r(billWithSubscription, "oldItem");
        i9.c_2.r(billWithSubscription2, "newItem");
        // Position is checked here as well as in isSameBillItem. Amount, default amount, prorated,
        // type, status, the price- and date-modified flags, the deleted value and the whole
        // subscription decide whether a matching row is redrawn.
        return i9.c_2.d(billWithSubscription.getBill().getAmount(), billWithSubscription2.getBill().getAmount()) && i9.c_2.e(billWithSubscription.getBill().getPosition(), billWithSubscription2.getBill().getPosition()) && i9.c_2.e(billWithSubscription.getBill().isProrated(), billWithSubscription2.getBill().isProrated()) && billWithSubscription.getBill().getType() == billWithSubscription2.getBill().getType() && billWithSubscription.getBill().getStatus() == billWithSubscription2.getBill().getStatus() && billWithSubscription.getBill().isPriceModified() == billWithSubscription2.getBill().isPriceModified() && billWithSubscription.getBill().isDateModified() == billWithSubscription2.getBill().isDateModified() && i9.c_2.d(billWithSubscription.getBill().getDefaultAmount(), billWithSubscription2.getBill().getDefaultAmount()) && i9.c_2.e(billWithSubscription.getBill().getDeleted(), billWithSubscription2.getBill().getDeleted()) && i9.c_2.e(billWithSubscription.getSub(), billWithSubscription2.getSub());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return isSameBillItem((BillWithSubscription) obj, (BillWithSubscription) obj2);
    }
}
