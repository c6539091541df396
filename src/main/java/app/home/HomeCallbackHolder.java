/*
 * Recycler view holder that keeps a card layout binding and a HomeDataCallback, both fixed at
 * construction, and passes the binding's e view to BaseViewHolder.
 */
package app.home;

import app.databinding.CardLayoutBinding;
import app.recycler.BaseViewHolder;

public final class HomeCallbackHolder extends BaseViewHolder {

   public final CardLayoutBinding binding;
   public final HomeDataCallback callback;

   public HomeCallbackHolder(CardLayoutBinding binding, HomeDataCallback callback) {
      super(binding.e);
      this.binding = binding;
      this.callback = callback;
   }
}
