/*
 * Shows one start tip as a dialog fragment. onCreateView inflates the binding, stores it in the
 * auto-cleared delegate, styles the dialog window and fills the icon, texts and one or two action
 * cards according to initialTip. P then widens the content to the display width and posts a
 * follow-up runnable. getBinding is the only way back to the views, so it works only after
 * onCreateView has stored the binding. onSaveInstanceState and C form a pair: a saved instance
 * always comes back flagged, and C acts on that flag. On dismissal the dismiss callback, when
 * present, receives initialTip before the superclass runs.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.o_2;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.StartTip;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.advices.CommonUtils;
import app.common.IndexedRunnable;
import app.databinding.HomeTipBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;

public final class HomeTipFragment extends o_2 {
   /**
    * The tip this dialog presents; the constructor also copies it into tip, so both fields hold
    * the same reference.
    */
   public final StartTip initialTip;
   /**
    * The WIDGET case shows its first card only when this is non-null; when it is null, that card
    * is hidden.
    */
   public final kotlin.jvm.functions.Function1 widgetCallback;
   public final kotlin.jvm.functions.Function1 secondaryCallback;
   /**
    * Invoked from onDismiss with initialTip; when it is null, dismissal proceeds without a
    * callback.
    */
   public final kotlin.jvm.functions.Function1 dismissCallback;
   /**
    * Holds the inflated binding, written once in onCreateView and read through getBinding under
    * the key propertyDelegates[0].
    */
   public final AutoClearedValueDelegate bindingDelegate;
   /** The tip and its callbacks under the names the click listener reads. */
   public final StartTip tip;
   public final kotlin.jvm.functions.Function1 onTipClick;
   public final kotlin.jvm.functions.Function1 onSecondaryClick;
   public final kotlin.jvm.functions.Function1 onPrimaryClick;

   /**
    * Holds one property descriptor for the binding accessor, used as the key for every delegate
    * read and write; $$delegatedProperties is the same array instance.
    */
   public static final kotlin.reflect.KProperty[] propertyDelegates = new kotlin.reflect.KProperty[]{CommonUtils.kotlinClassOf(HomeTipFragment.class, "getBinding()Lcom/garsanor/subx/databinding/HomeFragmentTipBinding;")};
   public static final kotlin.reflect.KProperty[] $$delegatedProperties = propertyDelegates;

   /**
    * Mask 15 sets all four bits, so the no-argument constructor leaves the tip and all three
    * callbacks null.
    */
   public HomeTipFragment() {
      this(null, null, null, null, 15);
   }

   // A tip restored from saved state is dismissed right away.
   @Override
   public void C(Bundle savedState) {
      super.C(savedState);
      // A missing bundle and a missing key both mean no auto dismissal, so a first creation shows
      // the tip normally.
      boolean autoDismiss;
      if (savedState != null) {
         autoDismiss = savedState.getBoolean("auto_dismiss", false);
      } else {
         autoDismiss = false;
      }

      if (autoDismiss) {
         this.f0(false, false);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      // The binding must be stored before anything below calls getBinding, because every view
      // access reads it back from the delegate.
      HomeTipBinding binding = (HomeTipBinding)CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.home_fragment_tip, container, false, "inflate(...)");
      kotlin.reflect.KProperty property = propertyDelegates[0];
      this.bindingDelegate.setValue(this, property, binding);
      // Each window step re-reads the dialog and checks both it and its window for null, so a
      // fragment without a dialog skips the styling and still builds its views.
      Dialog dialog = this.w0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
         }
      }

      dialog = this.w0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Dims the content behind the dialog to 32 percent of full darkness.
            window.setDimAmount(0.32F);
         }
      }

      dialog = this.w0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.requestFeature(1);
         }
      }

      dialog = this.w0;
      // attributes stays null unless both the dialog and its window exist, which keeps the
      // animation assignment below guarded.
      WindowManager.LayoutParams attributes;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            attributes = window.getAttributes();
         } else {
            attributes = null;
         }
      } else {
         attributes = null;
      }

      if (attributes != null) {
         attributes.windowAnimations = R.style.DialogAnimation;
      }

      // The icon listener gets index 0, and the cards below use indices 1 to 13, so each listener
      // instance carries a distinct index.
      this.getBinding().icon.setOnClickListener(new DialogClickListener(this, 0));
      StartTip tip = this.initialTip;
      i9.c_2.p(tip);
      Drawable drawable;
      // Visibility 0 is View.VISIBLE and 8 is View.GONE. Every case except WIDGET shows the
      // leading icon with a tip-specific drawable. Each case sets a title and a description, and
      // DEFAULT_REGION_CURRENCY is the only case that also shows the second card.
      switch (tip) {
         case DEFAULT_REGION_CURRENCY:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.incentive);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.HOME_START_TIP_DEFAULT_REGION_CURRENCY_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_DEFAULT_REGION_CURRENCY_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.MAIN_ACTIVITY_DEFAULT_REGION));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 5));
            // Region and currency get separate cards, with listener indices 5 and 6.
            this.getBinding().secondCard.setVisibility(0);
            this.getBinding().secondLabel.setText(this.getString(R.string.MAIN_ACTIVITY_DEFAULT_CURRENCY));
            this.getBinding().secondCard.setOnClickListener(new DialogClickListener(this, 6));
            break;
         case SUBSCRIPTIONS:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_subscriptions_empty);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.HOME_START_TIP_SUBSCRIPTIONS_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_SUBSCRIPTIONS_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.SERVICES_TITLE));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 7));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case INCOME:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.money);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.BILLS_INCOME));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_INCOME_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.CUSTOM_SUB_ADD_INCOME));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 8));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case NOTIFICATIONS:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.megaphone);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.MAIN_ACTIVITY_NOTIFICATIONS));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_NOTIFICATIONS_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.MAIN_ACTIVITY_RECOMMENDATIONS));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 9));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case PAYMENT_METHODS:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.debit_card);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.REPORTS_PAYMENT_METHODS));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_PAYMENT_METHODS_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.REPORTS_PAYMENT_METHODS));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 10));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case LABELS:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.tags);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.CUSTOM_SUB_LABELS));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_LABELS_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.CUSTOM_SUB_LABELS));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 11));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case PAYMENTS:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.invoice_2);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.BILLS_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_PAYMENTS_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.BILLS_TITLE));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 12));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case REPORTS:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.report);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.HOME_START_REPORTS_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_REPORTS_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.menu_reports));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 13));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case SCREEN_LOCK:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.passcode);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.MAIN_ACTIVITY_SCREEN_LOCK));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_SCREEN_LOCK_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.MAIN_ACTIVITY_SCREEN_LOCK));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 1));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case CANCEL_SUBSCRIPTION:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.no_credit_card);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.HOME_START_CANCEL_SUBSCRIPTION_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_CANCEL_SUBSCRIPTION_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.menu_subs));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 2));
            this.getBinding().secondCard.setVisibility(8);
            break;
         case REQUEST_MORE_SERVICES:
            this.getBinding().trailingIcon.setVisibility(8);
            this.getBinding().leadingIcon.setVisibility(0);
            drawable = androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.checklist_2);
            this.getBinding().leadingIcon.setImageDrawable(drawable);
            this.getBinding().footerText.setText(this.getString(R.string.SERVICES_SERVICES_REQUEST_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_REQUEST_SERVICES_DESC));
            this.getBinding().firstCard.setVisibility(0);
            this.getBinding().firstLabel.setText(this.getString(R.string.SERVICES_SERVICES_REQUEST_TITLE));
            this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 3));
            this.getBinding().secondCard.setVisibility(8);
            break;
         // The widget tip shows the trailing icon instead of the leading one and sets no drawable.
         case WIDGET:
            this.getBinding().trailingIcon.setVisibility(0);
            this.getBinding().leadingIcon.setVisibility(8);
            this.getBinding().footerText.setText(this.getString(R.string.HOME_START_TIP_WIDGET_TITLE));
            this.getBinding().valueLabel.setText(this.getString(R.string.HOME_START_TIP_WIDGET_DESC));
            // The first card depends on widgetCallback being set; otherwise both cards are gone
            // and only the texts show.
            if (this.widgetCallback != null) {
               this.getBinding().firstCard.setVisibility(0);
               this.getBinding().firstLabel.setText(this.getString(R.string.HOME_START_WIDGET_TITLE));
               this.getBinding().firstCard.setOnClickListener(new DialogClickListener(this, 4));
            } else {
               this.getBinding().firstCard.setVisibility(8);
            }

            this.getBinding().secondCard.setVisibility(8);
            break;
         // A tip outside the listed values leaves the layout's own defaults in place.
         default:
            break;
      }

      // The view is read back through the delegate, so it belongs to the binding stored above.
      return this.getBinding().e;
   }

   @Override
   public void L() {
      // Marks the lifecycle call as handled, as the superclass implementation would.
      this.R_2 = true;
      // Logs a screen_view event naming this fragment as the screen and MainActivity as the screen
      // class, each time this method runs.
      FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
      Bundle params = CommonUtils.analyticsBundle("screen_name", "HomeTipFragment", "screen_class", "MainActivity");
      analytics.logEvent("screen_view", params);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The flag is always true, so any instance re-created from this bundle takes the branch in C
      // that calls f0.
      outState.putBoolean("auto_dismiss", true);
   }

   // Sizes the content to the display width minus the dialog margin.
   @Override
   public void P(View view) {
      // The metrics start from the view. When the activity, window manager and display are all
      // present, getMetrics overwrites them with the default display's values.
      DisplayMetrics metrics = CommonUtils.displayMetricsOf(view, "view");
      Activity activity = this.getActivity();
      if (activity != null) {
         WindowManager windowManager = activity.getWindowManager();
         if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
               display.getMetrics(metrics);
            }
         }
      }

      // The margin is a dimension resource converted to whole pixels for the current density.
      int margin = this.getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
      ViewGroup.LayoutParams layoutParams = this.getBinding().contentLayout.getLayoutParams();
      // For a 1080-pixel display and a 96-pixel margin, the content becomes 984 pixels wide.
      layoutParams.width = metrics.widthPixels - margin;
      this.getBinding().contentLayout.setLayoutParams(layoutParams);
      View content = this.getBinding().contentLayout;
      // The runnable runs later on the UI thread rather than during P, after the new layout params
      // are already set. It receives the same metrics object and this fragment.
      IndexedRunnable action = new IndexedRunnable(11, metrics, this);
      content.post(action);
   }

   public final HomeTipBinding getBinding() {
      // Every view access in this class comes through here and reads the value stored in
      // onCreateView under the same property key.
      kotlin.reflect.KProperty property = propertyDelegates[0];
      return (HomeTipBinding)this.bindingDelegate.getValue(this, property);
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // The callback runs before super.onDismiss and receives the tip given to the constructor.
      kotlin.jvm.functions.Function1 callback = this.dismissCallback;
      if (callback != null) {
         StartTip tip = this.initialTip;
         i9.c_2.p(tip);
         callback.invoke(tip);
      }

      super.onDismiss(dialog);
   }

   // Each bit set in defaultsMask replaces the matching argument with null.
   public HomeTipFragment(StartTip initialTip, HomeCallbacks widgetCallback, HomeCallbacks secondaryCallback, HomeCallbacks dismissCallback, int defaultsMask) {
      // With mask 6, bits 2 and 4 are set, so widgetCallback and secondaryCallback become null
      // while the tip and the dismiss callback keep the passed values.
      if ((defaultsMask & 1) != 0) {
         initialTip = null;
      }

      if ((defaultsMask & 2) != 0) {
         widgetCallback = null;
      }

      if ((defaultsMask & 4) != 0) {
         secondaryCallback = null;
      }

      if ((defaultsMask & 8) != 0) {
         dismissCallback = null;
      }

      // Each argument is stored twice: under its own name and under tip, onTipClick,
      // onSecondaryClick or onPrimaryClick. onPrimaryClick receives the dismiss callback.
      this.initialTip = initialTip;
      this.widgetCallback = widgetCallback;
      this.secondaryCallback = secondaryCallback;
      this.dismissCallback = dismissCallback;
      this.tip = initialTip;
      this.onTipClick = widgetCallback;
      this.onSecondaryClick = secondaryCallback;
      this.onPrimaryClick = dismissCallback;
      // Each instance gets its own delegate, created from this fragment.
      this.bindingDelegate = TaskAwaiter.autoCleared(this);
   }
}
