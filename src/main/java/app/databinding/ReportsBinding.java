/*
 * Keeps the reports screen's views in step with 23 bound values. Each setter stores its value,
 * sets that value's bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags, works out extra bits from the chart type, the pie filter, the page index and
 * the item count, and updates only the views whose masks match. Views are looked up once, through
 * VIEW_ID_MAP and fixed array indices, and handed to SubscriptionDashboardBinding's constructor;
 * eight more are kept in this class's own fields. Bit 0x10000000, set by invalidateAll, is in
 * every update mask, so the constructor's call to it refreshes every view on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.reports.BarFilterMode;
import app.reports.ChartType;
import app.reports.DataType;
import app.reports.ReportsCallback;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;

/**
 * Within this class, dirtyFlags is only read or written inside synchronized blocks, so setters
 * called during a pass are never lost.
 */
public final class ReportsBinding extends SubscriptionDashboardBinding {
  /**
   * Maps layout view IDs to slots 32 through 143 of the bindings array. Slots 0 to 31, which the
   * constructor also reads, have no entry here.
   */
  public static final SparseIntArray VIEW_ID_MAP;

  public final TextView barFilterText;

  public final TextView dateText;

  public final LinearLayout expensesLayout;

  public final TextView periodText;

  public final TextView pieFilterText;

  public final HorizontalScrollView scrollView2;

  public final TextView summaryText;

  public final TextView totalText;

  /**
   * Bit set of pending changes. Bits up to 0x10000000 are set by setters or by invalidateAll;
   * higher bits exist only in the local copy inside executeBindings. The starting value -1 is
   * replaced by invalidateAll before the constructor returns.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.reports_toolbar, 32);
    VIEW_ID_MAP.put(R.id.reports_toolbar_total_selector, 33);
    VIEW_ID_MAP.put(R.id.reports_scroll, 34);
    VIEW_ID_MAP.put(R.id.reports_bar_selector, 35);
    VIEW_ID_MAP.put(R.id.reports_bar_selector_layout, 36);
    VIEW_ID_MAP.put(R.id.reports_pie_selector, 37);
    VIEW_ID_MAP.put(R.id.reports_pie_selector_layout, 38);
    VIEW_ID_MAP.put(R.id.reports_stats_selector, 39);
    VIEW_ID_MAP.put(R.id.reports_stats_selector_layout, 40);
    VIEW_ID_MAP.put(R.id.reports_bar_chart_period_layout, 41);
    VIEW_ID_MAP.put(R.id.reports_bar_chart, 42);
    VIEW_ID_MAP.put(R.id.reports_bar_chart_legend, 43);
    VIEW_ID_MAP.put(R.id.reports_pie_chart, 44);
    VIEW_ID_MAP.put(R.id.reports_pie_chart_legend, 45);
    VIEW_ID_MAP.put(R.id.reports_stats_background_top, 46);
    VIEW_ID_MAP.put(R.id.reports_stats_background_bottom, 47);
    VIEW_ID_MAP.put(R.id.reports_stats_navigate_back, 48);
    VIEW_ID_MAP.put(R.id.reports_stats_icon_card, 49);
    VIEW_ID_MAP.put(R.id.reports_stats_icon, 50);
    VIEW_ID_MAP.put(R.id.reports_stats_navigate_forward, 51);
    VIEW_ID_MAP.put(R.id.reports_stats_name, 52);
    VIEW_ID_MAP.put(R.id.reports_stats_region, 53);
    VIEW_ID_MAP.put(R.id.reports_stats_plan, 54);
    VIEW_ID_MAP.put(R.id.reports_stats_no_entries, 55);
    VIEW_ID_MAP.put(R.id.reports_stats_no_entries_text, 56);
    VIEW_ID_MAP.put(R.id.reports_stats_card, 57);
    VIEW_ID_MAP.put(R.id.reports_stats_type, 58);
    VIEW_ID_MAP.put(R.id.reports_stats_type_icon, 59);
    VIEW_ID_MAP.put(R.id.reports_stats_type_title, 60);
    VIEW_ID_MAP.put(R.id.reports_stats_type_value, 61);
    VIEW_ID_MAP.put(R.id.reports_stats_type_bottom_bar, 62);
    VIEW_ID_MAP.put(R.id.reports_stats_price, 63);
    VIEW_ID_MAP.put(R.id.reports_stats_price_icon, 64);
    VIEW_ID_MAP.put(R.id.reports_stats_price_selector, 65);
    VIEW_ID_MAP.put(R.id.reports_stats_price_selector_title, 66);
    VIEW_ID_MAP.put(R.id.reports_stats_price_selector_icon, 67);
    VIEW_ID_MAP.put(R.id.reports_stats_price_value, 68);
    VIEW_ID_MAP.put(R.id.reports_stats_price_cycle, 69);
    VIEW_ID_MAP.put(R.id.reports_stats_price_bottom_bar, 70);
    VIEW_ID_MAP.put(R.id.reports_stats_start, 71);
    VIEW_ID_MAP.put(R.id.reports_stats_start_icon, 72);
    VIEW_ID_MAP.put(R.id.reports_stats_start_title, 73);
    VIEW_ID_MAP.put(R.id.reports_stats_start_value, 74);
    VIEW_ID_MAP.put(R.id.reports_stats_start_bottom_bar, 75);
    VIEW_ID_MAP.put(R.id.reports_stats_status, 76);
    VIEW_ID_MAP.put(R.id.reports_stats_status_icon, 77);
    VIEW_ID_MAP.put(R.id.reports_stats_status_title, 78);
    VIEW_ID_MAP.put(R.id.reports_stats_status_color_card, 79);
    VIEW_ID_MAP.put(R.id.reports_stats_status_color, 80);
    VIEW_ID_MAP.put(R.id.reports_stats_status_value, 81);
    VIEW_ID_MAP.put(R.id.reports_stats_status_bottom_bar, 82);
    VIEW_ID_MAP.put(R.id.reports_stats_days, 83);
    VIEW_ID_MAP.put(R.id.reports_stats_days_icon, 84);
    VIEW_ID_MAP.put(R.id.reports_stats_days_title, 85);
    VIEW_ID_MAP.put(R.id.reports_stats_days_value, 86);
    VIEW_ID_MAP.put(R.id.reports_stats_days_bottom_bar, 87);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_payments, 88);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_payments_icon, 89);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_payments_title, 90);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_payments_value, 91);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_payments_bottom_bar, 92);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount, 93);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount_icon, 94);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount_title, 95);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount_value, 96);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount_converted_value, 97);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount_barrier, 98);
    VIEW_ID_MAP.put(R.id.reports_stats_paid_amount_bottom_bar, 99);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_payments, 100);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_payments_icon, 101);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_payments_title, 102);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_payments_value, 103);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_payments_bottom_bar, 104);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount, 105);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount_icon, 106);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount_title, 107);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount_value, 108);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount_converted_value, 109);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount_barrier, 110);
    VIEW_ID_MAP.put(R.id.reports_stats_pending_amount_bottom_bar, 111);
    VIEW_ID_MAP.put(R.id.reports_stats_cancellation, 112);
    VIEW_ID_MAP.put(R.id.reports_stats_cancellation_icon, 113);
    VIEW_ID_MAP.put(R.id.reports_stats_cancellation_title, 114);
    VIEW_ID_MAP.put(R.id.reports_stats_cancellation_value, 115);
    VIEW_ID_MAP.put(R.id.reports_stats_cancellation_bottom_bar, 116);
    VIEW_ID_MAP.put(R.id.reports_stats_end, 117);
    VIEW_ID_MAP.put(R.id.reports_stats_end_icon, 118);
    VIEW_ID_MAP.put(R.id.reports_stats_end_title, 119);
    VIEW_ID_MAP.put(R.id.reports_stats_end_value, 120);
    VIEW_ID_MAP.put(R.id.reports_chips_pie_chart, 121);
    VIEW_ID_MAP.put(R.id.reports_chips_pie_chart_subscriptions, 122);
    VIEW_ID_MAP.put(R.id.reports_chips_pie_chart_payment_methods, 123);
    VIEW_ID_MAP.put(R.id.reports_chips_pie_chart_labels, 124);
    VIEW_ID_MAP.put(R.id.reports_chips_pie_chart_regions, 125);
    VIEW_ID_MAP.put(R.id.reports_chips_pie_chart_currencies, 126);
    VIEW_ID_MAP.put(R.id.reports_summary_date_icon, 127);
    VIEW_ID_MAP.put(R.id.reports_summary_date_text, 128);
    VIEW_ID_MAP.put(R.id.reports_summary_date_filter_text, 129);
    VIEW_ID_MAP.put(R.id.reports_summary_expenses, 130);
    VIEW_ID_MAP.put(R.id.reports_summary_expenses_icon, 131);
    VIEW_ID_MAP.put(R.id.reports_summary_expenses_name, 132);
    VIEW_ID_MAP.put(R.id.reports_summary_expenses_bottom_bar, 133);
    VIEW_ID_MAP.put(R.id.reports_summary_income, 134);
    VIEW_ID_MAP.put(R.id.reports_summary_income_icon, 135);
    VIEW_ID_MAP.put(R.id.reports_summary_income_name, 136);
    VIEW_ID_MAP.put(R.id.reports_summary_income_bottom_bar, 137);
    VIEW_ID_MAP.put(R.id.reports_summary_balance, 138);
    VIEW_ID_MAP.put(R.id.reports_summary_balance_icon, 139);
    VIEW_ID_MAP.put(R.id.reports_summary_balance_name, 140);
    VIEW_ID_MAP.put(R.id.reports_details_icon, 141);
    VIEW_ID_MAP.put(R.id.reports_details_name, 142);
    VIEW_ID_MAP.put(R.id.reports_details_icon_more, 143);
  }

  public ReportsBinding(final View root) {
    // 144 is one more than the highest slot, 143, that the private constructor reads from the
    // resulting array.
    this(root, androidx.databinding.p_2.j(root, 144, null, VIEW_ID_MAP));
  }

  // The mapped views have to be looked up before the superclass constructor runs.
  private ReportsBinding(final View root, final Object[] bindings) {
    // The slot numbers are positional: each cast must match the view type at that index and the
    // parameter order of the superclass constructor, so reordering either side will throw a
    // ClassCastException or wire the wrong view.
    super(null, root, (BarChart) bindings[42], (LinearLayout) bindings[3], (TextView) bindings[5],
        (LinearLayout) bindings[12], (LinearLayout) bindings[6], (ConstraintLayout) bindings[2],
        (LinearLayout) bindings[8], (CardView) bindings[35], (LinearLayout) bindings[36],
        (ChipGroup) bindings[19], (HorizontalScrollView) bindings[18], (ConstraintLayout) bindings[17],
        (Chip) bindings[126], (Chip) bindings[124], (Chip) bindings[123], (Chip) bindings[125],
        (Chip) bindings[122], (CoordinatorLayout) bindings[0], (CardView) bindings[31],
        (PieChart) bindings[44], (LinearLayout) bindings[14], (RecyclerView) bindings[30],
        (CardView) bindings[28], (TextView) bindings[29], (ConstraintLayout) bindings[10],
        (FlexboxLayout) bindings[45], (CardView) bindings[37], (LinearLayout) bindings[38],
        (NestedScrollView) bindings[34], (ConstraintLayout) bindings[112], (TextView) bindings[114],
        (TextView) bindings[115], (CardView) bindings[57], (ConstraintLayout) bindings[83],
        (TextView) bindings[85], (TextView) bindings[86], (ConstraintLayout) bindings[117],
        (TextView) bindings[119], (TextView) bindings[120], (ImageView) bindings[50],
        (MaterialCardView) bindings[49], (ConstraintLayout) bindings[16], (TextView) bindings[52],
        (LinearLayout) bindings[48], (LinearLayout) bindings[51], (CardView) bindings[55],
        (TextView) bindings[97], (TextView) bindings[95], (TextView) bindings[96], (TextView) bindings[90],
        (TextView) bindings[91], (TextView) bindings[109], (TextView) bindings[107], (TextView) bindings[108],
        (TextView) bindings[102], (TextView) bindings[103], (TextView) bindings[54], (TextView) bindings[69],
        (CardView) bindings[65], (ImageView) bindings[67], (TextView) bindings[66], (TextView) bindings[68],
        (ImageView) bindings[53], (CardView) bindings[39], (LinearLayout) bindings[40],
        (ConstraintLayout) bindings[71], (TextView) bindings[73], (TextView) bindings[74],
        (ImageView) bindings[80], (TextView) bindings[78], (TextView) bindings[81], (TextView) bindings[60],
        (TextView) bindings[61], (TextView) bindings[27], (TextView) bindings[140], (CardView) bindings[22],
        (CardView) bindings[21], (TextView) bindings[129], (TextView) bindings[128], (TextView) bindings[24],
        (TextView) bindings[23], (TextView) bindings[132], (TextView) bindings[26], (TextView) bindings[25],
        (TextView) bindings[136], (MaterialToolbar) bindings[32], (LinearLayout) bindings[33]);
    // The eight views that only this class updates are kept in its own final fields, and each has
    // its tag cleared just as the superclass views below do.
    this.totalText = (TextView) bindings[1];
    this.totalText.setTag(null);
    this.expensesLayout = (LinearLayout) bindings[11];
    this.expensesLayout.setTag(null);
    this.barFilterText = (TextView) bindings[13];
    this.barFilterText.setTag(null);
    this.pieFilterText = (TextView) bindings[15];
    this.pieFilterText.setTag(null);
    this.scrollView2 = (HorizontalScrollView) bindings[20];
    this.scrollView2.setTag(null);
    this.dateText = (TextView) bindings[4];
    this.dateText.setTag(null);
    this.periodText = (TextView) bindings[7];
    this.periodText.setTag(null);
    this.summaryText = (TextView) bindings[9];
    this.summaryText.setTag(null);
    this.headerLayout.setTag(null);
    this.headerTitle.setTag(null);
    this.summaryLayout.setTag(null);
    this.detailsLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.periodChipGroup.setTag(null);
    this.chipScroll.setTag(null);
    this.chartLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.chartCard.setTag(null);
    this.listLayout.setTag(null);
    this.subscriptionList.setTag(null);
    this.listCard.setTag(null);
    this.emptyText.setTag(null);
    this.emptyLayout.setTag(null);
    this.alertLayout.setTag(null);
    this.noteHint.setTag(null);
    this.historyCard.setTag(null);
    this.reportCard.setTag(null);
    this.reportAmount.setTag(null);
    this.reportStatus.setTag(null);
    this.reportFooter.setTag(null);
    this.reportLink.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so it can be looked up from
    // the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets only the all-views bit; because every update mask includes it, the first
    // executeBindings pass writes every bound view.
    invalidateAll();
  }

  // Each dirty bit marks a changed variable or a derived expression; derived bits are
  // added to the local copy so that only the affected views are refreshed.
  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed under the lock, and then the rest of the pass runs without
    // holding it. A setter that runs meanwhile sets its bit again, so its change is picked up on
    // the next pass rather than dropped.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Fields are read once into locals so the whole pass works on a single set of values even if a
    // setter changes a field partway through.
    Map yearlyTotals = this.yearlyTotals;
    int itemCount = this.itemCount;
    int selectedFilter = this.selectedFilter;
    String searchQuery = this.searchQuery;
    int selectedTab = this.selectedTab;
    ReportsCallback dateRange = this.dateRange;
    boolean isPremium = this.premium;
    DataType sortOrder = this.sortOrder;
    String currencyCode = this.currencyCode;
    Currency stats = this.stats;
    Map labelMap = this.labelMap;
    boolean isLoading = this.loading;
    boolean showChart = this.showChart;
    double averageAmount = this.averageAmount;
    Map currencyRates = this.currencyRates;
    double monthlyTotal = this.monthlyTotal;
    Map chartData = this.chartData;
    String subtitle = this.subtitle;
    int pageIndex = this.pageIndex;
    ChartType billingCycle = this.billingCycle;
    BarFilterMode barFilterMode = this.reminder;
    double totalSpent = this.totalSpent;
    Map monthlyTotals = this.monthlyTotals;
    RecurrenceInterval subscription = this.subscription;
    Map categoryTotals = this.categoryTotals;
    String title = this.title;
    // The mask covers itemCount (0x4), the pie filter bit 0x100, pageIndex (0x80000) and the
    // all-views bit. expensesMode records whether sortOrder is EXPENSES, and it sets one of two
    // bit pairs that the page-index tests further down check.
    long pieModeFlags = dirtyFlags & 0x10080104L;
    int expensesMode;
    if (pieModeFlags != 0L) {
      if (sortOrder == DataType.EXPENSES) {
        expensesMode = 1;
      } else {
        expensesMode = 0;
      }
      if (pieModeFlags != 0L) {
        if (expensesMode != 0) {
          dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x800000000L | 0x200000000000L;
        }
      }
      // At this point the PIE bits 0x20000000000 and 0x20000000000000 can only already be set if
      // they came in with the flags. The block starting at the 0x20020000000000 test repeats these
      // checks once the chart type has been worked out.
      if ((dirtyFlags & 0x20000000000L) != 0L) {
        if (expensesMode != 0) {
          dirtyFlags |= 0x4000000000L;
        } else {
          dirtyFlags |= 0x2000000000L;
        }
      }
      if ((dirtyFlags & 0x20000000000000L) != 0L) {
        if (expensesMode != 0) {
          dirtyFlags |= 0x4000000000000L;
        } else {
          dirtyFlags |= 0x2000000000000L;
        }
      }
    } else {
      expensesMode = 0;
    }
    boolean notLoading;
    // notLoading is only computed, and only used by footerLayout, when loading (0x1000) or the
    // all-views bit changed; otherwise it stays false and the footer is not touched.
    if ((dirtyFlags & 0x10001000L) != 0L) {
      notLoading = !isLoading;
    } else {
      notLoading = false;
    }
    // The mask adds billingCycle (0x100000) to the pie-mode bits. isStats, notStats and notBar are
    // only computed when billingCycle itself or the all-views bit changed, and they are used only
    // under that same mask.
    long chartTypeFlags = dirtyFlags & 0x10180104L;
    boolean notPie;
    boolean notBar;
    boolean notStats;
    boolean isStats;
    if (chartTypeFlags != 0L) {
      if ((dirtyFlags & 0x10100000L) != 0L) {
        isStats = billingCycle == ChartType.STATS;
        notStats = billingCycle != ChartType.STATS;
        notBar = billingCycle != ChartType.BAR;
      } else {
        notBar = false;
        isStats = false;
        notStats = false;
      }
      if (billingCycle != ChartType.PIE) {
        notPie = true;
      } else {
        notPie = false;
      }
      // If the chart is not PIE, bits 0x40000000000 and 0x40000000000000 are set; if it is PIE,
      // bits 0x20000000000 and 0x20000000000000 are set. Only the PIE pair leads to the
      // sortOrder-based page tests that follow.
      if (chartTypeFlags != 0L) {
        if (notPie) {
          dirtyFlags = dirtyFlags | 0x40000000000L | 0x40000000000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x20000000000L | 0x20000000000000L;
        }
      }
    } else {
      notBar = false;
      notPie = false;
      isStats = false;
      notStats = false;
    }
    // This re-runs the expenses checks now that the PIE bits may be set. For example, with PIE,
    // EXPENSES and the all-views bit, this adds 0x4000000000 and 0x4000000000000 on top of
    // 0x1000000000 and 0x400000000000.
    if ((dirtyFlags & 0x20020000000000L) != 0L) {
      if (sortOrder == DataType.EXPENSES) {
        expensesMode = 1;
      } else {
        expensesMode = 0;
      }
      if ((dirtyFlags & 0x10080104L) != 0L) {
        if (expensesMode != 0) {
          dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x800000000L | 0x200000000000L;
        }
      }
      if ((dirtyFlags & 0x20000000000L) != 0L) {
        if (expensesMode != 0) {
          dirtyFlags |= 0x4000000000L;
        } else {
          dirtyFlags |= 0x2000000000L;
        }
      }
      if ((dirtyFlags & 0x20000000000000L) != 0L) {
        if (expensesMode != 0) {
          dirtyFlags |= 0x4000000000000L;
        } else {
          dirtyFlags |= 0x2000000000000L;
        }
      }
    }
    int expensesZero;
    int expensesPositive;
    int expensesNonZero;
    int expensesBelowOne;
    // Each page-index test counts only when its derived bit is set. For example, with PIE,
    // EXPENSES and pageIndex 0, expensesZero and expensesBelowOne become 1, while expensesPositive
    // and expensesNonZero stay 0.
    if ((dirtyFlags & 0x4405000000000L) != 0L) {
      if ((dirtyFlags & 0x1000000000L) != 0L && pageIndex == 0) {
        expensesZero = 1;
      } else {
        expensesZero = 0;
      }
      if ((dirtyFlags & 0x4000000000000L) != 0L && pageIndex > 0) {
        expensesPositive = 1;
      } else {
        expensesPositive = 0;
      }
      if ((dirtyFlags & 0x400000000000L) != 0L && pageIndex != 0) {
        expensesNonZero = 1;
      } else {
        expensesNonZero = 0;
      }
      if ((dirtyFlags & 0x4000000000L) != 0L && pageIndex < 1) {
        expensesBelowOne = 1;
      } else {
        expensesBelowOne = 0;
      }
    } else {
      expensesBelowOne = 0;
      expensesZero = 0;
      expensesPositive = 0;
      expensesNonZero = 0;
    }
    // Outside expenses mode, the zero and non-zero results are cleared. The outcome then picks one
    // of two bits each (0x40000000 or 0x20000000, and 0x100000000000000 or 0x80000000000000), and
    // those bits decide whether the income tests run.
    long expensesFlags = dirtyFlags & 0x10080104L;
    if (expensesFlags != 0L) {
      if (expensesMode == 0) {
        expensesZero = 0;
      }
      if (expensesMode == 0) {
        expensesNonZero = 0;
      }
      if (expensesFlags != 0L) {
        if (expensesZero != 0) {
          dirtyFlags |= 0x40000000L;
        } else {
          dirtyFlags |= 0x20000000L;
        }
      }
      if ((dirtyFlags & 0x10080104L) != 0L) {
        if (expensesNonZero != 0) {
          dirtyFlags |= 0x100000000000000L;
        } else {
          dirtyFlags |= 0x80000000000000L;
        }
      }
    } else {
      expensesZero = 0;
      expensesNonZero = 0;
    }
    // The below-one and positive results survive only for a PIE chart in expenses mode.
    if ((dirtyFlags & 0x20000000000L) == 0L || expensesMode == 0) {
      expensesBelowOne = 0;
    }
    if ((dirtyFlags & 0x20000000000000L) == 0L || expensesMode == 0) {
      expensesPositive = 0;
    }
    // For any chart other than PIE, both results are forced to 1. With the inputs above, that
    // makes both hideExpensesLayout and hideEmptyLayout true, whatever the page or item count.
    long visibilityFlags = dirtyFlags & 0x10180104L;
    if (visibilityFlags != 0L) {
      if (notPie) {
        expensesBelowOne = 1;
      }
      if (notPie) {
        expensesPositive = 1;
      }
      if (visibilityFlags != 0L) {
        if (expensesBelowOne != 0) {
          dirtyFlags |= 0x10000000000L;
        } else {
          dirtyFlags |= 0x8000000000L;
        }
      }
      if ((dirtyFlags & 0x10180104L) != 0L) {
        if (expensesPositive != 0) {
          dirtyFlags |= 0x10000000000000L;
        } else {
          dirtyFlags |= 0x8000000000000L;
        }
      }
    } else {
      expensesBelowOne = 0;
      expensesPositive = 0;
    }
    int incomeMode;
    // incomeMode is worked out only when an expenses result came out 0 (bits 0x8000000000,
    // 0x8000000000000, 0x80000000000000, 0x20000000). Each such bit then chooses the bit that lets
    // the matching itemCount test run.
    if ((dirtyFlags & 0x88008020000000L) != 0L) {
      if (sortOrder == DataType.INCOME) {
        incomeMode = 1;
      } else {
        incomeMode = 0;
      }
      if ((dirtyFlags & 0x8000000000L) != 0L) {
        if (incomeMode != 0) {
          dirtyFlags |= 0x100000000L;
        } else {
          dirtyFlags |= 0x80000000L;
        }
      }
      if ((dirtyFlags & 0x8000000000000L) != 0L) {
        // The large decimal constants are single bits: 0x400000000 or 0x200000000 here, then
        // 0x100000000000 or 0x80000000000, then 0x1000000000000 or 0x800000000000.
        dirtyFlags |= incomeMode != 0 ? 17179869184L : 8589934592L;
      }
      if ((dirtyFlags & 0x80000000000000L) != 0L) {
        dirtyFlags |= incomeMode != 0 ? 17592186044416L : 8796093022208L;
      }
      if ((dirtyFlags & 0x20000000L) != 0L) {
        dirtyFlags |= incomeMode != 0 ? 281474976710656L : 140737488355328L;
      }
    } else {
      incomeMode = 0;
    }
    boolean incomeBelowOne;
    boolean incomeZero;
    boolean incomeNonZero;
    boolean incomePositive;
    // The itemCount tests mirror the pageIndex ones: below one, zero, non-zero and positive. Each
    // counts only when incomeMode picked its bit.
    if ((dirtyFlags & 0x1100500000000L) != 0L) {
      incomeBelowOne = (dirtyFlags & 0x100000000L) != 0L && itemCount < 1;
      incomeZero = (dirtyFlags & 0x1000000000000L) != 0L && itemCount == 0;
      incomeNonZero = (dirtyFlags & 0x100000000000L) != 0L && itemCount != 0;
      if ((dirtyFlags & 0x400000000L) != 0L && itemCount > 0) {
        incomePositive = true;
      } else {
        incomePositive = false;
      }
    } else {
      incomePositive = false;
      incomeBelowOne = false;
      incomeNonZero = false;
      incomeZero = false;
    }
    // Each income result is kept only if its expenses counterpart came out 0 and sortOrder is
    // INCOME, so an expenses result always takes precedence.
    if ((dirtyFlags & 0x8000000000L) == 0L || incomeMode == 0) {
      incomeBelowOne = false;
    }
    if ((dirtyFlags & 0x8000000000000L) == 0L || incomeMode == 0) {
      incomePositive = false;
    }
    if ((dirtyFlags & 0x80000000000000L) == 0L || incomeMode == 0) {
      incomeNonZero = false;
    }
    if ((dirtyFlags & 0x20000000L) == 0L || incomeMode == 0) {
      incomeZero = false;
    }
    long listFlags = dirtyFlags & 0x10080104L;
    boolean hideEmptyText;
    boolean hideList;
    if (listFlags != 0L) {
      // Worked case: PIE, EXPENSES, pageIndex 0 gives hideList true from expensesZero, and
      // hideEmptyText false, because expensesNonZero is 0 and the income branch never set its bit.
      hideEmptyText = expensesNonZero != 0 ? true : incomeNonZero;
      hideList = expensesZero != 0 ? true : incomeZero;
    } else {
      hideList = false;
      hideEmptyText = false;
    }
    long summaryFlags = dirtyFlags & 0x10180104L;
    boolean hideExpensesLayout;
    boolean hideEmptyLayout;
    if (summaryFlags != 0L) {
      // Worked case, continued: the same inputs give hideEmptyLayout true from expensesBelowOne,
      // and hideExpensesLayout false.
      hideExpensesLayout = expensesPositive != 0 ? true : incomePositive;
      hideEmptyLayout = expensesBelowOne != 0 ? true : incomeBelowOne;
    } else {
      hideExpensesLayout = false;
      hideEmptyLayout = false;
    }
    // Triggered by subscription (0x1000000) or the all-views bit.
    if ((dirtyFlags & 0x11000000L) != 0L) {
      ViewBindingsKt.setBillingPeriodTotal(totalText, subscription);
    }
    if (summaryFlags != 0L) {
      ViewBindingsKt.setGone(expensesLayout, hideExpensesLayout);
      ViewBindingsKt.setGone(emptyLayout, hideEmptyLayout);
    }
    // Triggered by bit 0x200000, which governs barFilterMode, read from the reminder field.
    // Ordinals 0 to 5 select a string resource, and any other ordinal leaves the text empty.
    if ((dirtyFlags & 0x10200000L) != 0L) {
      TextView view = barFilterText;
      i9.c_2.r(view, "<this>");
      i9.c_2.r(barFilterMode, "barChartFilterMode");
      int ordinal = barFilterMode.ordinal();
      view.setText(ordinal != 0
          ? ordinal != 1
          ? ordinal != 2
          ? ordinal != 3
          ? ordinal != 4
          ? ordinal != 5 ? "" : view.getResources().getString(R.string.REPORTS_FILTER_CURRENCIES)
          : view.getResources().getString(R.string.REPORTS_FILTER_REGIONS)
          : view.getResources().getString(R.string.REPORTS_FILTER_LABELS)
          : view.getResources().getString(R.string.REPORTS_FILTER_PAYMENT_METHODS)
          : view.getResources().getString(R.string.REPORTS_FILTER_INCOME)
          : view.getResources().getString(R.string.REPORTS_FILTER_EXPENSES));
    }
    // Only ordinals 0 and 1 of sortOrder have text; any other ordinal sets an empty string.
    if ((dirtyFlags & 0x10000100L) != 0L) {
      TextView view = pieFilterText;
      i9.c_2.r(view, "<this>");
      i9.c_2.r(sortOrder, "pieChartFilterMode");
      int ordinal = sortOrder.ordinal();
      view.setText(ordinal != 0
          ? ordinal != 1 ? "" : view.getResources().getString(R.string.REPORTS_FILTER_INCOME)
          : view.getResources().getString(R.string.REPORTS_FILTER_EXPENSES));
    }
    // Runs only for a billingCycle change or a full refresh, matching the mask under which notBar,
    // isStats and notStats were computed.
    if ((dirtyFlags & 0x10100000L) != 0L) {
      ViewBindingsKt.setGone(scrollView2, notPie);
      ViewBindingsKt.setGone(summaryLayout, notBar);
      ViewBindingsKt.setGone(contentLayout, notBar);
      ViewBindingsKt.setGone(chipScroll, notBar);
      ViewBindingsKt.setGone(chartLayout, isStats);
      ViewBindingsKt.setGone(chartCard, notBar);
      ViewBindingsKt.setGone(listLayout, notPie);
      ViewBindingsKt.setGone(listCard, notPie);
      ViewBindingsKt.setGone(alertLayout, notStats);
      ViewBindingsKt.setGone(historyCard, notBar);
      ViewBindingsKt.setGone(reportCard, notBar);
    }
    // dateText shows the title field, which setSearchQuery writes; summaryText below shows the
    // searchQuery field, which setTitle writes.
    if ((0x18000000L & dirtyFlags) != 0L) {
      u0.c_2.b(dateText, title);
    }
    if ((0x10040000L & dirtyFlags) != 0L) {
      u0.c_2.b(periodText, subtitle);
    }
    if ((0x10000010L & dirtyFlags) != 0L) {
      u0.c_2.b(summaryText, searchQuery);
    }
    // headerLayout receives the showChart field, which setPremium writes, and detailsLayout
    // receives the premium field, which setShowChart writes.
    if ((0x10002000L & dirtyFlags) != 0L) {
      ViewBindingsKt.setGone(headerLayout, showChart);
    }
    if ((0x10000200L & dirtyFlags) != 0L) {
      u0.c_2.b(headerTitle, currencyCode);
    }
    if ((0x10000080L & dirtyFlags) != 0L) {
      ViewBindingsKt.setGone(detailsLayout, isPremium);
    }
    if ((dirtyFlags & 0x10001000L) != 0L) {
      ViewBindingsKt.setGone(footerLayout, notLoading);
    }
    // Refreshes the chips when barFilterMode or any of the maps or dateRange change. The mask
    // covers 0x1, 0x40, 0x800, 0x8000, 0x20000, 0x200000, 0x800000 and 0x2000000.
    if ((0x12a28841L & dirtyFlags) != 0L) {
      ViewBindingsKt.populateFilterChips(periodChipGroup, barFilterMode, categoryTotals, currencyRates, monthlyTotals, yearlyTotals, labelMap, chartData, dateRange);
    }
    if (listFlags != 0L) {
      ViewBindingsKt.setGone(subscriptionList, hideList);
      ViewBindingsKt.setGone(emptyText, hideEmptyText);
    }
    // Each amount view is also refreshed when stats (0x400) changes, since every one of them is
    // formatted with it.
    if ((0x10010400L & dirtyFlags) != 0L) {
      ViewBindingsKt.setCurrencyAmount(noteHint, monthlyTotal, stats);
    }
    if ((0x10004400L & dirtyFlags) != 0L) {
      ViewBindingsKt.setPlainAmount(reportAmount, averageAmount, stats);
    }
    if ((0x10000020L & dirtyFlags) != 0L) {
      TextView statusView = reportStatus;
      i9.c_2.r(statusView, "<this>");
      // selectedTab is both the plural quantity and the text inserted into the string; for
      // example, 3 selects the plural form for 3 and fills in "3".
      statusView.setText(statusView.getResources().getQuantityString(R.plurals.BINDING_TOTAL_EXPENSES, selectedTab, String.valueOf(selectedTab)));
    }
    if ((0x10400400L & dirtyFlags) != 0L) {
      ViewBindingsKt.setPlainAmount(reportFooter, totalSpent, stats);
    }
    if ((dirtyFlags & 0x10000008L) != 0L) {
      TextView linkView = reportLink;
      i9.c_2.r(linkView, "<this>");
      // Same pattern as reportStatus, with selectedFilter as the quantity and its decimal text as
      // the argument.
      linkView.setText(linkView.getResources().getQuantityString(R.plurals.BINDING_TOTAL_INCOMES, selectedFilter, String.valueOf(selectedFilter)));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True whenever any bit, including the initial -1, is still waiting to be handled by
      // executeBindings.
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Plain assignment rather than OR: any pending bits are dropped, which loses nothing,
      // because the all-views bit is in every view's update mask.
      dirtyFlags = 0x10000000L;
    }
    requestRebind();
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // Always returns false, so no observed field change leads to a rebind through this path.
    return false;
  }

  @Override
  public final void setSubscription(RecurrenceInterval subscription) {
    // Every setter follows this order: store the field, set its bit under the lock, then request a
    // rebind, so that the pass that follows sees both the value and the bit.
    this.subscription = subscription;
    synchronized (this) {
      dirtyFlags |= 0x1000000L;
    }
    requestRebind();
  }

  @Override
  public final void setStats(Currency stats) {
    this.stats = stats;
    synchronized (this) {
      dirtyFlags |= 0x400L;
    }
    requestRebind();
  }

  @Override
  public final void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
    synchronized (this) {
      dirtyFlags |= 0x80000L;
    }
    requestRebind();
  }

  @Override
  public final void setItemCount(int itemCount) {
    this.itemCount = itemCount;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setCategoryTotals(Map categoryTotals) {
    this.categoryTotals = categoryTotals;
    synchronized (this) {
      dirtyFlags |= 0x2000000L;
    }
    requestRebind();
  }

  @Override
  public final void setCurrencyRates(Map currencyRates) {
    this.currencyRates = currencyRates;
    synchronized (this) {
      dirtyFlags |= 0x8000L;
    }
    requestRebind();
  }

  @Override
  public final void setLabelMap(Map labelMap) {
    this.labelMap = labelMap;
    synchronized (this) {
      dirtyFlags |= 0x800L;
    }
    requestRebind();
  }

  @Override
  public final void setChartData(Map chartData) {
    this.chartData = chartData;
    synchronized (this) {
      dirtyFlags |= 0x20000L;
    }
    requestRebind();
  }

  @Override
  public final void setMonthlyTotals(Map monthlyTotals) {
    this.monthlyTotals = monthlyTotals;
    synchronized (this) {
      dirtyFlags |= 0x800000L;
    }
    requestRebind();
  }

  @Override
  public final void setYearlyTotals(Map yearlyTotals) {
    this.yearlyTotals = yearlyTotals;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void setLoading(boolean isLoading) {
    this.loading = isLoading;
    synchronized (this) {
      dirtyFlags |= 0x1000L;
    }
    // Setters that also call notifyPropertyChanged pass a fixed property id; setters without the
    // call only schedule a rebind.
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setBillingCycle(ChartType billingCycle) {
    this.billingCycle = billingCycle;
    synchronized (this) {
      dirtyFlags |= 0x100000L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
    synchronized (this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public final void setShowChart(boolean showChart) {
    // Stored in premium. When it is true, detailsLayout is gone on the next pass (bit 0x80).
    this.premium = showChart;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

  @Override
  public final void setPremium(boolean isPremium) {
    // Writes the showChart field, which headerLayout's visibility reads under bit 0x2000.
    this.showChart = isPremium;
    synchronized (this) {
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    // Writes the searchQuery field, which summaryText shows under bit 0x10.
    this.searchQuery = title;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      dirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }

  @Override
  public final void setSearchQuery(String searchQuery) {
    // Writes the title field, which dateText shows under bit 0x8000000.
    this.title = searchQuery;
    synchronized (this) {
      dirtyFlags |= 0x8000000L;
    }
    notifyPropertyChanged(62);
    requestRebind();
  }

  @Override
  public final void setSelectedTab(int selectedTab) {
    this.selectedTab = selectedTab;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void setAverageAmount(double averageAmount) {
    // averageAmount feeds only reportAmount, and totalSpent and monthlyTotal below feed only
    // reportFooter and noteHint, each formatted together with stats.
    this.averageAmount = averageAmount;
    synchronized (this) {
      dirtyFlags |= 0x4000L;
    }
    requestRebind();
  }

  @Override
  public final void setTotalSpent(double totalSpent) {
    this.totalSpent = totalSpent;
    synchronized (this) {
      dirtyFlags |= 0x400000L;
    }
    requestRebind();
  }

  @Override
  public final void setMonthlyTotal(double monthlyTotal) {
    this.monthlyTotal = monthlyTotal;
    synchronized (this) {
      dirtyFlags |= 0x10000L;
    }
    requestRebind();
  }

  @Override
  public final void setSelectedFilter(int selectedFilter) {
    // selectedFilter is used only as the plural count for reportLink.
    this.selectedFilter = selectedFilter;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    requestRebind();
  }
}
