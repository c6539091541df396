/*
 * Declares the state and views of a subscription reports dashboard on top of p_2. It has 87 final
 * view references, fixed by one constructor, and 26 public mutable data fields describing what the
 * dashboard shows. Twenty-three of those fields have abstract setters, so how a new value reaches
 * the views is decided by a subclass. A direct write to a public field skips the setter and
 * whatever the subclass does in it. Nothing in the class reads a data field or touches a view
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Abstract because all twenty-three setters are; a concrete subclass must implement every one
 * before it can be created.
 */
public abstract class SubscriptionDashboardBinding extends androidx.databinding.p_2 {
  /**
   * A single double, separate from the monthlyTotals map declared below.
   */
  public double monthlyTotal;

  /**
   * Starts at 0 like every int field here. Nothing in this class keeps it in step with the size of
   * any map or list.
   */
  public int itemCount;

  /**
   * Starts at 0, which is also a possible int value for a filter, so the default cannot be told
   * apart from an explicit choice of 0.
   */
  public int selectedFilter;

  /**
   * premium, loading and showChart start false until a setter or a direct write changes them.
   */
  public boolean premium;

  public String searchQuery;

  /**
   * The six maps are raw Map types, so no key or value type is enforced. Any objects can be
   * stored, and each read needs an unchecked cast.
   */
  public Map monthlyTotals;

  public Map yearlyTotals;

  public Map categoryTotals;

  public Map labelMap;

  public Map currencyRates;

  public Map chartData;

  /**
   * dateRange has no setter declared here, unlike the fields whose setters close this class. It
   * changes only by direct assignment.
   */
  public ReportsCallback dateRange;

  /**
   * The declared type is what each of these holds: a Currency in stats, a ChartType in
   * billingCycle, a DataType in sortOrder and a BarFilterMode in reminder.
   */
  public Currency stats;

  public ChartType billingCycle;

  /**
   * sortOrder and reminder have no setters either and change only by direct assignment.
   */
  public DataType sortOrder;

  public BarFilterMode reminder;

  /**
   * selectedTab and pageIndex are plain ints with no range check in this class.
   */
  public int selectedTab;

  public int pageIndex;

  /**
   * A plain String, separate from the Currency held in stats; nothing here ties one to the other.
   */
  public String currencyCode;

  public String title;

  public String subtitle;

  public boolean loading;

  public boolean showChart;

  public RecurrenceInterval subscription;

  /**
   * totalSpent and averageAmount are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
   * 0.30000000000000004.
   */
  public double totalSpent;

  public double averageAmount;

  @NonNull
  public final BarChart spendingBarChart;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ChipGroup periodChipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ConstraintLayout chartLayout;

  /**
   * The five chips arrive as adjacent Chip parameters in the order monthly, quarterly, yearly,
   * weekly, custom, so a swapped pair compiles and binds the wrong chip.
   */
  @NonNull
  public final Chip monthlyChip;

  @NonNull
  public final Chip quarterlyChip;

  @NonNull
  public final Chip yearlyChip;

  @NonNull
  public final Chip weeklyChip;

  @NonNull
  public final Chip customChip;

  /**
   * Passed as its own parameter, apart from _root; the constructor does not check whether the two
   * are the same view.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CardView chartCard;

  /**
   * The two charts are different charting classes, PieChart and BarChart, so the compiler keeps
   * their slots apart.
   */
  @NonNull
  public final PieChart categoryPieChart;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final CardView listCard;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final CardView tagsCard;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout reportsStatsCancellation;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final CardView totalCard;

  @NonNull
  public final ConstraintLayout reportsStatsDays;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final TextView averageValue;

  @NonNull
  public final ConstraintLayout reportsStatsEnd;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final TextView yearValue;

  @NonNull
  public final ImageView reportsStatsIcon;

  /**
   * The only MaterialCardView here. A plain CardView will not compile in its slot, but because
   * MaterialCardView extends CardView, it would compile in any CardView slot.
   */
  @NonNull
  public final MaterialCardView alertCard;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertText;

  /**
   * reportsStatsNavigateBack and reportsStatsNavigateForward are both LinearLayout and adjacent in
   * the constructor, so swapping them compiles and reverses the two directions.
   */
  @NonNull
  public final LinearLayout reportsStatsNavigateBack;

  @NonNull
  public final LinearLayout reportsStatsNavigateForward;

  @NonNull
  public final CardView dateCard;

  @NonNull
  public final TextView reportsStatsPaidAmountConvertedValue;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView reportsStatsPaidAmountValue;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView rangeValue;

  @NonNull
  public final TextView reportsStatsPendingAmountConvertedValue;

  @NonNull
  public final TextView rateValue;

  @NonNull
  public final TextView reportsStatsPendingAmountValue;

  @NonNull
  public final TextView feeValue;

  @NonNull
  public final TextView pendingPaymentsValue;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView reportsStatsPriceCycle;

  @NonNull
  public final CardView discountCard;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final ImageView reportsStatsRegion;

  @NonNull
  public final CardView remindCard;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final ConstraintLayout reportsStatsStart;

  @NonNull
  public final TextView remindTitle;

  @NonNull
  public final TextView remindDesc;

  @NonNull
  public final ImageView reportsStatsStatusColor;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView reportsStatsStatusValue;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView noteValue;

  @NonNull
  public final TextView noteHint;

  @NonNull
  public final TextView noteFooter;

  @NonNull
  public final CardView historyCard;

  @NonNull
  public final CardView reportCard;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final TextView reportAmount;

  @NonNull
  public final TextView reportStatus;

  @NonNull
  public final TextView reportNote;

  @NonNull
  public final TextView reportFooter;

  @NonNull
  public final TextView reportLink;

  @NonNull
  public final TextView reportAction;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Takes the binding component, the root and 87 views, in the same order as the field
   * declarations. Long runs of one type, such as the eight TextView parameters from reportTitle to
   * reportAction, let a shifted argument compile.
   */
  public SubscriptionDashboardBinding(Object _bindingComponent, View _root,
      BarChart spendingBarChart, LinearLayout headerLayout, TextView headerTitle,
      LinearLayout summaryLayout, LinearLayout detailsLayout, ConstraintLayout contentLayout,
      LinearLayout footerLayout, CardView summaryCard, LinearLayout filterLayout,
      ChipGroup periodChipGroup, HorizontalScrollView chipScroll, ConstraintLayout chartLayout,
      Chip monthlyChip, Chip quarterlyChip, Chip yearlyChip, Chip weeklyChip, Chip customChip,
      CoordinatorLayout rootLayout, CardView chartCard, PieChart categoryPieChart,
      LinearLayout listLayout, RecyclerView subscriptionList, CardView listCard,
      TextView emptyText, ConstraintLayout emptyLayout, FlexboxLayout tagsLayout, CardView tagsCard,
      LinearLayout bottomLayout, NestedScrollView scrollView, ConstraintLayout reportsStatsCancellation,
      TextView totalLabel, TextView totalValue, CardView totalCard, ConstraintLayout reportsStatsDays,
      TextView averageLabel, TextView averageValue, ConstraintLayout reportsStatsEnd,
      TextView yearLabel, TextView yearValue, ImageView reportsStatsIcon, MaterialCardView alertCard,
      ConstraintLayout alertLayout, TextView alertText, LinearLayout reportsStatsNavigateBack,
      LinearLayout reportsStatsNavigateForward, CardView dateCard, TextView reportsStatsPaidAmountConvertedValue, TextView dateEnd,
      TextView reportsStatsPaidAmountValue, TextView rangeLabel, TextView rangeValue, TextView reportsStatsPendingAmountConvertedValue,
      TextView rateValue, TextView reportsStatsPendingAmountValue, TextView feeValue, TextView pendingPaymentsValue,
      TextView taxValue, TextView reportsStatsPriceCycle, CardView discountCard, ImageView discountIcon,
      TextView discountText, TextView discountValue, ImageView reportsStatsRegion, CardView remindCard,
      LinearLayout remindLayout, ConstraintLayout reportsStatsStart, TextView remindTitle,
      TextView remindDesc, ImageView reportsStatsStatusColor, TextView shareLabel, TextView reportsStatsStatusValue,
      TextView noteLabel, TextView noteValue, TextView noteHint, TextView noteFooter,
      CardView historyCard, CardView reportCard, TextView reportTitle, TextView reportDate,
      TextView reportAmount, TextView reportStatus, TextView reportNote, TextView reportFooter,
      TextView reportLink, TextView reportAction, MaterialToolbar toolbar,
      LinearLayout toolbarLayout) {
    // p_2's constructor runs before any view field is assigned, so it sees none of them; the data
    // fields keep their defaults throughout.
    super(0, _root, _bindingComponent);
    // Each parameter goes to the field of the same name. Leaving one out would not compile, since
    // every final field must be assigned in the constructor.
    this.spendingBarChart = spendingBarChart;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.summaryLayout = summaryLayout;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.summaryCard = summaryCard;
    this.filterLayout = filterLayout;
    this.periodChipGroup = periodChipGroup;
    this.chipScroll = chipScroll;
    this.chartLayout = chartLayout;
    this.monthlyChip = monthlyChip;
    this.quarterlyChip = quarterlyChip;
    this.yearlyChip = yearlyChip;
    this.weeklyChip = weeklyChip;
    this.customChip = customChip;
    this.rootLayout = rootLayout;
    this.chartCard = chartCard;
    this.categoryPieChart = categoryPieChart;
    this.listLayout = listLayout;
    this.subscriptionList = subscriptionList;
    this.listCard = listCard;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
    this.tagsLayout = tagsLayout;
    this.tagsCard = tagsCard;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.reportsStatsCancellation = reportsStatsCancellation;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.totalCard = totalCard;
    this.reportsStatsDays = reportsStatsDays;
    this.averageLabel = averageLabel;
    this.averageValue = averageValue;
    this.reportsStatsEnd = reportsStatsEnd;
    this.yearLabel = yearLabel;
    this.yearValue = yearValue;
    this.reportsStatsIcon = reportsStatsIcon;
    this.alertCard = alertCard;
    this.alertLayout = alertLayout;
    this.alertText = alertText;
    this.reportsStatsNavigateBack = reportsStatsNavigateBack;
    this.reportsStatsNavigateForward = reportsStatsNavigateForward;
    this.dateCard = dateCard;
    this.reportsStatsPaidAmountConvertedValue = reportsStatsPaidAmountConvertedValue;
    this.dateEnd = dateEnd;
    this.reportsStatsPaidAmountValue = reportsStatsPaidAmountValue;
    this.rangeLabel = rangeLabel;
    this.rangeValue = rangeValue;
    this.reportsStatsPendingAmountConvertedValue = reportsStatsPendingAmountConvertedValue;
    this.rateValue = rateValue;
    this.reportsStatsPendingAmountValue = reportsStatsPendingAmountValue;
    this.feeValue = feeValue;
    this.pendingPaymentsValue = pendingPaymentsValue;
    this.taxValue = taxValue;
    this.reportsStatsPriceCycle = reportsStatsPriceCycle;
    this.discountCard = discountCard;
    this.discountIcon = discountIcon;
    this.discountText = discountText;
    this.discountValue = discountValue;
    this.reportsStatsRegion = reportsStatsRegion;
    this.remindCard = remindCard;
    this.remindLayout = remindLayout;
    this.reportsStatsStart = reportsStatsStart;
    this.remindTitle = remindTitle;
    this.remindDesc = remindDesc;
    this.reportsStatsStatusColor = reportsStatsStatusColor;
    this.shareLabel = shareLabel;
    this.reportsStatsStatusValue = reportsStatsStatusValue;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.noteHint = noteHint;
    this.noteFooter = noteFooter;
    this.historyCard = historyCard;
    this.reportCard = reportCard;
    this.reportTitle = reportTitle;
    this.reportDate = reportDate;
    this.reportAmount = reportAmount;
    this.reportStatus = reportStatus;
    this.reportNote = reportNote;
    this.reportFooter = reportFooter;
    this.reportLink = reportLink;
    this.reportAction = reportAction;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /** The period, the currency, the pie list's counts and the six filter maps of the chips. */
  public abstract void setSubscription(@Nullable RecurrenceInterval subscription);

  public abstract void setStats(@Nullable Currency stats);

  public abstract void setPageIndex(int pageIndex);

  public abstract void setItemCount(int itemCount);

  /**
   * Each map setter receives a map reference. Whether the subclass copies it or keeps the caller's
   * instance is not decided here.
   */
  public abstract void setCategoryTotals(@Nullable Map categoryTotals);

  public abstract void setCurrencyRates(@Nullable Map currencyRates);

  public abstract void setLabelMap(@Nullable Map labelMap);

  public abstract void setChartData(@Nullable Map chartData);

  public abstract void setMonthlyTotals(@Nullable Map monthlyTotals);

  public abstract void setYearlyTotals(@Nullable Map yearlyTotals);

  /**
   * These thirteen values have setters too. Each setter is abstract, so a subclass decides how a new
   * value reaches the views.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setBillingCycle(@Nullable ChartType billingCycle);

  public abstract void setCurrencyCode(@Nullable String currencyCode);

  public abstract void setShowChart(boolean showChart);

  public abstract void setPremium(boolean premium);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSearchQuery(@Nullable String searchQuery);

  public abstract void setSelectedTab(int selectedTab);

  /**
   * setAverageAmount, setTotalSpent and setMonthlyTotal all take a double, so a value passed to
   * the wrong one still compiles.
   */
  public abstract void setAverageAmount(double averageAmount);

  public abstract void setTotalSpent(double totalSpent);

  /**
   * Writes the double, not the map. A Map argument meant for setMonthlyTotals is rejected here
   * only because the parameter types differ.
   */
  public abstract void setMonthlyTotal(double monthlyTotal);

  /**
   * selectedFilter and selectedTab are both ints, so the compiler does not catch a value passed to
   * the wrong one of their two setters.
   */
  public abstract void setSelectedFilter(int selectedFilter);
}
