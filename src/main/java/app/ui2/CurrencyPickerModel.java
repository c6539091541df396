/*
 * Holds one card row's CardBinding together with its currency and the collaborators the row needs,
 * all fixed at construction. The superclass receives the binding's e field.
 */
package app.ui2;

import app.databinding.CardBinding;
import app.ui.ScreenStateHolder;

public final class CurrencyPickerModel extends app.recycler.BaseViewHolder
{
   public static final int DEFAULT_FLAG = 0;

   public final CardBinding state;
   public final com.garsanor.subx.vo.Currency currency;
   public final CustomSubViewBinder currencyObserver;

   public final SubscriptionWrapper dialogCallback;
   public final ScreenStateHolder validator;
   public final CustomIncomeRenderer owner;

   public CurrencyPickerModel(final CardBinding state,
                              final com.garsanor.subx.vo.Currency currency,
                              final CustomSubViewBinder currencyObserver,
                              final CustomIncomeRenderer owner,
                              final ScreenStateHolder validator,
                              final SubscriptionWrapper dialogCallback)
   {
      // The binding must be non-null, because its field is read before any field of this holder is
      // assigned.
      super(state.e);

      this.state = state;
      this.currency = currency;
      this.currencyObserver = currencyObserver;
      this.owner = owner;
      this.validator = validator;
      this.dialogCallback = dialogCallback;
   }
}
