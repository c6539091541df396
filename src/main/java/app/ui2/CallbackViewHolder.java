/*
 * Row holder for a detail item: it hands the binding's root view to the base holder and keeps the
 * binding, the callback and the config for the row's later use.
 */
package app.ui2;

import app.checks.Checks;
import app.databinding.ItemDetailBinding;
import app.recycler.BaseViewHolder;

public final class CallbackViewHolder extends BaseViewHolder {
   public static final int DEFAULT_FLAGS;
   public final ItemDetailBinding binding;
   public final ViewModelHolder callback;
   public final ListenerAdapter config;

   public CallbackViewHolder(ItemDetailBinding binding, ViewModelHolder callback, ListenerAdapter config) {
      super(binding.root);
      // The callback must be non-null. The binding has already been dereferenced by the super call
      // above.
      Checks.checkParameter(callback, "callback");
      this.binding = binding;
      this.callback = callback;
      this.config = config;
   }

   static {
      DEFAULT_FLAGS = 0;
   }
}
