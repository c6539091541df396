/*
 * Bottom sheet that breaks a total into bill-bearing expense entries in one list and income
 * subscriptions plus income records in a second. It shows their combined bill sum with the base
 * currency, a foreign-currency note flag and an exchange-rate date. onCreateView inflates the
 * binding and observes four view model live values through LabelViewModel actions 0 to 3.
 * refreshCalendar and updateExchangeRateDate write into the generated binding by setting a field,
 * OR-ing a dirty bit under a lock on the binding, notifying the property and requesting a rebind.
 * The view model arrives through the constructor, and onCreate calls e0 when the saved state
 * carries the auto_dismiss flag that onSaveInstanceState writes.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Bill;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.IncomeWithBills;
import com.garsanor.subx.vo.SubscriptionIncomeMapper;
import com.garsanor.subx.vo.SubscriptionIncomeMapperKt;
import com.garsanor.subx.vo.SubscriptionIncomeWithBills;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionWithBills;
import com.garsanor.subx.vo.SystemParameter;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import app.advices.CommonUtils;
import app.base.BaseBottomSheet;
import app.bills.CellAdapter;
import app.coordinator.ItemComparator;
import app.databinding.HomeFragmentTotalDetailedBinding;
import app.databinding.HomeFragmentTotalDetailedBindingImpl;
import app.recycler.BaseListAdapter;
import app.locale.LocaleUtils;

public final class HomeTotalDetailedBottomSheet extends BaseBottomSheet {

   /**
    * Null until onCreateView; read it through getBinding, which throws before then.
    */
   public HomeFragmentTotalDetailedBinding binding;
   /**
    * Null when built through the no-arg constructor; updateExchangeRateDate, onCreateView and
    * refreshCalendar then throw NullPointerException at their requireNonNull.
    */
   public final OverviewViewModel viewModel;
   /**
    * One holder instance is shared by every CellAdapter that refreshCalendar creates.
    */
   public final DetailedSheetHolder adapter;

   public HomeTotalDetailedBottomSheet() {
      this(null);
   }

   public HomeTotalDetailedBottomSheet(OverviewViewModel viewModel) {
      this.viewModel = viewModel;
      this.adapter = new DetailedSheetHolder(this);
   }

   public static final void updateExchangeRateDate(HomeTotalDetailedBottomSheet sheet) {
      try {
         OverviewViewModel viewModel = sheet.viewModel;
         Objects.requireNonNull(viewModel);
         SystemParameter exchangeRatesDate = (SystemParameter) viewModel.exchangeRatesDateParam.getValue();
         SystemParameter updateRatesDate = (SystemParameter) sheet.viewModel.updateRatesDateParam.getValue();
         // With both parameters null nothing is updated, not even the lists, since refreshCalendar
         // is only reached inside this branch.
         if (exchangeRatesDate != null || updateRatesDate != null) {
            Calendar updateCalendar = null;
            Calendar exchangeCalendar;
            if (exchangeRatesDate != null) {
               exchangeCalendar = Calendar.getInstance();
               // Locale.US keeps the yyyy-MM-dd parse independent of the device locale; a
               // malformed value throws ParseException, which reaches the caller through rethrow.
               exchangeCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(exchangeRatesDate.getValue()));
            } else {
               exchangeCalendar = null;
            }

            if (updateRatesDate != null) {
               updateCalendar = Calendar.getInstance();
               // This parameter holds epoch milliseconds as decimal text; non-numeric text throws
               // NumberFormatException.
               updateCalendar.setTimeInMillis(Long.parseLong(updateRatesDate.getValue()));
            }

            // Both calendars go in even when null; the date shown is R1 applied to D1 of this
            // list, and a null result leaves the binding untouched.
            ArrayList<Calendar> dates = new ArrayList<>();
            dates.add(exchangeCalendar);
            dates.add(updateCalendar);
            Calendar shownDate = (Calendar) ma.n_2.R1(ma.n_2.D1(dates));
            if (shownDate != null) {
               HomeFragmentTotalDetailedBinding binding = sheet.getBinding();
               Context context = SubXApp.appContext;
               // Style 3 is DateFormat.SHORT, formatted in the locale from LocaleUtils.
               String text = sheet.getString(R.string.SUBSCRIPTIONS_EXCHANGE_RATE_DATE,
                       DateFormat.getDateInstance(3, LocaleUtils.getLocale()).format(shownDate.getTime()));
               HomeFragmentTotalDetailedBindingImpl bindingImpl = (HomeFragmentTotalDetailedBindingImpl) binding;
               bindingImpl.exchangeRateDate = text;
               synchronized (bindingImpl) {
                  bindingImpl.dirtyFlags |= 0x10L;
               }

               bindingImpl.notifyPropertyChanged(29);
               bindingImpl.requestRebind();
               // Each date update also rebuilds both lists, the total and the currency note.
               sheet.refreshCalendar();
            }
         }
      } catch (Throwable thrown) {
         // Every exception inside the try, checked or not, leaves unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      boolean autoDismiss;
      // getBoolean defaults to false, and a first creation has no bundle, so only a restored sheet
      // reaches e0.
      if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
         autoDismiss = true;
      } else {
         autoDismiss = false;
      }

      if (autoDismiss) {
         this.e0();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = (HomeFragmentTotalDetailedBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater,
              R.layout.home_fragment_total_detailed, container, false, "inflate(...)");
      OverviewViewModel viewModel = this.viewModel;
      Objects.requireNonNull(viewModel);
      // Tying observers to the view lifecycle removes them when the view is destroyed, so a view
      // built after re-creation does not keep stale observers.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      LabelViewModel exchangeRatesDateAction = new LabelViewModel(this, 0);
      androidx.lifecycle.y0_2 exchangeRatesDateObserver = new androidx.lifecycle.y0_2(7, exchangeRatesDateAction);
      viewModel.exchangeRatesDateParam.observe(owner, exchangeRatesDateObserver);
      LifecycleOwner updateRatesOwner = this.getViewLifecycleOwner();
      LabelViewModel updateRatesDateAction = new LabelViewModel(this, 1);
      androidx.lifecycle.y0_2 updateRatesDateObserver = new androidx.lifecycle.y0_2(7, updateRatesDateAction);
      viewModel.updateRatesDateParam.observe(updateRatesOwner, updateRatesDateObserver);
      LifecycleOwner subscriptionsOwner = this.getViewLifecycleOwner();
      LabelViewModel subscriptionsAction = new LabelViewModel(this, 2);
      androidx.lifecycle.y0_2 subscriptionsObserver = new androidx.lifecycle.y0_2(7, subscriptionsAction);
      viewModel.subscriptionsLive.observe(subscriptionsOwner, subscriptionsObserver);
      LifecycleOwner incomesOwner = this.getViewLifecycleOwner();
      LabelViewModel incomesAction = new LabelViewModel(this, 3);
      androidx.lifecycle.y0_2 incomesObserver = new androidx.lifecycle.y0_2(7, incomesAction);
      viewModel.incomesLive.observe(incomesOwner, incomesObserver);
      return this.getBinding().mRoot;
   }

   @Override
   public final void onResume() {
      // The superclass onResume must run, or the framework throws SuperNotCalledException.
      super.onResume();
      // Logged on every resume, not only on the first display.
      AnalyticsKt.getAnalytics(Firebase.INSTANCE)
              .logEvent("screen_view",
              CommonUtils.analyticsBundle("screen_name", "HomeTotalDetailedBottomSheet", "screen_class", "MainActivity"));
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // The flag is written whenever state is saved, so any restore through onCreate takes the
      // auto_dismiss path.
      super.onSaveInstanceState(outState);
      // a recreated sheet has no view model, so it dismisses itself
      outState.putBoolean("auto_dismiss", true);
   }

   public final void refreshCalendar() {
      Object[] headerArgs = new Object[2];
      Calendar now = Calendar.getInstance();
      // Starts true and is cleared by either foreign-currency check below.
      boolean noForeignCurrency = true;
      int year = now.get(Calendar.YEAR);
      Context context = SubXApp.appContext;
      Locale locale = LocaleUtils.getLocale();
      DateFormat monthFormat = new SimpleDateFormat("MMMM", locale);
      TextView header = this.getBinding().nameText;
      String month = monthFormat.format(now.getTime());
      String lowerMonth = month.toLowerCase(LocaleUtils.getLocale());
      // The first header argument is the month name lowercased and passed through E0 with the
      // locale; the second is the year from String.valueOf, without locale grouping.
      headerArgs[0] = gd.m_2.E0(lowerMonth, LocaleUtils.getLocale());
      headerArgs[1] = String.valueOf(year);
      header.setText(this.getString(R.string.BILLS_CALENDAR_HEADER, headerArgs));
      OverviewViewModel viewModel = this.viewModel;
      Objects.requireNonNull(viewModel);

      ArrayList<SubscriptionWithBills> expensesWithBills = new ArrayList<>();
      // Entries with an empty bill list are dropped here and in the two loops below, so only
      // billed items reach the lists and totals.
      for (Object entry : viewModel.expenseEntries) {
         if (!((SubscriptionWithBills) entry).getBills().isEmpty()) {
            expensesWithBills.add((SubscriptionWithBills) entry);
         }
      }

      ArrayList<SubscriptionWithBills> incomeSubsWithBills = new ArrayList<>();
      for (Object entry : this.viewModel.incomeEntries) {
         if (!((SubscriptionWithBills) entry).getBills().isEmpty()) {
            incomeSubsWithBills.add((SubscriptionWithBills) entry);
         }
      }

      ArrayList<IncomeWithBills> incomesWithBills = new ArrayList<>();
      for (Object entry : this.viewModel.getCurrentMonthIncomeBills()) {
         if (!((IncomeWithBills) entry).getBills().isEmpty()) {
            incomesWithBills.add((IncomeWithBills) entry);
         }
      }

      ArrayList<SubscriptionIncomeWithBills> firstItems = new ArrayList<>();
      // firstListEmpty is written on both branches, so the binding reflects the current data
      // either way.
      if (!expensesWithBills.isEmpty()) {
         HomeFragmentTotalDetailedBindingImpl firstBinding = (HomeFragmentTotalDetailedBindingImpl) this.getBinding();
         firstBinding.firstListEmpty = false;
         synchronized (firstBinding) {
            firstBinding.dirtyFlags = 4L | firstBinding.dirtyFlags;
         }

         firstBinding.notifyPropertyChanged(33);
         firstBinding.requestRebind();
         int size = ma.k_2.n1(expensesWithBills);
         ArrayList<SubscriptionIncomeWithBills> mapped = new ArrayList<>(size);
         for (SubscriptionWithBills entry : expensesWithBills) {
            SubscriptionIncomeWithRelations item = SubscriptionIncomeMapper.toSubscriptionIncome(entry.getSub());
            List<Bill> bills = entry.getBills();
            mapped.add(new SubscriptionIncomeWithBills(item, bills));
         }
         firstItems.addAll(mapped);
         // The adapter receives f2's result with ItemComparator(17); the total and currency checks
         // below read firstItems.
         List sorted = ma.n_2.f2(new ItemComparator(17), firstItems);
         DetailedSheetHolder callback = this.adapter;
         // Every refresh attaches a new CellAdapter and layout manager, each adapter wired to the
         // shared DetailedSheetHolder.
         CellAdapter listAdapter = new CellAdapter(callback);
         this.k();
         // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; the context argument is
         // null.
         LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
         this.getBinding().firstList.setLayoutManager(manager);
         this.getBinding().firstList.setAdapter(listAdapter);
         listAdapter.submitList(sorted);
      } else {
         HomeFragmentTotalDetailedBindingImpl firstBinding = (HomeFragmentTotalDetailedBindingImpl) this.getBinding();
         firstBinding.firstListEmpty = true;
         synchronized (firstBinding) {
            firstBinding.dirtyFlags = 4L | firstBinding.dirtyFlags;
         }

         firstBinding.notifyPropertyChanged(33);
         firstBinding.requestRebind();
      }

      ArrayList<SubscriptionIncomeWithBills> secondItems = new ArrayList<>();
      // The second list counts as empty only when both income sources are empty; one income with a
      // bill and no income subscriptions still submits a one-item list.
      if (incomeSubsWithBills.isEmpty() && incomesWithBills.isEmpty()) {
         HomeFragmentTotalDetailedBindingImpl secondBinding = (HomeFragmentTotalDetailedBindingImpl) this.getBinding();
         secondBinding.secondListEmpty = true;
         synchronized (secondBinding) {
            secondBinding.dirtyFlags |= 8L;
         }

         secondBinding.notifyPropertyChanged(34);
         secondBinding.requestRebind();
      } else {
         HomeFragmentTotalDetailedBindingImpl secondBinding = (HomeFragmentTotalDetailedBindingImpl) this.getBinding();
         secondBinding.secondListEmpty = false;
         synchronized (secondBinding) {
            secondBinding.dirtyFlags = 8L | secondBinding.dirtyFlags;
         }

         secondBinding.notifyPropertyChanged(34);
         secondBinding.requestRebind();
         // Income subscriptions and plain incomes go through different mappers into the same
         // SubscriptionIncomeWithBills type, so one adapter and one sum handle both; subscriptions
         // are added before incomes.
         if (!incomeSubsWithBills.isEmpty()) {
            int size = ma.k_2.n1(incomeSubsWithBills);
            ArrayList<SubscriptionIncomeWithBills> mapped = new ArrayList<>(size);
            for (SubscriptionWithBills entry : incomeSubsWithBills) {
               SubscriptionIncomeWithRelations item = SubscriptionIncomeMapper.toSubscriptionIncome(entry.getSub());
               List<Bill> bills = entry.getBills();
               mapped.add(new SubscriptionIncomeWithBills(item, bills));
            }
            secondItems.addAll(mapped);
         }

         if (!incomesWithBills.isEmpty()) {
            int size = ma.k_2.n1(incomesWithBills);
            ArrayList<SubscriptionIncomeWithBills> mapped = new ArrayList<>(size);
            for (IncomeWithBills entry : incomesWithBills) {
               SubscriptionIncomeWithRelations item = SubscriptionIncomeMapperKt.toSubscriptionIncome(entry.getIncome());
               List<Bill> bills = entry.getBills();
               mapped.add(new SubscriptionIncomeWithBills(item, bills));
            }
            secondItems.addAll(mapped);
         }

         List sorted = ma.n_2.f2(new ItemComparator(18), secondItems);
         DetailedSheetHolder callback = this.adapter;
         CellAdapter listAdapter = new CellAdapter(callback);
         this.k();
         LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
         this.getBinding().secondList.setLayoutManager(manager);
         this.getBinding().secondList.setAdapter(listAdapter);
         listAdapter.submitList(sorted);
      }

      double firstTotal = this.viewModel.sumBills(firstItems, true);
      // Both sums pass true; for example, 30.0 from the first list and 12.5 from the second give a
      // total of 42.5.
      double total = this.viewModel.sumBills(secondItems, true) + firstTotal;
      HomeFragmentTotalDetailedBindingImpl totalBinding = (HomeFragmentTotalDetailedBindingImpl) this.getBinding();
      totalBinding.total = total;
      synchronized (totalBinding) {
         totalBinding.dirtyFlags |= 1L;
      }

      totalBinding.notifyPropertyChanged(79);
      totalBinding.requestRebind();

      HomeFragmentTotalDetailedBinding currencyBinding = this.getBinding();
      // Null while baseCurrencyLive has no value; it is written to the binding as is.
      Currency baseCurrency = (Currency) this.viewModel.baseCurrencyLive.getValue();
      HomeFragmentTotalDetailedBindingImpl currencyBindingImpl = (HomeFragmentTotalDetailedBindingImpl) currencyBinding;
      currencyBindingImpl.currency = baseCurrency;
      synchronized (currencyBindingImpl) {
         currencyBindingImpl.dirtyFlags |= 0x20L;
      }

      currencyBindingImpl.notifyPropertyChanged(24);
      currencyBindingImpl.requestRebind();

      // the note shows only when no listed entry uses a foreign currency
      HomeFragmentTotalDetailedBinding noteBinding = this.getBinding();
      OverviewViewModel firstCheckModel = this.viewModel;
      int firstSize = ma.k_2.n1(firstItems);
      ArrayList<SubscriptionIncomeWithRelations> firstSubs = new ArrayList<>(firstSize);
      for (SubscriptionIncomeWithBills item : firstItems) {
         firstSubs.add(item.getSub());
      }

      // The second list is checked only when the first has no foreign currency; a first-list hit
      // clears the flag without looking further. Each check takes the items'
      // SubscriptionIncomeWithRelations after z1.
      if (!firstCheckModel.hasForeignCurrency(ma.n_2.z1(firstSubs))) {
         OverviewViewModel secondCheckModel = this.viewModel;
         int secondSize = ma.k_2.n1(secondItems);
         ArrayList<SubscriptionIncomeWithRelations> secondSubs = new ArrayList<>(secondSize);
         for (SubscriptionIncomeWithBills item : secondItems) {
            secondSubs.add(item.getSub());
         }

         if (secondCheckModel.hasForeignCurrency(ma.n_2.z1(secondSubs))) {
            noForeignCurrency = false;
         }
      } else {
         noForeignCurrency = false;
      }

      HomeFragmentTotalDetailedBindingImpl noteBindingImpl = (HomeFragmentTotalDetailedBindingImpl) noteBinding;
      noteBindingImpl.noForeignCurrency = noForeignCurrency;
      synchronized (noteBindingImpl) {
         noteBindingImpl.dirtyFlags |= 2L;
      }

      noteBindingImpl.notifyPropertyChanged(32);
      noteBindingImpl.requestRebind();
   }

   public final HomeFragmentTotalDetailedBinding getBinding() {
      HomeFragmentTotalDetailedBinding binding = this.binding;
      // Calling refreshCalendar or updateExchangeRateDate before onCreateView ends here.
      if (binding == null) {
         throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
      }
      return binding;
   }

   // rethrows checked exceptions such as ParseException unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so a checked Throwable passes without
      // a throws clause. The method never returns, and the declared return type lets callers write
      // throw rethrow(...).
      throw (T) thrown;
   }
}
