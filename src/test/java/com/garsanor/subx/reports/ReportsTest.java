package com.garsanor.subx.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.work.impl.WorkManagerImpl;

import android.view.View;
import app.dao.LabelWriteCallable;
import app.databinding.ReportsBinding;
import app.di.AppInjector;
import app.reports.ChartViewModel;
import app.reports.ReportsTotalDetailedBottomSheet;
import app.ui.ThemeSelectorDialog;
import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.*;
import com.github.mikephil.charting.data.BarDataSet;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The Reports tab and the drawer settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppStart {

  /** A night mode chosen in one test stays in AppCompat's statics. */
  @After
  public void followSystemNightMode() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  private MainActivity activity;
  private final int year = Calendar.getInstance().get(Calendar.YEAR);

  private static void waitUntil(Supplier<Boolean> done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.get(); i++) {
      idle();
      Thread.sleep(50);
    }
    assertTrue(done.get());
  }

  private void startApp() {
    activity = start();
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
  }

  private ReportsFragment openReports() {
    startApp();
    return reportsTab();
  }

  private ReportsFragment reportsTab() {
    userTap(activity.findViewById(R.id.navigation_reports));
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    return (ReportsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The tab after a start with two monthly subscriptions in USD (20 and 10), neither with a payment method. */
  private ReportsFragment reportsOfTwoSubscriptions() {
    startApp();
    Calendar thisYear = Calendar.getInstance();
    thisYear.set(year, Calendar.JANUARY, 1);
    storeMonthlySubscription("Cloud", 20, "USD", thisYear);
    storeMonthlySubscription("Music", 10, "USD", thisYear);
    return reportsTab();
  }

  /** Waits for the summary under the chips: expenses, their total, incomes, their total, the balance. */
  private static void summary(ReportsFragment reports, String shown) {
    ReportsBinding views = (ReportsBinding) reports.getBinding();
    Supplier<String> text = () -> {
      views.executePendingBindings(); // frames are held
      return views.reportStatus.getText() + " " + views.reportAmount.getText() + " " + views.reportLink.getText()
          + " " + views.reportFooter.getText() + " " + views.noteHint.getText();
    };
    waitFor(() -> shown.equals(text.get()));
    assertEquals(shown, text.get());
  }

  private String header(ReportsFragment reports) {
    reports.getBinding().executePendingBindings();
    return reports.getBinding().headerTitle.getText().toString();
  }

  /** A stored system parameter, null while Room has not made the table or the row. */
  private String parameter(String key) {
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
            activity.getDatabasePath("subx.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT value FROM systemParameters WHERE key = ?", new String[] {key})) {
      return c.moveToFirst() ? c.getString(0) : null;
    } catch (RuntimeException notYet) {
      return null;
    }
  }

  private void setParameter(String key, String value) {
    SQLiteDatabase db = SQLiteDatabase.openDatabase(
        activity.getDatabasePath("subx.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    db.execSQL("INSERT OR REPLACE INTO systemParameters(key, value) VALUES (?, ?)", new Object[] {key, value});
    db.close();
  }

  @Test
  public void reportsTabStepsThePeriod() {
    ReportsFragment reports = openReports();
    assertEquals(String.valueOf(year), header(reports));
    tap(reports.getBinding().headerLayout);
    assertEquals(String.valueOf(year - 1), header(reports));
    tap(reports.getBinding().detailsLayout);
    assertEquals(String.valueOf(year), header(reports));
  }

  @Test
  public void periodSwitchIsSaved() throws Exception {
    ReportsFragment reports = openReports();
    waitUntil(() -> "2".equals(parameter("REPORTS_PERIOD")));
    reports.getBinding().executePendingBindings(); // frames are held
    tap(reports.getBinding().toolbarLayout);
    // Monthly (2) becomes yearly (4) in the stored REPORTS_PERIOD, and the header redraws by decade.
    waitUntil(() -> "4".equals(parameter("REPORTS_PERIOD")));
    waitUntil(() -> ("Decades: " + year / 10 * 10).equals(header(reports)));
  }

  /** The pie chart's grouping chips: by payment methods, then by labels. */
  @Test
  public void groupingChipsRegroupThePie() throws Exception {
    ReportsFragment reports = reportsOfTwoSubscriptions();
    tap(reports.getBinding().tagsCard);
    tap(reports.getBinding().yearlyChip);
    assertEquals("Avg. payment methods",
        reports.getBinding().categoryPieChart.getData().getDataSets().get(0).getLabel());
    // Both stored without a payment method: one row, their total.
    rows(reports, Map.of("No payment method", 30.0));
    tap(reports.getBinding().quarterlyChip);
    assertEquals("Avg. labels",
        reports.getBinding().categoryPieChart.getData().getDataSets().get(0).getLabel());
  }

  @Test
  public void totalsSheetShowsRateDate() throws Exception {
    ReportsFragment reports = openReports();
    waitUntil(() -> parameter("REPORTS_PERIOD") != null);
    setParameter("EXCHANGE_RATES_DATE", year + "-01-15");
    tap(reports.getBinding().chartCard);
    ReportsTotalDetailedBottomSheet sheet = (ReportsTotalDetailedBottomSheet)
        activity.getSupportFragmentManager().findFragmentByTag("ReportsTotalDetailedBottomSheet");
    waitUntil(() -> sheet.getBinding().subtitleLabel.getText().length() > 0);
    assertTrue(sheet.getBinding().subtitleLabel.getText().toString().contains(String.valueOf(year)));
  }

  @Test
  public void totalsSheetSumsTheStoredSubscriptions() throws Exception {
    ReportsFragment reports = reportsOfTwoSubscriptions();
    waitUntil(() -> reports.getViewModel().pieChartLabels.getValue() != null
        && reports.getViewModel().pieChartLabels.getValue().size() == 2);
    summary(reports, "2 expenses USD30.00 0 incomes USD0.00 -$30.00");
    tap(reports.getBinding().chartCard);
    ReportsTotalDetailedBottomSheet sheet = (ReportsTotalDetailedBottomSheet)
        activity.getSupportFragmentManager().findFragmentByTag("ReportsTotalDetailedBottomSheet");
    waitUntil(() -> sheet.getBinding().headerLabel.getText().toString().contains("30.00"));
  }

  @Test
  public void themeChoiceIsStored() {
    startApp();
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600));
    userTap(com.garsanor.subx.drawer.DrawerSettingsTest.drawerRow(activity, R.id.activity_drawer_options_theme));
    ThemeSelectorDialog dialog = (ThemeSelectorDialog)
        activity.getSupportFragmentManager().findFragmentByTag("ThemeSelectorFragment");
    // The click asks for the activity to be recreated in dark mode; the choice is stored first. (A
    // direct click: the recreation, frames being held, cannot be idled through.)
    dialog.getBinding().topCard.performClick();
    assertEquals(2, activity.getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
        .getInt("default_night_mode", 0));
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    // A restart: a fresh process follows the system and has no WorkManager or Firebase yet.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    resetStatics();
    RuntimeEnvironment.getApplication().onCreate();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  /** A total in the default currency (USD), as the stored rates (against EUR) convert it. */
  private static double usd(SubXDatabase db, double amount, String currency) {
    double from = 0, to = 0;
    for (Object o : onBackground(db.getExchangeRateDao()::getAll)) {
      ExchangeRate rate = (ExchangeRate) o;
      if (rate.getCurrency().equals(currency)) from = rate.getRate();
      if (rate.getCurrency().equals("USD")) to = rate.getRate();
    }
    return amount / (from / to);
  }

  private static void tap(android.view.View view) {
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600));
    userTap(view);
  }

  /**
   * On the pie chart, after another grouping and back to labels: one pie slice a label, and the
   * list's rows show each label's total; then back to the bars.
   */
  private void labelTotals(ReportsFragment reports, Map<String, Double> totals) throws Exception {
    tap(reports.getBinding().tagsCard);
    tap(reports.getBinding().yearlyChip);
    tap(reports.getBinding().quarterlyChip);
    assertEquals(totals.size(), reports.getBinding().categoryPieChart.getData().getDataSets().get(0).getEntryCount());
    rows(reports, totals);
    tap(reports.getBinding().summaryCard);
  }

  /** Waits for the pie's list to show these rows: name to total. */
  private static void rows(ReportsFragment reports, Map<String, Double> totals) throws Exception {
    ListAdapter<?, ?> rows = (ListAdapter<?, ?>) reports.getBinding().subscriptionList.getAdapter();
    waitUntil(() -> rows.getCurrentList().size() == totals.size() && rows.getCurrentList().stream().allMatch(
        row -> Math.abs(((PieChartItem) row).getAmount() - totals.getOrDefault(((PieChartItem) row).getDisplayName(), Double.NaN)) < 0.01));
  }

  /** A monthly income of 100 EUR from a start date, stored through the income DAO. */
  private static void storeIncome(SubXDatabase db, Calendar start) {
    long eur = onBackground(() -> db.getCurrencyDao().findByName("EUR")).getCurrencyId();
    onBackground(() -> db.getIncomeDao().insertIncomeSync(new Income(0L, "Salary", 100.0, eur,
        RecurrenceInterval.MONTHLY, start, SubscriptionStatus.ACTIVE, CountryCode.NOREGION, null,
        false, null, start, null, NotificationType.ONE_DAY_BEFORE, null, null, false, null)));
  }

  /** Opens the tab once the view model holds the currency, the rates and both lists. */
  private ReportsFragment loadedReports(int subscriptions) throws Exception {
    ReportsFragment reports = reportsTab();
    ChartViewModel vm = reports.getViewModel();
    waitUntil(() -> vm.currency != null && vm.getItems() != null
        && vm.pieChartLabels.getValue() != null && vm.pieChartLabels.getValue().size() == subscriptions
        && vm.formatter.getValue() != null && vm.formatter.getValue().size() == 1);
    return reports;
  }

  /** Waits for January's expense bar (bills <= 0, shown as positive) and income bar to show these totals. */
  private static void januaryBars(ReportsFragment reports, double expenses, double income) throws Exception {
    List<?> sets = reports.getBinding().spendingBarChart.getBarData().getDataSets();
    waitUntil(() -> Math.abs(((BarDataSet) sets.get(0)).getEntryForIndex(0).getY() - expenses) < 0.01
        && Math.abs(((BarDataSet) sets.get(1)).getEntryForIndex(0).getY() - income) < 0.01);
  }

  @Test
  public void labelTotalsPerMonthAndYearConvertedAndStepped() throws Exception {
    startApp();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    Calendar lastYear = Calendar.getInstance();
    lastYear.set(year - 1, Calendar.JANUARY, 1);
    Calendar thisYear = Calendar.getInstance();
    thisYear.set(year, Calendar.JANUARY, 1);
    storeMonthlySubscription("Gym", 10, "EUR", lastYear);
    storeMonthlySubscription("Cloud", 20, "USD", thisYear);
    waitFor(() -> onBackground(db.getLabelDao()::getAllLabels).size() >= 2);
    List<Label> labels = onBackground(db.getLabelDao()::getAllLabels);
    List<?> subs = onBackground(db.getSubscriptionDao()::getAllSubscriptions);
    long[] ids = new long[2];
    for (Object o : subs) {
      Subscription sub = ((BillGenerator) o).getSubscription();
      ids[sub.getName().equals("Gym") ? 0 : 1] = sub.getSubscriptionId();
    }
    onBackground(new LabelWriteCallable(db.getSubscriptionDao(), List.of(
        new SubscriptionLabel(ids[0], labels.get(0).getLabelId()),
        new SubscriptionLabel(ids[1], labels.get(1).getLabelId())), 1));
    storeIncome(db, thisYear);
    ReportsFragment reports = loadedReports(2);
    ChartViewModel vm = reports.getViewModel();
    // Per label, the monthly cost in USD: 10 EUR converted, and 20 USD.
    String personal = labels.get(0).getName(), work = labels.get(1).getName();
    labelTotals(reports, Map.of(personal, usd(db, 10, "EUR"), work, 20.0));
    // January's bars of this year: both subscriptions' bills as expenses, the income as income, converted.
    januaryBars(reports, usd(db, 10, "EUR") + 20, usd(db, 100, "EUR"));
    summary(reports, String.format(Locale.US, "2 expenses USD%.2f 1 income USD%.2f $%.2f", usd(db, 10, "EUR") + 20,
        usd(db, 100, "EUR"), usd(db, 100, "EUR") - usd(db, 10, "EUR") - 20));
    // The previous year: only the subscription signed up then.
    tap(reports.getBinding().headerLayout);
    januaryBars(reports, usd(db, 10, "EUR"), 0);
    summary(reports, String.format(Locale.US, "1 expense USD%.2f 0 incomes USD0.00 -$%.2f", usd(db, 10, "EUR"), usd(db, 10, "EUR")));
    // The yearly report: twelve months a slice.
    tap(reports.getBinding().toolbarLayout);
    waitUntil(() -> vm.period == RecurrenceInterval.YEARLY);
    labelTotals(reports, Map.of(personal, 12 * usd(db, 10, "EUR"), work, 240.0));
  }

  /** Pie, stats and bar chart types; the pie's list switches from expenses to the income; stats step both ways. */
  @Test
  public void chartTypesAndIncomeToggle() throws Exception {
    startApp();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    Calendar thisYear = Calendar.getInstance();
    thisYear.set(year, Calendar.JANUARY, 1);
    storeMonthlySubscription("Cloud", 20, "USD", thisYear);
    storeIncome(db, thisYear);
    ReportsFragment reports = loadedReports(1);
    ReportsBinding views = (ReportsBinding) reports.getBinding();
    // The bar chart's filter steps from expenses to income.
    views.executePendingBindings(); // frames are held
    tap(views.summaryLayout);
    views.executePendingBindings();
    assertEquals(activity.getString(R.string.REPORTS_FILTER_INCOME), views.barFilterText.getText().toString());
    tap(views.tagsCard);
    views.executePendingBindings();
    assertEquals(View.VISIBLE, views.listCard.getVisibility());
    assertEquals(View.GONE, views.chartCard.getVisibility());
    rows(reports, Map.of("Cloud", 20.0));
    tap(views.listLayout);
    views.executePendingBindings();
    assertEquals(activity.getString(R.string.REPORTS_FILTER_INCOME), views.pieFilterText.getText().toString());
    rows(reports, Map.of("Salary", usd(db, 100, "EUR")));
    tap(views.remindCard);
    views.executePendingBindings();
    assertEquals(View.VISIBLE, views.alertLayout.getVisibility());
    // One stats item for the subscription and one for the income.
    waitUntil(() -> reports.getViewModel().allItemsMediator.getValue() != null
        && reports.getViewModel().allItemsMediator.getValue().size() == 2);
    // The first is selected; the forward arrow steps to the other one, the last.
    waitUntil(() -> views.alertText.getText().length() > 0);
    String first = views.alertText.getText().toString();
    tap(views.reportsStatsNavigateForward);
    assertEquals(first.equals("Cloud") ? "Salary" : "Cloud", views.alertText.getText().toString());
    assertEquals(View.INVISIBLE, views.reportsStatsNavigateForward.getVisibility());
    // The back arrow steps to the first again; the bar chart type brings the bars back.
    tap(views.reportsStatsNavigateBack);
    assertEquals(first, views.alertText.getText().toString());
    tap(views.summaryCard);
    views.executePendingBindings();
    assertEquals(View.VISIBLE, views.chartCard.getVisibility());
  }

  /** A period switch while a decade step's bars still move: the month's bars keep the month's figures. */
  @Test
  public void periodSwitchDuringTheBarAnimationKeepsTheMonthlyBars() throws Exception {
    startApp();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    Calendar thisYear = Calendar.getInstance();
    thisYear.set(year, Calendar.JANUARY, 1);
    storeMonthlySubscription("Cloud", 20, "USD", thisYear);
    storeIncome(db, thisYear);
    ReportsFragment reports = loadedReports(1);
    ChartViewModel vm = reports.getViewModel();
    reports.getBinding().executePendingBindings(); // frames are held
    tap(reports.getBinding().toolbarLayout);
    waitUntil(() -> vm.period == RecurrenceInterval.YEARLY);
    // The previous decade and back, then monthly before the 300 ms of the bars' move are over.
    userTap(reports.getBinding().headerLayout);
    userTap(reports.getBinding().detailsLayout);
    userTap(reports.getBinding().toolbarLayout);
    waitUntil(() -> vm.period == RecurrenceInterval.MONTHLY);
    Thread.sleep(400);
    idle();
    januaryBars(reports, 20, usd(db, 100, "EUR"));
    assertEquals(20, vm.monthlyBarsBase.get(0).getY(), 0.01);
  }
}
