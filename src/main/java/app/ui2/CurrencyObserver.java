/*
 * Forwards each value delivered to d to the setCurrency method of one of two owner types, chosen
 * by kind. The value is cast to Currency, and false is passed as the second argument.
 */
package app.ui2;

import com.garsanor.subx.vo.Currency;

public final class CurrencyObserver implements androidx.lifecycle.g0_2
{
   public final Object owner;
   public final androidx.fragment.app.o_2 fragment;
   public final int kind;

   public CurrencyObserver(final Object owner,
                           final androidx.fragment.app.o_2 fragment, int kind)
   {
      this.kind = kind;

      this.owner = owner;
      this.fragment = fragment;
   }

   @Override
   public void d(final Object value)
   {
      // Kind 0 expects a CustomIncomeRenderer owner. Every other kind, not only 1, expects a
      // CustomSubViewBinder, and a mismatched owner throws ClassCastException.
      switch (kind)
      {
         case 0:
         {
            CustomIncomeRenderer owner = (CustomIncomeRenderer) this.owner;
            Currency currency = (Currency) value;

            owner.setCurrency(currency, false);

            break;
         }
         default:
         {
            CustomSubViewBinder owner = (CustomSubViewBinder) this.owner;
            Currency currency = (Currency) value;

            owner.setCurrency(currency, false);
         }
      }
   }
}
