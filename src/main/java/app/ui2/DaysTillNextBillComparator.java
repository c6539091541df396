/*
 * Orders SubscriptionIncomeWithRelations items by the primary comparator. Only when that reports a
 * tie does it fall back to the secondary comparator, applied to each item's getDaysTillNextBill
 * value.
 */
package app.ui2;

import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import java.util.Comparator;


public final class DaysTillNextBillComparator implements Comparator {
   public final Comparator primary;
   public final Comparator secondary;

   public DaysTillNextBillComparator(SortComparator sortComparator, Comparator tieBreaker) {
      this.primary = sortComparator;
      this.secondary = tieBreaker;
   }

   @Override
   public final int compare(Object value, Object value2) {
      int result = this.primary.compare(value, value2);
      if (result == 0) {
         // These casts run only on ties, so the items must be SubscriptionIncomeWithRelations at
         // that point. How null day counts are ordered is left to the secondary comparator.
         Integer daysTillNextBill = ((SubscriptionIncomeWithRelations)value).getDaysTillNextBill();
         Integer daysTillNextBill2 = ((SubscriptionIncomeWithRelations)value2).getDaysTillNextBill();
         result = this.secondary.compare(daysTillNextBill, daysTillNextBill2);
      }

      return result;
   }
}
