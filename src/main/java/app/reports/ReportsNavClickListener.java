/*
 * Handles the taps on the reports screen through one listener type: the index given at
 * construction picks one of seventeen branches in onClick, so each action needs its own instance.
 * Branches change state held by the fragment's ChartViewModel, binding and fields, then ask the
 * fragment to redraw. List tabs and the data-type toggle redraw the pie, year or decade steps
 * redraw the bars, and selection moves redraw the stats. Each chart-type switch redraws its own
 * chart. Other branches toggle the period, cycle the bar filter mode, open the detail bottom sheet
 * or open the navigation drawer.
 */
package app.reports;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.ReportsBinding;
import app.databinding.SubscriptionDashboardBinding;
import com.garsanor.subx.R;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.StatsItem;

import java.util.Iterator;
import java.util.List;

public final class ReportsNavClickListener implements View.OnClickListener {
    /**
     * Action selector for onClick. Each value from 0 to 15 has its own case, and any other value,
     * negative ones included, falls to the default branch, which selects the LABELS list tab.
     */
    public final int index;
    /**
     * Branches read and write state only through this fragment, its view model, binding and own
     * fields. The listener keeps no copies, so each tap sees the current values.
     */
    public final ReportsFragment fragment;

    public ReportsNavClickListener(ReportsFragment reportsFragment, int index) {
        this.index = index;
        this.fragment = reportsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.index;
        ReportsFragment reportsFragment = this.fragment;
        switch (action) {
            case 0: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // The list-tab branches (0, 1, 14, 15 and default) share this shape. Tapping the
                // tab that is already selected changes nothing and skips both pie redraw calls.
                if (reportsFragment.getViewModel().listTab != ListTab.REGIONS) {
                    reportsFragment.getViewModel().listTab = ListTab.REGIONS;
                    reportsFragment.updatePieChart();
                    reportsFragment.updatePieDetails();
                }
                break;
            }
            case 1: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                if (reportsFragment.getViewModel().listTab != ListTab.CURRENCIES) {
                    reportsFragment.getViewModel().listTab = ListTab.CURRENCIES;
                    reportsFragment.updatePieChart();
                    reportsFragment.updatePieDetails();
                }
                break;
            }
            case 2: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                final ChartViewModel viewModel = reportsFragment.getViewModel();
                // RecurrenceIntervalSwitchMap turns the current period's ordinal into a case slot.
                // Slot 1 switches to YEARLY, slot 2 switches to MONTHLY, and any other slot leaves
                // the period as it is.
                int periodCase = RecurrenceIntervalSwitchMap.$SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[viewModel.period.ordinal()];
                if (periodCase == 1) {
                    final RecurrenceInterval period = RecurrenceInterval.YEARLY;
                    i9.c_2.r(period, "period");
                    // The change is handed to a SetPeriodCoroutine built with the view model and
                    // target period rather than assigned here, so this branch makes no redraw call
                    // of its own.
                    ac.r_2.X(x4.i_2.t(viewModel), null, 0, new SetPeriodCoroutine(viewModel, period, null), 3);
                } else if (periodCase == 2) {
                    final RecurrenceInterval period = RecurrenceInterval.MONTHLY;
                    i9.c_2.r(period, "period");
                    ac.r_2.X(x4.i_2.t(viewModel), null, 0, new SetPeriodCoroutine(viewModel, period, null), 3);
                }
                break;
            }
            case 3: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // This is the back step. In MONTHLY mode the view moves one year, and in any other
                // period it moves one decade. Both paths run the same sequence: update the labels,
                // rebuild the data, then redraw the bars.
                if (reportsFragment.getViewModel().period == RecurrenceInterval.MONTHLY) {
                    int year = reportsFragment.getViewModel().year;
                    // -1 marks an unset year and 1900 is the lower limit. Year 1901 steps to 1900,
                    // while 1900 or anything below does nothing.
                    if (year != -1 && year > 1900) {
                        reportsFragment.getViewModel().year--;
                        // startYear becomes the start of the year's decade by integer division.
                        // For example, 2023 stepping to 2022 gives (2022 / 10) * 10 = 2020, and
                        // MonthAxisFormatter uses this as its base for yearly labels.
                        reportsFragment.getViewModel().startYear = (reportsFragment.getViewModel().year / 10) * 10;
                        // Calendar field 1 is Calendar.YEAR, so the shared calendar follows the
                        // new year.
                        reportsFragment.getViewModel().calendar.set(1, reportsFragment.getViewModel().year);
                        // The three binding labels get the selected year, the year before and the
                        // year after, for example 2022, 2021 and 2023.
                        reportsFragment.getBinding().setCurrencyCode(String.valueOf(reportsFragment.getViewModel().year));
                        reportsFragment.getBinding().setSearchQuery(String.valueOf(reportsFragment.getViewModel().year - 1));
                        reportsFragment.getBinding().setSubtitle(String.valueOf(reportsFragment.getViewModel().year + 1));
                        // The two cached lists are rebuilt from the monthly sources through
                        // ma.n_2.o2 before the four recompute calls and the bar redraw run.
                        reportsFragment.getViewModel().subscriptionItems = ma.n_2.o2(reportsFragment.getViewModel().monthlyBarsBase);
                        reportsFragment.getViewModel().savedTotals = ma.n_2.o2(reportsFragment.getViewModel().incomesByMonth);
                        // Each recompute method receives the list from its own source, cast to
                        // List. These four calls and the two bar redraws appear unchanged in all
                        // four step paths, so an edit to one path usually belongs in the other
                        // three.
                        reportsFragment.getViewModel().buildChartData((List) reportsFragment.getViewModel().formatter.d());
                        reportsFragment.getViewModel().populateSummary((List) reportsFragment.getViewModel().pieChartLabels.d());
                        reportsFragment.getViewModel().aggregateBills((List) reportsFragment.getViewModel().currencyReport.d());
                        reportsFragment.getViewModel().updateBillCharts((List) reportsFragment.getViewModel().incomesRefresh.d());
                        reportsFragment.updateBarChart();
                        reportsFragment.updateBarDetails();
                        // Only a step that lands on 1900 sets the premium flag to true, while
                        // every successful back step sets the show-chart flag to false. The
                        // forward branch does the mirror image at 2099.
                        if (reportsFragment.getViewModel().year <= 1900) {
                            reportsFragment.getBinding().setPremium(true);
                        }
                        reportsFragment.getBinding().setShowChart(false);
                    }
                } else {
                    // Decade mode checks startYear instead. A startYear of 1910 steps to 1900 and
                    // sets the premium flag, while 1900 itself is refused. year moves by the same
                    // 10 so it keeps its place in the decade: 2023 in the 2020 decade becomes 2013
                    // in the 2010 decade.
                    int startYear = reportsFragment.getViewModel().startYear;
                    if (startYear != -1 && startYear > 1900) {
                        reportsFragment.getViewModel().startYear -= 10;
                        reportsFragment.getViewModel().year -= 10;
                        reportsFragment.getViewModel().calendar.set(1, reportsFragment.getViewModel().year);
                        // Labels are built from REPORTS_DECADES through reportsFragment.q with the
                        // current, previous and next decade start, for example 2010, 2000 and
                        // 2020.
                        reportsFragment.getBinding().setCurrencyCode(reportsFragment.q(R.string.REPORTS_DECADES, String.valueOf(reportsFragment.getViewModel().startYear)));
                        reportsFragment.getBinding().setSearchQuery(reportsFragment.q(R.string.REPORTS_DECADES, String.valueOf(reportsFragment.getViewModel().startYear - 10)));
                        reportsFragment.getBinding().setSubtitle(reportsFragment.q(R.string.REPORTS_DECADES, String.valueOf(reportsFragment.getViewModel().startYear + 10)));
                        // Decade mode rebuilds the cached lists from paymentMethodTotals and
                        // currencyTotals instead of the monthly sources.
                        reportsFragment.getViewModel().subscriptionItems = ma.n_2.o2(reportsFragment.getViewModel().paymentMethodTotals);
                        reportsFragment.getViewModel().savedTotals = ma.n_2.o2(reportsFragment.getViewModel().currencyTotals);
                        reportsFragment.getViewModel().buildChartData((List) reportsFragment.getViewModel().formatter.d());
                        reportsFragment.getViewModel().populateSummary((List) reportsFragment.getViewModel().pieChartLabels.d());
                        reportsFragment.getViewModel().aggregateBills((List) reportsFragment.getViewModel().currencyReport.d());
                        reportsFragment.getViewModel().updateBillCharts((List) reportsFragment.getViewModel().incomesRefresh.d());
                        reportsFragment.updateBarChart();
                        reportsFragment.updateBarDetails();
                        if (reportsFragment.getViewModel().startYear <= 1900) {
                            reportsFragment.getBinding().setPremium(true);
                        }
                        reportsFragment.getBinding().setShowChart(false);
                    }
                }
                break;
            }
            case 4: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // The forward step mirrors the back step with upper limits: year 2099 in MONTHLY
                // mode and startYear 2090 in decade mode, whose decade runs 2090 to 2099.
                if (reportsFragment.getViewModel().period == RecurrenceInterval.MONTHLY) {
                    int year = reportsFragment.getViewModel().year;
                    // For example, 2098 steps to 2099 and sets the show-chart flag; 2099 itself,
                    // or the unset marker -1, does nothing.
                    if (year != -1 && year < 2099) {
                        reportsFragment.getViewModel().year++;
                        // This is the same decade recomputation as the back step: 2019 stepping to
                        // 2020 moves startYear from 2010 to 2020.
                        reportsFragment.getViewModel().startYear = (reportsFragment.getViewModel().year / 10) * 10;
                        reportsFragment.getViewModel().calendar.set(1, reportsFragment.getViewModel().year);
                        reportsFragment.getBinding().setCurrencyCode(String.valueOf(reportsFragment.getViewModel().year));
                        reportsFragment.getBinding().setSearchQuery(String.valueOf(reportsFragment.getViewModel().year - 1));
                        reportsFragment.getBinding().setSubtitle(String.valueOf(reportsFragment.getViewModel().year + 1));
                        reportsFragment.getViewModel().subscriptionItems = ma.n_2.o2(reportsFragment.getViewModel().monthlyBarsBase);
                        reportsFragment.getViewModel().savedTotals = ma.n_2.o2(reportsFragment.getViewModel().incomesByMonth);
                        reportsFragment.getViewModel().buildChartData((List) reportsFragment.getViewModel().formatter.d());
                        reportsFragment.getViewModel().populateSummary((List) reportsFragment.getViewModel().pieChartLabels.d());
                        reportsFragment.getViewModel().aggregateBills((List) reportsFragment.getViewModel().currencyReport.d());
                        reportsFragment.getViewModel().updateBillCharts((List) reportsFragment.getViewModel().incomesRefresh.d());
                        reportsFragment.updateBarChart();
                        reportsFragment.updateBarDetails();
                        if (reportsFragment.getViewModel().year >= 2099) {
                            reportsFragment.getBinding().setShowChart(true);
                        }
                        // Any successful forward step clears the premium flag that the back step
                        // sets at the lower limit.
                        reportsFragment.getBinding().setPremium(false);
                    }
                } else {
                    int startYear = reportsFragment.getViewModel().startYear;
                    // For example, startYear 2080 steps to 2090, year moves by 10 with it, and the
                    // show-chart flag is set; a startYear of 2090 itself is refused.
                    if (startYear != -1 && startYear < 2090) {
                        reportsFragment.getViewModel().startYear += 10;
                        reportsFragment.getViewModel().year += 10;
                        reportsFragment.getViewModel().calendar.set(1, reportsFragment.getViewModel().year);
                        reportsFragment.getBinding().setCurrencyCode(reportsFragment.q(R.string.REPORTS_DECADES, String.valueOf(reportsFragment.getViewModel().startYear)));
                        reportsFragment.getBinding().setSearchQuery(reportsFragment.q(R.string.REPORTS_DECADES, String.valueOf(reportsFragment.getViewModel().startYear - 10)));
                        reportsFragment.getBinding().setSubtitle(reportsFragment.q(R.string.REPORTS_DECADES, String.valueOf(reportsFragment.getViewModel().startYear + 10)));
                        reportsFragment.getViewModel().subscriptionItems = ma.n_2.o2(reportsFragment.getViewModel().paymentMethodTotals);
                        reportsFragment.getViewModel().savedTotals = ma.n_2.o2(reportsFragment.getViewModel().currencyTotals);
                        reportsFragment.getViewModel().buildChartData((List) reportsFragment.getViewModel().formatter.d());
                        reportsFragment.getViewModel().populateSummary((List) reportsFragment.getViewModel().pieChartLabels.d());
                        reportsFragment.getViewModel().aggregateBills((List) reportsFragment.getViewModel().currencyReport.d());
                        reportsFragment.getViewModel().updateBillCharts((List) reportsFragment.getViewModel().incomesRefresh.d());
                        reportsFragment.updateBarChart();
                        reportsFragment.updateBarDetails();
                        if (reportsFragment.getViewModel().startYear >= 2090) {
                            reportsFragment.getBinding().setShowChart(true);
                        }
                        reportsFragment.getBinding().setPremium(false);
                    }
                }
                break;
            }
            case 5: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // Moves the stats selection to the previous item. The selection is a pair of id
                // and item type, located by a linear scan of allItemsMediator that stops at the
                // first match.
                kotlin.Pair selectedKey = reportsFragment.getViewModel().selectedItemKey;
                List<StatsItem> items = (List<StatsItem>) reportsFragment.getViewModel().allItemsMediator.d();
                if (items != null) {
                    int selectedIndex = -1;
                    int position = 0;
                    Iterator<StatsItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        StatsItem item = iterator.next();
                        // Ids compare as long values and types compare by reference with ==.
                        boolean matches = item.getSubId() == ((Number) selectedKey.getFirst()).longValue() && item.getType() == selectedKey.getSecond();
                        if (matches) {
                            selectedIndex = position;
                            break;
                        }
                        position++;
                    }
                    Integer currentIndex = Integer.valueOf(selectedIndex);
                    // Only an index above 0 can move back. No match (-1) or the first item (0)
                    // leaves the selection unchanged and skips updateStats.
                    if (!(currentIndex.intValue() > 0)) {
                        currentIndex = null;
                    }
                    if (currentIndex != null) {
                        int indexValue = currentIndex.intValue();
                        // Reads allItemsMediator again and takes the item at index - 1, so a match
                        // at 3 selects the item at 2.
                        List<StatsItem> currentItems = (List<StatsItem>) reportsFragment.getViewModel().allItemsMediator.d();
                        if (currentItems != null) {
                            StatsItem previousItem = currentItems.get(indexValue - 1);
                            if (previousItem != null) {
                                // The new key is rebuilt from the neighbour's id and type, and
                                // updateStats then redraws the stats with it.
                                reportsFragment.getViewModel().selectedItemKey = new kotlin.Pair(Long.valueOf(previousItem.getSubId()), previousItem.getType());
                                reportsFragment.updateStats();
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // Moves the selection to the next item, using the same first-match scan as the
                // previous-item branch.
                kotlin.Pair selectedKey = reportsFragment.getViewModel().selectedItemKey;
                List<StatsItem> items = (List<StatsItem>) reportsFragment.getViewModel().allItemsMediator.d();
                if (items != null) {
                    Iterator<StatsItem> iterator = items.iterator();
                    int selectedIndex = -1;
                    int position = 0;
                    while (iterator.hasNext()) {
                        StatsItem item = iterator.next();
                        boolean matches = item.getSubId() == ((Number) selectedKey.getFirst()).longValue() && item.getType() == selectedKey.getSecond();
                        if (matches) {
                            selectedIndex = position;
                            break;
                        }
                        position++;
                    }
                    Integer currentIndex = Integer.valueOf(selectedIndex);
                    boolean hasNext = false;
                    // A missing match (-1) never moves. Otherwise the move needs the index to be
                    // below g9.m_2.t0 of the list, and a null list gives 0, which no found index
                    // is below.
                    if (currentIndex.intValue() != -1) {
                        List<StatsItem> currentItems = (List<StatsItem>) reportsFragment.getViewModel().allItemsMediator.d();
                        hasNext = currentIndex.intValue() < (currentItems != null ? g9.m_2.t0(currentItems) : 0);
                    }
                    if (!hasNext) {
                        currentIndex = null;
                    }
                    if (currentIndex != null) {
                        int indexValue = currentIndex.intValue();
                        List<StatsItem> currentItems = (List<StatsItem>) reportsFragment.getViewModel().allItemsMediator.d();
                        if (currentItems != null) {
                            // A match at 2 selects the item at 3.
                            StatsItem nextItem = currentItems.get(indexValue + 1);
                            if (nextItem != null) {
                                reportsFragment.getViewModel().selectedItemKey = new kotlin.Pair(Long.valueOf(nextItem.getSubId()), nextItem.getType());
                                reportsFragment.updateStats();
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // Ignore taps that come within 500 ms of the last accepted one.
                boolean throttled = false;
                // lastClickTime is updated only when a tap is accepted, so fast repeated taps
                // still open a sheet every 500 ms. Taps at 0, 300 and 600 ms open at 0 and 600
                // only.
                if (SystemClock.elapsedRealtime() - reportsFragment.lastClickTime < 500) {
                    throttled = true;
                } else {
                    reportsFragment.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (!throttled) {
                    // Each accepted tap builds a new sheet from the view model and detailOptions.
                    // It is shown under the tag ReportsTotalDetailedBottomSheet only when
                    // hostActivity and its fragment manager are both present; otherwise the tap is
                    // used up without showing anything.
                    ReportsTotalDetailedBottomSheet reportsTotalDetailedBottomSheet = new ReportsTotalDetailedBottomSheet(reportsFragment.getViewModel(), reportsFragment.detailOptions);
                    FragmentActivity hostActivity = reportsFragment.hostActivity;
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            reportsTotalDetailedBottomSheet.show(supportFragmentManager, "ReportsTotalDetailedBottomSheet");
                        }
                    }
                }
                break;
            }
            case 8: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                DrawerLayout drawerLayout = null;
                // The drawer is looked up by activity_drawerLayout on the activity from
                // reportsFragment.i(). If either is missing the tap does nothing; otherwise the
                // drawer opens from its start edge, which is the right side in right-to-left
                // layouts.
                Activity activity = reportsFragment.i();
                if (activity != null) {
                    drawerLayout = (DrawerLayout) activity.findViewById(R.id.activity_drawerLayout);
                }
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(android.view.Gravity.START);
                }
                break;
            }
            case 9: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // Chart-type switches (9 bar, 10 pie, 11 stats) share one pattern. The
                // circle_background_backdrop highlight goes on the chosen button's layout and the
                // other two layouts are cleared. The type is stored in both the view model and the
                // binding. The two cached lists that the year and decade steps fill are nulled
                // before the chosen chart is redrawn. Tapping the current type does nothing.
                if (reportsFragment.getViewModel().chartType != ChartType.BAR) {
                    SubscriptionDashboardBinding dashboardBinding = reportsFragment.getBinding();
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(reportsFragment.W(), R.drawable.circle_background_backdrop);
                    dashboardBinding.filterLayout.setBackground(drawable);
                    reportsFragment.getBinding().bottomLayout.setBackground(null);
                    reportsFragment.getBinding().remindLayout.setBackground(null);
                    reportsFragment.getViewModel().chartType = ChartType.BAR;
                    reportsFragment.getBinding().setBillingCycle(ChartType.BAR);
                    reportsFragment.getViewModel().subscriptionItems = null;
                    reportsFragment.getViewModel().savedTotals = null;
                    reportsFragment.updateBarChart();
                    reportsFragment.updateBarDetails();
                }
                break;
            }
            case 10: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                if (reportsFragment.getViewModel().chartType != ChartType.PIE) {
                    reportsFragment.getBinding().filterLayout.setBackground(null);
                    SubscriptionDashboardBinding dashboardBinding = reportsFragment.getBinding();
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(reportsFragment.W(), R.drawable.circle_background_backdrop);
                    dashboardBinding.bottomLayout.setBackground(drawable);
                    reportsFragment.getBinding().remindLayout.setBackground(null);
                    reportsFragment.getViewModel().chartType = ChartType.PIE;
                    reportsFragment.getBinding().setBillingCycle(ChartType.PIE);
                    reportsFragment.getViewModel().subscriptionItems = null;
                    reportsFragment.getViewModel().savedTotals = null;
                    reportsFragment.updatePieChart();
                    reportsFragment.updatePieDetails();
                }
                break;
            }
            case 11: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                if (reportsFragment.getViewModel().chartType != ChartType.STATS) {
                    reportsFragment.getBinding().filterLayout.setBackground(null);
                    reportsFragment.getBinding().bottomLayout.setBackground(null);
                    SubscriptionDashboardBinding dashboardBinding = reportsFragment.getBinding();
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(reportsFragment.W(), R.drawable.circle_background_backdrop);
                    dashboardBinding.remindLayout.setBackground(drawable);
                    reportsFragment.getViewModel().chartType = ChartType.STATS;
                    reportsFragment.getBinding().setBillingCycle(ChartType.STATS);
                    reportsFragment.getViewModel().subscriptionItems = null;
                    reportsFragment.getViewModel().savedTotals = null;
                    // Stats has a single redraw call, whereas the bar and pie switches redraw both
                    // chart and details.
                    reportsFragment.updateStats();
                }
                break;
            }
            case 12: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                SubscriptionDashboardBinding dashboardBinding = reportsFragment.getBinding();
                final ChartViewModel viewModel = reportsFragment.getViewModel();
                // Maps the current ordinal to a fixed BarFilterMode, so the result depends on the
                // enum's declaration order. An ordinal outside 0 to 5 leaves valueType unchanged.
                switch (viewModel.valueType.ordinal()) {
                    case 0:
                        viewModel.valueType = BarFilterMode.INCOME;
                        break;
                    case 1:
                        viewModel.valueType = BarFilterMode.PAYMENT_METHODS;
                        break;
                    case 2:
                        viewModel.valueType = BarFilterMode.LABELS;
                        break;
                    case 3:
                        viewModel.valueType = BarFilterMode.REGIONS;
                        break;
                    case 4:
                        viewModel.valueType = BarFilterMode.CURRENCIES;
                        break;
                    case 5:
                        viewModel.valueType = BarFilterMode.EXPENSES;
                        break;
                }
                // The new mode is written straight into the binding's reminder field and the dirty
                // flag is set by hand alongside it. No chart redraw follows in this branch.
                BarFilterMode cycleMode = viewModel.valueType;
                // getBinding() is cast to ReportsBinding, so this branch needs the fragment's
                // binding to be that class or the cast throws ClassCastException.
                ReportsBinding reportsBinding = (ReportsBinding) dashboardBinding;
                reportsBinding.reminder = cycleMode;
                // The dirty bit is OR-ed in while holding the binding's monitor, so it does not
                // interleave with other code that updates dirtyFlags under the same lock; b(17)
                // and m() then run outside the lock.
                synchronized (reportsBinding) {
                    reportsBinding.dirtyFlags |= 2097152;
                }
                reportsBinding.b(17);
                reportsBinding.m();
                break;
            }
            case 13: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                SubscriptionDashboardBinding dashboardBinding = reportsFragment.getBinding();
                final ChartViewModel viewModel = reportsFragment.getViewModel();
                // Only ordinals 0 and 1 are mapped, to INCOME and EXPENSES, so the outcome depends
                // on DataType's declaration order; any other ordinal keeps the current value.
                int ordinal = viewModel.dataType.ordinal();
                if (ordinal == 0) {
                    viewModel.dataType = DataType.INCOME;
                } else if (ordinal == 1) {
                    viewModel.dataType = DataType.EXPENSES;
                }
                DataType cycleMode = viewModel.dataType;
                ReportsBinding reportsBinding = (ReportsBinding) dashboardBinding;
                // This is the same manual binding update as the bar filter branch, using
                // sortOrder, dirty bit 256 and b(22). Unlike that branch, the pie chart and its
                // details are redrawn afterward.
                reportsBinding.sortOrder = cycleMode;
                synchronized (reportsBinding) {
                    reportsBinding.dirtyFlags |= 256;
                }
                reportsBinding.b(22);
                reportsBinding.m();
                reportsFragment.updatePieChart();
                reportsFragment.updatePieDetails();
                break;
            }
            case 14: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                // Selects the SUBSCRIPTIONS tab with the same already-selected check as the other
                // list tabs.
                if (reportsFragment.getViewModel().listTab != ListTab.SUBSCRIPTIONS) {
                    reportsFragment.getViewModel().listTab = ListTab.SUBSCRIPTIONS;
                    reportsFragment.updatePieChart();
                    reportsFragment.updatePieDetails();
                }
                break;
            }
            case 15: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                if (reportsFragment.getViewModel().listTab != ListTab.PAYMENT_METHODS) {
                    reportsFragment.getViewModel().listTab = ListTab.PAYMENT_METHODS;
                    reportsFragment.updatePieChart();
                    reportsFragment.updatePieDetails();
                }
                break;
            }
            // Reached for 16 and for any other index outside 0 to 15.
            default: {
                kotlin.reflect.KProperty[] properties = ReportsFragment.delegatedProperties;
                i9.c_2.r(reportsFragment, "this$0");
                if (reportsFragment.getViewModel().listTab != ListTab.LABELS) {
                    reportsFragment.getViewModel().listTab = ListTab.LABELS;
                    reportsFragment.updatePieChart();
                    reportsFragment.updatePieDetails();
                }
                break;
            }
        }
    }
}
