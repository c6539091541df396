/*
 * Bottom sheet of actions for one subscription. Building the view inflates the layout, pushes the
 * subscription, listener and dialog into the generated binding, and swaps two icons by the
 * subscription's status and notify flag. Saving state always writes an auto_dismiss flag, which C
 * reads on recreation before calling e0. The dialog field is filled by g0 and the binding field by
 * D.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.databinding.CardItemBinding2;
import app.databinding.OptionsSheetBindingImpl;
import app.advices.CommonUtils;

public final class SubscriptionOptionsSheet extends a8.h_2 {
   public final SubscriptionsFragmentHolder listener;
   public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
   public final com.garsanor.subx.vo.SubscriptionIncomeWithRelations subscription;
   public CardItemBinding2 binding;

   public SubscriptionOptionsSheet() {
      this(null, null);
   }

   public SubscriptionOptionsSheet(final com.garsanor.subx.vo.SubscriptionIncomeWithRelations subscription,
                                   final SubscriptionsFragmentHolder listener) {
      this.subscription = subscription;
      this.listener = listener;
   }

   @Override
   public void C(final Bundle savedInstanceState) {
      super.C(savedInstanceState);

      // The flag is true only when M has written it, that is, only for an instance restored from
      // saved state. A fresh sheet gets a null bundle.
      final boolean dismiss = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);

      if (dismiss) {
         e0();
      }
   }

   @Override
   public View D(LayoutInflater inflater,
                 final ViewGroup container,
                 final Bundle savedInstanceState) {
      binding = (CardItemBinding2) CommonUtils.inflateBinding(inflater, "inflater", inflater,
         R.layout.subscriptions_fragment_options_sheet, container, false, "inflate(...)");

      // inlined binding setters
      OptionsSheetBindingImpl subscriptionBinding = (OptionsSheetBindingImpl) getBinding();
      // Each setter stores its value and ORs its own dirty bit under the binding's lock: 2 for
      // subscription, 4 for listener and 1 for dialog. It then calls b with that property's id,
      // followed by m.
      subscriptionBinding.mSubscription = subscription;
      synchronized (subscriptionBinding) {
         subscriptionBinding.pendingFlags |= 2L;
      }
      subscriptionBinding.b(73);
      subscriptionBinding.m();

      OptionsSheetBindingImpl listenerBinding = (OptionsSheetBindingImpl) getBinding();
      listenerBinding.mListener = listener;
      synchronized (listenerBinding) {
         listenerBinding.pendingFlags |= 4L;
      }
      listenerBinding.b(13);
      listenerBinding.m();

      OptionsSheetBindingImpl dialogBinding = (OptionsSheetBindingImpl) getBinding();
      // Passes whatever g0 last stored, which is null if g0 has not run before D.
      dialogBinding.mDialog = dialog;
      synchronized (dialogBinding) {
         dialogBinding.pendingFlags |= 1L;
      }
      dialogBinding.b(26);
      dialogBinding.m();

      // Dereferences subscription, so D needs the two-argument constructor. Any status other than
      // ACTIVE gets the alternate icon, and an enabled notify flag swaps the arrow view's image.
      if (subscription.getStatus() != com.garsanor.subx.vo.SubscriptionStatus.ACTIVE) {
         getBinding().icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(W(), R.drawable.ic_remove_done_black_24dp));
      }

      if (subscription.getNotify()) {
         getBinding().arrow.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(W(), R.drawable.ic_notifications_off_black_24dp));
      }

      return getBinding().e;
   }

   @Override
   public void L() {
      R_2 = true;

      AnalyticsKt.getAnalytics(Firebase.INSTANCE)
         .logEvent("screen_view",
            CommonUtils.bundleOf("screen_name", "SubscriptionsOptionsBottomSheet", "screen_class", "MainActivity"));
   }

   @Override public void M(final Bundle outState) {
      super.M(outState);

      outState.putBoolean("auto_dismiss", true);
   }

   @Override
   public Dialog g0(Bundle savedInstanceState) {
      dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.g0(savedInstanceState);

      return dialog;
   }

   public final CardItemBinding2 getBinding() {
      return this.binding;
   }
}
