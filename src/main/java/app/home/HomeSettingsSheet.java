/*
 * Shows a bottom sheet of eight cards with which the user switches home screen sections on or off.
 * onCreateView inflates the layout and attaches a HomeSettingToggleListener with its own index to
 * each card. It then reads the current HomeSettingState list from the callback and paints each
 * card's icon and tint through setSettingVisible. onCreateDialog keeps the dialog that
 * onViewCreated later expands, and getBinding guards the binding that onCreateView fills, so those
 * calls must come in that order. The sheet never survives recreation: onSaveInstanceState marks
 * the bundle, and onCreate dismisses the sheet on seeing the mark.
 */
package app.home;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.compat.ContextResources;
import app.databinding.GridCardsBinding;
import app.sheet.ActionHandler;
import app.base.BaseBottomSheet;
import app.checks.Checks;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.HomeSetting;
import com.garsanor.subx.vo.HomeSettingState;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.List;

public final class HomeSettingsSheet extends BaseBottomSheet {
   public static final int DEFAULT_VALUE;
   /**
    * Set by onCreateDialog. onViewCreated throws through Checks.throwUninitialized if it is still
    * null.
    */
   public ActionHandler dialog;
   public GridCardsBinding binding;
   /**
    * Null when the sheet is built by the no-argument constructor. onCreateView passes it to
    * Checks.checkNotNull and casts it to HomeFragmentCallback.
    */
   public final HomeDataCallback callback;

   static {
      DEFAULT_VALUE = 0;
   }

   public HomeSettingsSheet() {
      this(null);
   }

   public HomeSettingsSheet(HomeDataCallback callback) {
      this.callback = callback;
   }

   /**
    * Returns a color resource ID, not a color. setSettingVisible resolves it with
    * ContextResources.getColor against the current context.
    */
   public static int colorFor(boolean visible) {
      return visible ? R.color.colorFont : R.color.colorDisabled;
   }

   /**
    * Returns a drawable resource ID; for example, iconFor(false) gives
    * ic_visibility_off_black_24dp.
    */
   public static int iconFor(boolean visible) {
      return visible ? R.drawable.ic_visibility_black_24dp : R.drawable.ic_visibility_off_black_24dp;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Only a bundle written by onSaveInstanceState carries auto_dismiss as true. A sheet the
      // system recreates, which goes through the no-argument constructor, therefore closes at
      // once.
      if (bundle != null && bundle.getBoolean("auto_dismiss", false)) {
         this.dismiss();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      this.binding = (GridCardsBinding)CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.home_fragment_settings_sheet, container, false, "inflate(...)");
      GridCardsBinding sheetBinding = this.getBinding();
      // Listener indexes 0 to 7 pair with cardSeven, cardSix, cardFour, cardThree, cardTwo,
      // cardFive, cardOne and cardEight. setSettingVisible uses the same card order for its
      // HomeSetting cases, so keep both in step.
      HomeSettingToggleListener listener = new HomeSettingToggleListener(this, 0);
      sheetBinding.cardSeven.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 1);
      sheetBinding.cardSix.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 2);
      sheetBinding.cardFour.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 3);
      sheetBinding.cardThree.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 4);
      sheetBinding.cardTwo.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 5);
      sheetBinding.cardFive.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 6);
      // For example, ADVICE is case 7 in CardTypeMapping and gets index 6 here. setSettingVisible
      // paints the ADVICE state on iconOne, the icon of this card.
      sheetBinding.cardOne.setOnClickListener(listener);
      sheetBinding = this.getBinding();
      listener = new HomeSettingToggleListener(this, 7);
      sheetBinding.cardEight.setOnClickListener(listener);
      HomeDataCallback callback = this.callback;
      Checks.checkNotNull(callback);
      // The cast throws ClassCastException if the callback is some other HomeDataCallback. A null
      // list leaves every icon as the layout defines it.
      List items = ((HomeFragmentCallback)callback).getVisibleItems();
      if (items != null) {
         // A setting listed twice ends with the state of its last entry, since each call
         // overwrites the same icon.
         for (HomeSettingState state : (List<HomeSettingState>)items) {
            this.setSettingVisible(state.getHomeSetting(), state.isVisible());
         }
      }

      return this.getBinding().e;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Logs a screen_view event on every resume, so returning to the sheet is counted again.
      AnalyticsKt.getAnalytics(Firebase.INSTANCE)
            .logEvent("screen_view",
            CommonUtils.analyticsBundle("screen_name", "HomeSettingsBottomSheet", "screen_class", "MainActivity"));
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      // Always true, whatever the sheet's state, so every restore passes through the dismiss in
      // onCreate.
      bundle.putBoolean("auto_dismiss", true);
   }

   @Override
   public final void onViewCreated(View view) {
      Checks.checkParameter(view, "view");
      ActionHandler dialog = this.dialog;
      // Relies on onCreateDialog having run first. If throwUninitialized returns, the throw null
      // after it still ends the method with a NullPointerException.
      if (dialog == null) {
         Checks.throwUninitialized("dialog");
         throw null;
      } else {
         // The behavior is created on first need, and behavior.setState(3) is applied only if it then
         // exists.
         if (dialog.behavior == null) {
            dialog.initBehavior();
         }

         BottomSheetBehavior behavior = dialog.behavior;
         if (behavior != null) {
            behavior.setState(3);
         }

      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      // Stores the dialog from the base class before returning it. The cast requires that dialog
      // to be an ActionHandler.
      return this.dialog = (ActionHandler)super.onCreateDialog(bundle);
   }

   /**
    * Throws through Checks.throwUninitialized until onCreateView has set the binding. The card
    * wiring and setSettingVisible therefore work only after inflation.
    */
   public final GridCardsBinding getBinding() {
      GridCardsBinding sheetBinding = this.binding;
      if (sheetBinding != null) {
         return sheetBinding;
      } else {
         Checks.throwUninitialized("binding");
         throw null;
      }
   }

   /**
    * Chooses the icon view by setting and gives it both a drawable from iconFor and a tint from
    * colorFor. For example, (NEWS, false) puts the _off drawable on iconFour, tinted
    * colorDisabled. requireContext means the sheet must be attached. A setting outside the eight
    * cases falls to default and changes nothing, and a null setting throws NullPointerException at
    * the switch.
    */
   public final void setSettingVisible(HomeSetting setting, boolean visible) {
      GridCardsBinding sheetBinding;
      Drawable drawable;
      int color;
      switch(setting) {
      case SPENDING:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconSeven.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconSeven.setColorFilter(color);
         break;
      case SERVICES:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconSix.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconSix.setColorFilter(color);
         break;
      case NEWS:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconFour.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconFour.setColorFilter(color);
         break;
      case PRICE_INCREASES:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconThree.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconThree.setColorFilter(color);
         break;
      case DISCOUNTS:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconTwo.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconTwo.setColorFilter(color);
         break;
      case REGION_SCORE:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconFive.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconFive.setColorFilter(color);
         break;
      case ADVICE:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconOne.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconOne.setColorFilter(color);
         break;
      case GET_STARTED_TIPS:
         sheetBinding = this.getBinding();
         drawable = ContextResources.getDrawable(this.requireContext(), iconFor(visible));
         sheetBinding.iconEight.setImageDrawable(drawable);
         sheetBinding = this.getBinding();
         color = ContextResources.getColor(this.requireContext(), colorFor(visible));
         sheetBinding.iconEight.setColorFilter(color);
         break;
      default:
         break;
      }

   }
}
