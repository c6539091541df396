/*
 * Bottom sheet that shows a SubscriptionMode with its menu handler. Building the view inflates the
 * layout and pushes the mode, listener and dialog into the generated binding. Saving state writes
 * an auto_dismiss flag, which C checks on recreation before calling e0.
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

import app.databinding.ContentBinding;
import app.databinding.TypeFilterBinding;
import app.advices.CommonUtils;
import app.sheet.ActionHandler;

/**
 * Bottom sheet for a SubscriptionMode mode. The mode and listener live only in fields, so an instance
 * built by the no-arg constructor gets ALL and a null listener.
 */
public final class SubscriptionsModeSheet extends app.base.BaseBottomSheet {
   public final SubscriptionsMenuHandler listener;
   public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
   public ContentBinding binding;

   public final SubscriptionMode mode;

   public SubscriptionsModeSheet() {
      this(SubscriptionMode.ALL, null);
   }

   public SubscriptionsModeSheet(final SubscriptionMode mode, final SubscriptionsMenuHandler listener) {

      this.mode = mode;
      this.listener = listener;
   }

   @Override
   public void C(final Bundle savedInstanceState) {
      super.C(savedInstanceState);

      // Set only by M, so only a restored instance, which has ALL and a null listener, takes the
      // e0 path.
      final boolean dismiss = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);

      if (dismiss) {
         e0();
      }
   }

   @Override
   public View D(LayoutInflater inflater,
                 final ViewGroup container,
                 final Bundle savedInstanceState) {
      binding = (ContentBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater,
         R.layout.subscriptions_fragment_mode_sheet, container, false, "inflate(...)");

      // inlined binding setters
      TypeFilterBinding modeBinding = (TypeFilterBinding) binding;
      // Dirty bits here are 4 for mode, 2 for listener and 1 for dialog. Each is ORed under the
      // binding's lock before b is called with the property id and m runs.
      modeBinding.dataItem = mode;
      synchronized (modeBinding) {
         modeBinding.mDirtyFlags |= 4L;
      }
      modeBinding.b(77);
      modeBinding.m();

      TypeFilterBinding listenerBinding = (TypeFilterBinding) binding;
      listenerBinding.headerBinding = listener;
      synchronized (listenerBinding) {
         listenerBinding.mDirtyFlags |= 2L;
      }
      listenerBinding.b(13);
      listenerBinding.m();

      TypeFilterBinding dialogBinding = (TypeFilterBinding) binding;
      // The dialog is cast to ActionHandler, so a non-null dialog from g0 must implement it or
      // this throws ClassCastException. A null dialog, when g0 has not run yet, passes through.
      dialogBinding.viewModel = (ActionHandler) dialog;
      synchronized (dialogBinding) {
         dialogBinding.mDirtyFlags |= 1L;
      }
      dialogBinding.b(26);
      dialogBinding.m();

      return binding.e;
   }

   @Override
   public void L() {
      R_2 = true;

      AnalyticsKt.getAnalytics(Firebase.INSTANCE)
         .logEvent("screen_view",
            CommonUtils.bundleOf("screen_name", "SubscriptionsModeBottomSheet", "screen_class", "MainActivity"));
   }

   @Override public void M(final Bundle outState) {
      super.M(outState);

      outState.putBoolean("auto_dismiss", true);
   }

   @Override
   public Dialog g0(Bundle savedInstanceState) {
      // Keeps the dialog built by the superclass so that D can hand it to the binding.
      dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.g0(savedInstanceState);

      return dialog;
   }
}
