/*
 * Wraps one inflated IconTextBinding as a list item and keeps the callback. binding.e is read
 * before the check on callback, so a null binding fails first.
 */
package app.home;

import app.recycler.BaseViewHolder;

import app.databinding.IconTextBinding;

import app.checks.Checks;

public final class SettingsItemViewHolder extends BaseViewHolder {
   public static final int DEFAULT_ID;
   public final IconTextBinding binding;
   public final HomeDataCallback callback;

   public SettingsItemViewHolder(IconTextBinding binding, HomeDataCallback callback) {
      super(binding.e);
      Checks.checkParameter(callback, "callback");
      this.binding = binding;
      this.callback = callback;
   }

   static {
      DEFAULT_ID = 0;
   }
}
