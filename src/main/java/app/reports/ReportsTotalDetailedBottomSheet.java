/*
 * Builds a bottom sheet that breaks a report total into an expense list and an income list for the
 * view model's chosen month or year. It also shows the exchange-rate date, the summed total, the
 * currency and a flag for mixed currencies. onCreateView inflates the binding and observes four
 * LiveData values on the view lifecycle: exchange-rate date, last exchange update, subscriptions
 * and incomes. onCreateView_updateExchangeRateDate sets the title from the two exchange values and
 * then calls refreshCalendar, which picks period bill lists from the shared ChartViewModel, drops
 * items without bills, maps them to SubscriptionIncomeWithBills and feeds two CellAdapters.
 * refreshCalendar reads binding, so it must run after onCreateView has set it.
 */
package app.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Bill;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.IncomeWithBills;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionWithBills;
import com.garsanor.subx.vo.SubscriptionIncomeMapperKt;
import com.garsanor.subx.vo.SubscriptionIncomeMapper;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.vo.SubscriptionIncomeWithBills;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.bills.CellAdapter;
import app.coordinator.ItemComparator;
import app.databinding.ContentListBinding;
import app.locale.LocaleUtils;
import app.recycler.BaseListAdapter;
import app.base.BaseBottomSheet;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds the view model and callbacks given at construction and reads view-model fields directly
 * each time it refreshes, so what it shows is whatever the view model holds at that moment.
 */
public final class ReportsTotalDetailedBottomSheet extends BaseBottomSheet {
   /**
    * Assigned in onCreateView and null before that, so getBinding and refreshCalendar must not be
    * used until the view exists.
    */
   public ContentListBinding binding;
   public final ChartViewModel viewModel;
   public final ReportsCallback callbacks;
   /**
    * Built once per sheet with a reference back to it, and passed to every CellAdapter that
    * refreshCalendar creates, so both lists share one listener.
    */
   public final DetailedBottomSheetHolder adapterListener;

   public final ContentListBinding getBinding() {
      return this.binding;
   }

   /**
    * Leaves viewModel and callbacks null. Android uses the no-argument constructor when it
    * recreates a fragment, and the auto_dismiss flag written by onSaveInstanceState makes such a
    * restored sheet call dismiss in onCreate.
    */
   public ReportsTotalDetailedBottomSheet() {
      this(null, null);
   }

   public ReportsTotalDetailedBottomSheet(ChartViewModel viewModel, ReportsCallback callbacks) {
      this.viewModel = viewModel;
      this.callbacks = callbacks;
      this.adapterListener = new DetailedBottomSheetHolder(this);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      boolean autoDismiss = false;
      // The flag exists only in a bundle saved by onSaveInstanceState. A first creation gets a
      // null bundle, so the sheet stays open.
      if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
         autoDismiss = true;
      }

      if (autoDismiss) {
         this.dismiss();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates the layout without attaching it to container. The root is returned at the end of
      // this method for the fragment to attach.
      this.binding = (ContentListBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.reports_fragment_total_detailed, container, false, "inflate(...)");
      ChartViewModel model = this.viewModel;
      // Observers are tied to the view lifecycle owner, so LiveData drops them when the view is
      // destroyed, and the next onCreateView adds them again.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      DetailedSheetUpdater updater = new DetailedSheetUpdater(this, 0);
      // Each of the four observations wraps a DetailedSheetUpdater with its own index, 0 to 3, in
      // the same y0_2 wrapper. The index is the only thing that differs between them.
      y0_2 observer = new y0_2(15, updater);
      model.exchangeRateDate.observe(owner, observer);
      LifecycleOwner owner1 = this.getViewLifecycleOwner();
      DetailedSheetUpdater updater1 = new DetailedSheetUpdater(this, 1);
      y0_2 observer1 = new y0_2(15, updater1);
      model.lastExchangeUpdate.observe(owner1, observer1);
      LifecycleOwner owner2 = this.getViewLifecycleOwner();
      DetailedSheetUpdater updater2 = new DetailedSheetUpdater(this, 2);
      y0_2 observer2 = new y0_2(15, updater2);
      model.subscriptions.observe(owner2, observer2);
      LifecycleOwner owner3 = this.getViewLifecycleOwner();
      DetailedSheetUpdater updater3 = new DetailedSheetUpdater(this, 3);
      y0_2 observer3 = new y0_2(15, updater3);
      model.incomes.observe(owner3, observer3);
      // Routes taps on the card through a ClickHandler that holds this sheet.
      this.getBinding().card.setOnClickListener(new ClickHandler(this, 10));
      return this.getBinding().getRoot();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Logs a Firebase Analytics screen_view on every resume, so coming back to the sheet from
      // another screen is counted again.
      AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "ReportsTotalDetailedBottomSheet", "screen_class", "MainActivity"));
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Writes the flag that onCreate checks, so a sheet recreated from this state dismisses
      // itself.
      outState.putBoolean("auto_dismiss", true);
   }

   /**
    * Rebuilds all sheet content from the view model's current period and calendar: subtitle,
    * expense list, income list, total, currency and currency flag. It reads three groups of Pair
    * lists: subscription expense, subscription income and plain income. Each group picks its
    * source list by legendVisible and by MONTHLY versus any other period. Results are written only
    * through the binding.
    */
   public final void refreshCalendar() {
      RecurrenceInterval period = this.viewModel.period;
      Calendar calendar = this.viewModel.calendar;
      // Calendar field 2 is MONTH and is zero-based (0 for January). Field 1 is YEAR. The month
      // value is compared directly with the Pair keys below.
      int month = calendar.get(2);
      // Starts true and is set false below when either list reports another currency. Its final
      // value goes to setHasOtherCurrency.
      boolean noOtherCurrency = true;
      int year = calendar.get(1);
      Locale locale = LocaleUtils.currentLocale();
      DateFormat format = new SimpleDateFormat("MMMM", locale);
      TextView view = this.getBinding().subtitleLabel;
      String title;
      if (period == RecurrenceInterval.MONTHLY) {
         Object[] args = new Object[2];
         String monthName = format.format(calendar.getTime());
         // The full month name is lowercased and then capitalized in the current locale. The
         // result is one leading capital with the rest in lower case, whatever casing the locale's
         // formatter returned.
         String lowerMonthName = monthName.toLowerCase(LocaleUtils.currentLocale());
         args[0] = StringsKt.capitalize(lowerMonthName, LocaleUtils.currentLocale());
         args[1] = String.valueOf(year);
         title = this.getString(R.string.BILLS_CALENDAR_HEADER, args);
      } else {
         // Any period other than MONTHLY shows only the year number as the subtitle.
         title = String.valueOf(year);
      }

      view.setText(title);

      // Entries are keyed by month in monthly mode and by the last digit of the year otherwise.
      List expense;
      // When legendVisible is false, the lookup uses one set of lists and ignores filters. When it
      // is true, it uses another set, and only while compareFilter has no subscription ids.
      // Otherwise expense stays null and shows as empty.
      if (!this.viewModel.legendVisible) {
         if (period == RecurrenceInterval.MONTHLY) {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.lineEntries) {
               // The first Pair with a matching key wins. If no entry has the month as its key,
               // match stays null and so does expense.
               if (((Number) ((Pair) element).getFirst()).intValue() == month) {
                  match = (Pair) element;
                  break;
               }
            }

            List bills;
            if (match != null && (bills = (List) match.getSecond()) != null) {
               expense = new ArrayList();
               for (Object item : bills) {
                  // Subscriptions whose bill list is empty for the period are dropped. A list made
                  // only of such items becomes empty rather than null, and both cases show the
                  // empty state later.
                  if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                     expense.add(item);
                  }
               }
            } else {
               expense = null;
            }
         } else {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.chartLabels) {
               // For a year whose value ends in 3, only the entry keyed 3 matches. Years ten apart
               // therefore look up the same key.
               if (((Number) ((Pair) element).getFirst()).intValue() == year % 10) {
                  match = (Pair) element;
                  break;
               }
            }

            List bills;
            if (match != null && (bills = (List) match.getSecond()) != null) {
               expense = new ArrayList();
               for (Object item : bills) {
                  if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                     expense.add(item);
                  }
               }
            } else {
               expense = null;
            }
         }
      } else if (period == RecurrenceInterval.MONTHLY) {
         // A non-null id list in compareFilter skips the lookup entirely, leaving expense null.
         if (this.viewModel.compareFilter.getSubscriptionIds() == null) {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.monthlyExpenseBills) {
               if (((Number) ((Pair) element).getFirst()).intValue() == month) {
                  match = (Pair) element;
                  break;
               }
            }

            List bills;
            if (match != null && (bills = (List) match.getSecond()) != null) {
               expense = new ArrayList();
               for (Object item : bills) {
                  if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                     expense.add(item);
                  }
               }
            } else {
               expense = null;
            }
         } else {
            expense = null;
         }
      } else if (this.viewModel.compareFilter.getSubscriptionIds() == null) {
         Pair match = null;
         for (Object element : (Iterable) this.viewModel.chartValues) {
            if (((Number) ((Pair) element).getFirst()).intValue() == year % 10) {
               match = (Pair) element;
               break;
            }
         }

         List bills;
         if (match != null && (bills = (List) match.getSecond()) != null) {
            expense = new ArrayList();
            for (Object item : bills) {
               if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                  expense.add(item);
               }
            }
         } else {
            expense = null;
         }
      } else {
         expense = null;
      }

      // Subscription income goes through the same four-way choice as expense, but reads its own
      // source lists.
      List income;
      if (!this.viewModel.legendVisible) {
         if (period == RecurrenceInterval.MONTHLY) {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.legendItems2) {
               if (((Number) ((Pair) element).getFirst()).intValue() == month) {
                  match = (Pair) element;
                  break;
               }
            }

            List bills;
            if (match != null && (bills = (List) match.getSecond()) != null) {
               income = new ArrayList();
               for (Object item : bills) {
                  if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                     income.add(item);
                  }
               }
            } else {
               income = null;
            }
         } else {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.chartColors2) {
               if (((Number) ((Pair) element).getFirst()).intValue() == year % 10) {
                  match = (Pair) element;
                  break;
               }
            }

            List bills;
            if (match != null && (bills = (List) match.getSecond()) != null) {
               income = new ArrayList();
               for (Object item : bills) {
                  if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                     income.add(item);
                  }
               }
            } else {
               income = null;
            }
         }
      } else if (period == RecurrenceInterval.MONTHLY) {
         if (this.viewModel.compareFilter.getSubscriptionIds() == null) {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.monthlyIncomeBills) {
               if (((Number) ((Pair) element).getFirst()).intValue() == month) {
                  match = (Pair) element;
                  break;
               }
            }

            List bills;
            if (match != null && (bills = (List) match.getSecond()) != null) {
               income = new ArrayList();
               for (Object item : bills) {
                  if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                     income.add(item);
                  }
               }
            } else {
               income = null;
            }
         } else {
            income = null;
         }
      } else if (this.viewModel.compareFilter.getSubscriptionIds() == null) {
         Pair match = null;
         for (Object element : (Iterable) this.viewModel.tableRows) {
            if (((Number) ((Pair) element).getFirst()).intValue() == year % 10) {
               match = (Pair) element;
               break;
            }
         }

         List bills;
         if (match != null && (bills = (List) match.getSecond()) != null) {
            income = new ArrayList();
            for (Object item : bills) {
               if (!((SubscriptionWithBills) item).getBills().isEmpty()) {
                  income.add(item);
               }
            }
         } else {
            income = null;
         }
      } else {
         income = null;
      }

      // Plain incomes (IncomeWithBills) use a third set of lists. In legend mode they depend on
      // activeFilter rather than compareFilter. When that filter holds subscription ids,
      // previousIncomes keeps its initial null.
      List previousIncomes = null;
      if (!this.viewModel.legendVisible) {
         if (period == RecurrenceInterval.MONTHLY) {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.filteredSubscriptions) {
               if (((Number) ((Pair) element).getFirst()).intValue() == month) {
                  match = (Pair) element;
                  break;
               }
            }

            if (match != null) {
               List bills = (List) match.getSecond();
               if (bills != null) {
                  previousIncomes = new ArrayList();
                  for (Object item : bills) {
                     // As with subscriptions, an income with no bills in the period is left out.
                     if (!((IncomeWithBills) item).getBills().isEmpty()) {
                        previousIncomes.add(item);
                     }
                  }
               }
            }
         } else {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.summaryItems) {
               if (((Number) ((Pair) element).getFirst()).intValue() == year % 10) {
                  match = (Pair) element;
                  break;
               }
            }

            if (match != null) {
               List bills = (List) match.getSecond();
               if (bills != null) {
                  previousIncomes = new ArrayList();
                  for (Object item : bills) {
                     if (!((IncomeWithBills) item).getBills().isEmpty()) {
                        previousIncomes.add(item);
                     }
                  }
               }
            }
         }
      } else if (period == RecurrenceInterval.MONTHLY) {
         if (this.viewModel.activeFilter.getSubscriptionIds() == null) {
            Pair match = null;
            for (Object element : (Iterable) this.viewModel.filteredIncomes) {
               if (((Number) ((Pair) element).getFirst()).intValue() == month) {
                  match = (Pair) element;
                  break;
               }
            }

            if (match != null) {
               List bills = (List) match.getSecond();
               if (bills != null) {
                  previousIncomes = new ArrayList();
                  for (Object item : bills) {
                     if (!((IncomeWithBills) item).getBills().isEmpty()) {
                        previousIncomes.add(item);
                     }
                  }
               }
            }
         }
      } else if (this.viewModel.activeFilter.getSubscriptionIds() == null) {
         Pair match = null;
         for (Object element : (Iterable) this.viewModel.detailItems) {
            if (((Number) ((Pair) element).getFirst()).intValue() == year % 10) {
               match = (Pair) element;
               break;
            }
         }

         if (match != null) {
            List bills = (List) match.getSecond();
            if (bills != null) {
               previousIncomes = new ArrayList();
               for (Object item : bills) {
                  if (!((IncomeWithBills) item).getBills().isEmpty()) {
                     previousIncomes.add(item);
                  }
               }
            }
         }
      }

      // Stays empty when there is nothing to show. The totals and currency checks below still run
      // on it and then sum an empty list.
      ArrayList expenseItems = new ArrayList();
      if (expense != null && !expense.isEmpty()) {
         this.getBinding().setSubscriptionsEmpty(false);
         // collectionSizeOrDefault sizes the list to expense's size because expense is a
         // collection. The 10 applies only to non-collection iterables.
         ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(expense, 10));
         for (Object item : expense) {
            SubscriptionWithBills subscription = (SubscriptionWithBills) item;
            // Each subscription is converted into the shared SubscriptionIncomeWithRelations form
            // and paired with its period bills, so one CellAdapter type can show both expenses and
            // incomes.
            SubscriptionIncomeWithRelations subscriptionIncome = SubscriptionIncomeMapper.toSubscriptionIncome(subscription.getSub());
            List<Bill> bills = subscription.getBills();
            mapped.add(new SubscriptionIncomeWithBills(subscriptionIncome, bills));
         }

         expenseItems.addAll(mapped);
         // sortedWith returns a new list. expenseItems keeps its mapping order, and the totals and
         // currency checks below use that unsorted list.
         List sorted = CollectionsKt.sortedWith(expenseItems, new ItemComparator(27));
         // Every refresh installs a new adapter and layout manager on primaryList rather than
         // resubmitting to the old adapter.
         CellAdapter adapter = new CellAdapter(this.adapterListener);
         LinearLayoutManager layout = new LinearLayoutManager(this.requireContext());
         this.getBinding().primaryList.setLayoutManager(layout);
         this.getBinding().primaryList.setAdapter(adapter);
         adapter.submitList(sorted);
      } else {
         this.getBinding().setSubscriptionsEmpty(true);
      }

      ArrayList incomeItems = new ArrayList();
      // The income section is empty only when both subscription income and plain income are null
      // or empty. Either one alone fills it.
      if ((income == null || income.isEmpty()) && (previousIncomes == null || previousIncomes.isEmpty())) {
         this.getBinding().setIncomesEmpty(true);
      } else {
         this.getBinding().setIncomesEmpty(false);
         if (income != null && !income.isEmpty()) {
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(income, 10));
            for (Object item : income) {
               SubscriptionWithBills subscription = (SubscriptionWithBills) item;
               SubscriptionIncomeWithRelations subscriptionIncome = SubscriptionIncomeMapper.toSubscriptionIncome(subscription.getSub());
               List<Bill> bills = subscription.getBills();
               mapped.add(new SubscriptionIncomeWithBills(subscriptionIncome, bills));
            }

            incomeItems.addAll(mapped);
         }

         if (previousIncomes != null && !previousIncomes.isEmpty()) {
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(previousIncomes, 10));
            for (Object item : previousIncomes) {
               IncomeWithBills incomeWithBills = (IncomeWithBills) item;
               // Plain incomes go through the Kotlin-file mapper on getIncome(), so they end up in
               // the same SubscriptionIncomeWithBills shape as subscription income.
               SubscriptionIncomeWithRelations subscriptionIncome = SubscriptionIncomeMapperKt.toSubscriptionIncome(incomeWithBills.getIncome());
               List<Bill> bills = incomeWithBills.getBills();
               mapped.add(new SubscriptionIncomeWithBills(subscriptionIncome, bills));
            }

            incomeItems.addAll(mapped);
         }

         // Both income sources are merged before sorting, so the comparator orders subscription
         // income and plain income as one list.
         List sorted = CollectionsKt.sortedWith(incomeItems, new ItemComparator(28));
         CellAdapter adapter = new CellAdapter(this.adapterListener);
         LinearLayoutManager layout = new LinearLayoutManager(this.requireContext());
         this.getBinding().secondaryList.setLayoutManager(layout);
         this.getBinding().secondaryList.setAdapter(adapter);
         adapter.submitList(sorted);
      }

      double expenseTotal = this.viewModel.sumAmounts(expenseItems, true);
      // The total is the income sum plus the expense sum, both taken from the unsorted item lists
      // built above. Whatever sign or conversion sumAmounts applies decides the result.
      double total = this.viewModel.sumAmounts(incomeItems, true) + expenseTotal;
      this.getBinding().setTotalAmount(total);
      Currency currency = this.viewModel.currency;
      this.getBinding().setCurrency(currency);
      ArrayList expenseSubs = new ArrayList(CollectionsKt.collectionSizeOrDefault(expenseItems, 10));
      for (Object item : expenseItems) {
         expenseSubs.add(((SubscriptionIncomeWithBills) item).getSub());
      }

      // Subscriptions are deduplicated before the check. The income list is checked only when the
      // expense list reports no other currency, so one positive answer is enough to change the
      // flag.
      if (!this.viewModel.hasOtherCurrency(CollectionsKt.distinct(expenseSubs))) {
         ArrayList incomeSubs = new ArrayList(CollectionsKt.collectionSizeOrDefault(incomeItems, 10));
         for (Object item : incomeItems) {
            incomeSubs.add(((SubscriptionIncomeWithBills) item).getSub());
         }

         if (this.viewModel.hasOtherCurrency(CollectionsKt.distinct(incomeSubs))) {
            noOtherCurrency = false;
         }
      } else {
         noOtherCurrency = false;
      }

      this.getBinding().setHasOtherCurrency(noOtherCurrency);
   }

   /**
    * Reads the exchange-rate date and the last exchange update from the view model and shows the
    * first one available as the sheet title. It then refreshes the rest of the sheet. If both
    * values are null, or neither yields a calendar, nothing changes and refreshCalendar is not
    * called.
    */
   public static final void onCreateView_updateExchangeRateDate(ReportsTotalDetailedBottomSheet sheet) {
      try {
         ChartViewModel model = sheet.viewModel;
         SystemParameter date = (SystemParameter) model.exchangeRateDate.getValue();
         SystemParameter last_update = (SystemParameter) sheet.viewModel.lastExchangeUpdate.getValue();
         if (date != null || last_update != null) {
            Calendar cal_last_update = null;
            Calendar cal_date;
            if (date != null) {
               cal_date = Calendar.getInstance();
               // The date is stored as text in yyyy-MM-dd form. Parsing with Locale.US keeps the
               // digits and separators independent of the user's locale. Bad text throws a
               // ParseException, which is rethrown below.
               cal_date.setTime((new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(date.getValue()));
            } else {
               cal_date = null;
            }

            if (last_update != null) {
               cal_last_update = Calendar.getInstance();
               // The last update is stored as epoch milliseconds in text form. Non-numeric text
               // throws NumberFormatException.
               cal_last_update.setTimeInMillis(Long.parseLong(last_update.getValue()));
            }

            ArrayList calendars = new ArrayList();
            calendars.add(cal_date);
            calendars.add(cal_last_update);
            // The exchange-rate date is added first, so it wins whenever it exists. The last
            // update time is used only when the date parameter is absent.
            Calendar date1 = (Calendar) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(calendars));
            if (date1 != null) {
               // Style 3 is DateFormat.SHORT, so the date is shown in the current locale's short
               // numeric form inside the localized string.
               String title = sheet.getString(R.string.SUBSCRIPTIONS_EXCHANGE_RATE_DATE, DateFormat.getDateInstance(3, LocaleUtils.currentLocale()).format(date1.getTime()));
               sheet.getBinding().setTitle(title);
               // The lists and totals are rebuilt only after a title date is found, so the sheet
               // content refreshes together with the title.
               sheet.refreshCalendar();
            }
         }
      } catch (Throwable thrown) {
         // Any failure, including checked parse errors, propagates unchanged to the caller instead
         // of being swallowed or wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as a ParseException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
