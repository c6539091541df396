/*
 * Bottom sheet that shows the grand total of the list filtered by the view model, plus one row per
 * active currency and an optional row counting inactive items. onCreateView inflates the binding,
 * installs the adapter and observes four LiveData values of the view model, so updates flow from
 * those observers into the sheet. updateTotals rebuilds the currency list, price and empty state.
 * updateExchangeRateDate sets the exchange-rate date label and refreshes the price. A flag saved
 * with the instance state makes a re-created sheet dismiss itself.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.garsanor.subx.vo.SystemParameter;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.base.BaseBottomSheet;
import app.bills.CellAdapter;
import app.checks.Checks;
import app.collections.CollectionUtils;
import collections.CollectionUtils2;
import app.collections.EmptyItems;
import app.databinding.SubscriptionDetailBinding4;
import app.databinding.SubscriptionTotalBinding;
import app.locale.LocaleUtils;
import app.overflow.IndexOverflow;
import app.recycler.BaseListAdapter;

public final class TotalDetailedBottomSheet extends BaseBottomSheet {
   public static final int DEFAULT_VALUE;
   /**
    * The binding is null until onCreateView, and getBinding throws while it is unset.
    */
   public SubscriptionDetailBinding4 binding;
   /**
    * The adapter is null until onCreateView, so updateTotals checks it before submitting.
    */
   public CellAdapter adapter;
   /**
    * The view model is null when the sheet is built by the no-argument constructor. Both update
    * methods then throw in checkNotNull.
    */
   public final SubscriptionsViewModel viewModel;
   public final SubscriptionsMenuHandler callback;
   /**
    * This holder is built around this sheet, is shared with the list adapter, and is read for the
    * list filter when choosing the signed or absolute total.
    */
   public final FilterSettings settingsHolder;

   public TotalDetailedBottomSheet(SubscriptionsViewModel viewModel, SubscriptionsMenuHandler callback) {
      this.viewModel = viewModel;
      this.callback = callback;
      this.settingsHolder = new FilterSettings(this);
   }

   /**
    * A sheet built this way has no view model or handler. After a restore, the saved flag makes
    * onCreate dismiss it before any view is built.
    */
   public TotalDetailedBottomSheet() {
      this(null, null);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding must be assigned before the list setup, because getBinding
      // throws until it is set.
      this.binding = (SubscriptionDetailBinding4)CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.subscriptions_fragment_total_detailed, container, false, "inflate(...)");
      // The adapter must exist before it is attached to the list below.
      this.adapter = new CellAdapter(this.settingsHolder);
      // Orientation 1 is vertical, and the list is not reversed.
      LinearLayoutManager layout = new LinearLayoutManager(null, 1, false);
      this.getBinding().list.setLayoutManager(layout);
      this.getBinding().list.setAdapter(this.adapter);
      SubscriptionsViewModel model = this.viewModel;
      Checks.checkNotNull(model);
      // Each observer is tied to the view lifecycle, so it stops when the view is destroyed. The
      // four observers are told apart by ids 0 to 3.
      model.exchangeRatesDate.observe(this.getViewLifecycleOwner(), new ObserverFunctionAdapter(13, new TotalDetailedObserver(this, 0)));
      model.updateRatesSecondaryExecDate.observe(this.getViewLifecycleOwner(), new ObserverFunctionAdapter(13, new TotalDetailedObserver(this, 1)));
      model.subscriptionsData.observe(this.getViewLifecycleOwner(), new ObserverFunctionAdapter(13, new TotalDetailedObserver(this, 2)));
      model.incomeData.observe(this.getViewLifecycleOwner(), new ObserverFunctionAdapter(13, new TotalDetailedObserver(this, 3)));
      this.getBinding().card.setOnClickListener(new ClickHandler(this, 23));
      return this.getBinding().root;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // A screen_view event is logged on every resume, not only the first.
      AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SubscriptionsTotalDetailedBottomSheet", "screen_class", "MainActivity"));
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The flag is always saved as true, so any instance restored from saved state dismisses
      // itself.
      outState.putBoolean("auto_dismiss", true);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      boolean autoDismiss;
      // On a first creation the bundle is null, so the sheet stays open.
      if (savedInstanceState != null) {
         autoDismiss = savedInstanceState.getBoolean("auto_dismiss", false);
      } else {
         autoDismiss = false;
      }

      if (autoDismiss) {
         this.dismiss();
      }

   }

   public final SubscriptionDetailBinding4 getBinding() {
      SubscriptionDetailBinding4 current = this.binding;
      // Checks.throwUninitialized throws here, so callers never get a null binding.
      if (current == null) {
         Checks.throwUninitialized("binding");
         throw null;
      }

      return current;
   }

   /**
    * Picks the items for the current list filter, builds a sorted list of the distinct currencies
    * of active items, and adds one summary row if any items are inactive. It also sets the total,
    * the filter labels and the empty state on the binding.
    */
   public static final void updateTotals(TotalDetailedBottomSheet sheet) {
      SubscriptionsViewModel model = sheet.viewModel;
      Checks.checkNotNull(model);
      List filtered;
      // Ordinal 0 merges incomes and subscriptions, with a null list treated as empty. Ordinals 1
      // and 2 take a single list, which may be null.
      switch (model.listFilter.ordinal()) {
         case 0: {
            List subscriptions = (List)sheet.viewModel.subscriptionsData.getValue();
            Collection subscriptionItems = (Collection)(subscriptions == null ? EmptyItems.INSTANCE : subscriptions);
            List incomes = (List)sheet.viewModel.incomeData.getValue();
            filtered = CollectionUtils.plus(incomes == null ? EmptyItems.INSTANCE : (Iterable)incomes, subscriptionItems);
            break;
         }
         case 1:
            filtered = (List)sheet.viewModel.subscriptionsData.getValue();
            break;
         case 2:
            filtered = (List)sheet.viewModel.incomeData.getValue();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Distinct, sorted currencies of the items that are not inactive
      List currencies;
      if (filtered != null) {
         // For example, active items in EUR, USD and EUR plus one inactive item in USD give the
         // active currencies EUR, USD, EUR. After distinct, the list is EUR and USD in the
         // comparator's order.
         ArrayList active = new ArrayList<>();
         for (Object item : (Iterable)filtered) {
            if (((SubscriptionIncomeWithRelations)item).getStatus() != SubscriptionStatus.INACTIVE) {
               active.add(item);
            }
         }

         // The size of the active list presizes the currency list.
         ArrayList activeCurrencies = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(active));
         for (Object item : active) {
            activeCurrencies.add(((SubscriptionIncomeWithRelations)item).getCurrency());
         }

         Iterable distinctCurrencies = (Iterable)CollectionUtils.distinct(activeCurrencies);
         // The list is mutable so that the inactive summary row can be appended later.
         currencies = CollectionUtils.toMutableList((Collection)CollectionUtils.sortedWith(new SortComparator(13), distinctCurrencies));
      } else {
         currencies = null;
      }

      // Summary row counting the inactive items, only when there is one
      Currency inactiveInfo;
      if (filtered != null) {
         // The first pass only looks for any inactive item and stops at the first one found.
         boolean hasInactive = false;
         for (Object item : (Iterable)filtered) {
            if (((SubscriptionIncomeWithRelations)item).getStatus() == SubscriptionStatus.INACTIVE) {
               hasInactive = true;
               break;
            }
         }

         List inactiveSource = hasInactive ? filtered : null;
         if (inactiveSource != null) {
            int inactiveCount = 0;
            for (Object item : (Iterable)inactiveSource) {
               // The counter goes negative only if it wraps past Integer.MAX_VALUE, and in that
               // case throwCountOverflow throws.
               if (((SubscriptionIncomeWithRelations)item).getStatus() == SubscriptionStatus.INACTIVE && ++inactiveCount < 0) {
                  IndexOverflow.throwCountOverflow();
                  throw null;
               }
            }

            // For example, five items with two inactive give a row with id -1 and the text "2".
            // The id -1 sets this row apart from real currencies.
            inactiveInfo = new Currency(-1L, String.valueOf(inactiveCount), "", "", EmptyItems.INSTANCE);
         } else {
            inactiveInfo = null;
         }
      } else {
         inactiveInfo = null;
      }

      SubscriptionDetailBinding4 detailBinding = sheet.getBinding();
      detailBinding.setCategory(sheet.viewModel.billingPeriodFilter);
      detailBinding.setStatus(sheet.viewModel.listFilter);
      double total = sheet.viewModel.calculateTotal(filtered, true, false);
      Double shownTotal = null;
      // With the ALL filter the signed total is shown. Other filters show its absolute value, so
      // -12.5 appears as 12.5.
      if (sheet.settingsHolder.getViewModel().listFilter == SubscriptionMode.ALL) {
         shownTotal = total;
      }

      detailBinding.setPrice(shownTotal != null ? shownTotal.doubleValue() : Math.abs(total));
      detailBinding.setSubscriptionInfo((Currency)sheet.viewModel.selectedCurrencyData.getValue());
      // The empty state shows when there are no active currencies and no inactive row, for example
      // when the filtered list is null or empty.
      boolean showEmptyState = (currencies == null || currencies.isEmpty()) && inactiveInfo == null;
      SubscriptionTotalBinding totalBinding = (SubscriptionTotalBinding)detailBinding;
      totalBinding.expanded = showEmptyState;
      // The dirty bit is set under the binding's own lock, then the property change is announced
      // and a rebind is requested so the view picks up the flag.
      synchronized (totalBinding) {
         totalBinding.dirtyFlags |= 2L;
      }

      totalBinding.notifyPropertyChanged(31);
      totalBinding.requestRebind();
      // Appended after sorting, the summary row always comes last. When the filtered list is null,
      // both values are null and nothing is added.
      if (inactiveInfo != null && currencies != null) {
         currencies.add(inactiveInfo);
      }

      CellAdapter listAdapter = sheet.adapter;
      if (listAdapter != null) {
         listAdapter.submitList(currencies);
      }

   }

   /**
    * Takes the exchange-rate date from two system parameters. One holds yyyy-MM-dd text and the
    * other epoch milliseconds. If both are present, the text date wins. The label is set from that
    * date and the total is refreshed. When both parameters are null, nothing changes.
    */
   public static final void updateExchangeRateDate(TotalDetailedBottomSheet sheet) {
      try {
         SubscriptionsViewModel model = sheet.viewModel;
         Checks.checkNotNull(model);
         SystemParameter datePar = (SystemParameter)model.exchangeRatesDate.getValue();
         SystemParameter timePar = (SystemParameter)sheet.viewModel.updateRatesSecondaryExecDate.getValue();
         if (datePar != null || timePar != null) {
            Calendar dateValue = null;
            Calendar timeValue = null;
            if (datePar != null) {
               dateValue = Calendar.getInstance();
               // Parsing uses the US locale, so the digits and separators do not depend on the
               // device. Bad text throws a ParseException, which the outer catch rethrows
               // unchecked.
               dateValue.setTime((new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(datePar.getValue()));
            }

            if (timePar != null) {
               timeValue = Calendar.getInstance();
               // Text that is not a number throws a NumberFormatException.
               timeValue.setTimeInMillis(Long.parseLong(timePar.getValue()));
            }

            ArrayList dates = new ArrayList<>();
            dates.add(dateValue);
            dates.add(timeValue);
            // Nulls are dropped, so the parsed date is preferred and the millisecond value is used
            // only when the date parameter is absent.
            Calendar selectedDate = (Calendar)CollectionUtils.firstOrNull(CollectionUtils.filterNotNull(dates));
            if (selectedDate != null) {
               List filtered;
               // The same filter selection as in updateTotals.
               switch (sheet.viewModel.listFilter.ordinal()) {
                  case 0: {
                     List subscriptions = (List)sheet.viewModel.subscriptionsData.getValue();
                     Collection subscriptionItems = (Collection)(subscriptions == null ? EmptyItems.INSTANCE : subscriptions);
                     List incomes = (List)sheet.viewModel.incomeData.getValue();
                     filtered = CollectionUtils.plus(incomes == null ? EmptyItems.INSTANCE : (Iterable)incomes, subscriptionItems);
                     break;
                  }
                  case 1:
                     filtered = (List)sheet.viewModel.subscriptionsData.getValue();
                     break;
                  case 2:
                     filtered = (List)sheet.viewModel.incomeData.getValue();
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }

               SubscriptionDetailBinding4 detailBinding = sheet.getBinding();
               Context appContext = SubXApp.appContext;
               // Style 3 is DateFormat.SHORT, formatted in the app's chosen locale and inserted
               // into the label string.
               String dateText = sheet.getString(R.string.SUBSCRIPTIONS_EXCHANGE_RATE_DATE, DateFormat.getDateInstance(3, LocaleUtils.getLocale()).format(selectedDate.getTime()));
               SubscriptionTotalBinding totalBinding = (SubscriptionTotalBinding)detailBinding;
               totalBinding.label = dateText;
               synchronized (totalBinding) {
                  // This sets a separate dirty bit, for the label only, under the same lock as in
                  // updateTotals.
                  totalBinding.dirtyFlags |= 8L;
               }

               totalBinding.notifyPropertyChanged(29);
               totalBinding.requestRebind();
               detailBinding = sheet.getBinding();
               // The price is refreshed by the same rule as in updateTotals, but the currency list
               // is not rebuilt.
               detailBinding.setCategory(sheet.viewModel.billingPeriodFilter);
               detailBinding.setStatus(sheet.viewModel.listFilter);
               double total = sheet.viewModel.calculateTotal(filtered, true, false);
               Double shownTotal = null;
               if (sheet.settingsHolder.getViewModel().listFilter == SubscriptionMode.ALL) {
                  shownTotal = total;
               }

               detailBinding.setPrice(shownTotal != null ? shownTotal.doubleValue() : Math.abs(total));
               detailBinding.setSubscriptionInfo((Currency)sheet.viewModel.selectedCurrencyData.getValue());
               androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = sheet.getBinding().list.getAdapter();
               if (recyclerAdapter != null) {
                  // Existing rows are redrawn so that they reflect the new rates date.
                  recyclerAdapter.notifyDataSetChanged();
               }

            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from parsing reach callers unchanged, without being declared.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from date parsing) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      DEFAULT_VALUE = 0;
   }
}
