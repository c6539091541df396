package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.home.InterceptTouchCardView;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CountryCode;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.gms.ads.AdView;

/**
 * Holds the views and variables of one layout. Subclasses pass every view by position. Many
 * neighbouring parameters share a type (Groups, ShimmerFrameLayouts, RecyclerViews, CardViews,
 * MaterialCardViews), so swapping two of them compiles and wires the wrong view into a field.
 */
public abstract class HomeFragmentBinding2 extends androidx.databinding.p_2 {

    public final Group summaryGroup;
    public final ShimmerFrameLayout summaryShimmer;
    public final RecyclerView subscriptionList;
    public final CardView summaryCard;
    /**
     * Typed as plain View, so any view class is accepted here and no cast narrows it.
     */
    public final View summaryDivider;
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final InterceptTouchCardView interceptCard;
    public final TextView subtitleText;
    public final Group chartGroup;
    public final ImageView chartIcon;
    public final ImageView chartArrow;
    public final ImageView chartInfoIcon;
    public final RecyclerView chartList;
    public final Group emptyGroup;
    public final ShimmerFrameLayout listShimmer;
    public final RecyclerView upcomingList;
    public final LinearLayout bottomLayout;
    public final HorizontalBarChart barChart;
    public final LinearLayout barLayout;
    public final Group barGroup;
    public final ConstraintLayout headerLayout;
    public final ShimmerFrameLayout headerShimmer;
    public final MaterialCardView headerCard;
    public final ImageView headerIcon;
    public final RecyclerView headerList;
    public final TextView headerText;
    public final CardView headerSummaryCard;
    public final PieChart pieChart;
    public final ImageView pieIcon;
    public final Group pieGroup;
    public final ImageView menuIcon;
    public final ImageView searchIcon;
    public final ImageView filterIcon;
    public final ImageView sortIcon;
    public final TextView sectionTitle;
    public final NestedScrollView scrollView;
    public final Group footerGroup;
    public final ShimmerFrameLayout footerShimmer;
    public final RecyclerView footerList;
    public final MaterialCardView footerCard;
    public final TextView footerTitle;
    public final TextView footerSubtitle;
    public final Group alertGroup;
    public final TextView alertText;
    public final CardView alertCard;
    public final ConstraintLayout alertLayout;
    public final Group trialGroup;
    public final ShimmerFrameLayout trialShimmer;
    public final MaterialCardView trialCard;
    public final TextView trialTitle;
    public final TextView trialSubtitle;
    public final RecyclerView trialList;
    public final RecyclerView trialDetailsList;
    public final MaterialToolbar toolbar;
    public final LinearLayout toolbarLayout;
    public final ShimmerFrameLayout toolbarShimmer;
    /**
     * Plain View, like summaryDivider; any view class fits.
     */
    public final View toolbarDivider;
    public final CardView toolbarCard;
    public final RecyclerView toolbarList;
    /**
     * The same views under the names the home screen reads them by (see the layout's ids).
     */
    public final MaterialToolbar homeToolbar;
    public final NestedScrollView homeScrollView;
    public final LinearLayout homeToolbarTitle;
    public final HorizontalBarChart homeMonthSpendBarChart;
    public final PieChart homeRegionChart;
    public final RecyclerView homeUpcomingRecyclerView;
    public final RecyclerView homeServicesRecyclerView;
    public final RecyclerView homeNewsRecyclerView;
    public final RecyclerView homeIncreasesRecyclerView;
    public final RecyclerView homeDiscountsRecyclerView;
    public final RecyclerView homeAdviceRecyclerView;
    public final RecyclerView homeStartRecyclerView;
    public final RecyclerView homeStartRecyclerViewMore;
    public final MaterialCardView homeNewsMore;
    public final InterceptTouchCardView homeDiscounts;
    public final CardView homeRegionCard;
    public final MaterialCardView homeStartMore;
    public final MaterialCardView homeSettings;
    public final ImageView homeDiscountsNew;
    public final ImageView homeRegionScoreIcon;
    public final TextView homeRegionScoreMessage;
    public final ImageView homeRegionNoRegionLayout;
    public final TextView homeRegionAverageText;
    public final ShimmerFrameLayout homeUpcomingLoading;
    public final CardView homeUpcomingNoBillsCard;
    public final View homeUpcomingNoBillsBottomPadding;
    public final ConstraintLayout homeStartCompletedLayout;
    public final CardView homeStartCard;
    public final Group homeSpendingGroup;
    public final Group homeServicesGroup;
    public final Group homeNewsGroup;
    public final Group homeIncreasesGroup;
    public final Group homeDiscountsGroup;
    public final Group homeScoreGroup;
    public final Group homeAdviceGroup;
    public final Group homeStartGroup;
    public final ShimmerFrameLayout homeNewsLoading;
    public final ConstraintLayout homeNewsListNoEntries;
    public final TextView totalPlansWithOffersNumberTextView;
    public final TextView discountsSummaryCardDescriptionTextView;
    public final ShimmerFrameLayout servicesShimmer;
    public final Group servicesSection;
    public final ShimmerFrameLayout homeNewsShimmer;
    public final ShimmerFrameLayout priceIncreasesShimmer;
    public final Group priceIncreasesSection;
    public final RecyclerView priceIncreasesList;
    public final ConstraintLayout startCompletedView;
    public final ShimmerFrameLayout startShimmer;
    public final TextView startProgressText;
    /**
     * Views of the layout that no constructor parameter carries, looked up by id.
     */
    public final View homeMonthSpend;
    public final View homeMonthSpendDetails;
    public final View homeNewsHeader;
    public final TextView homeAdviceTitle;
    public final LinearLayout homeRegionLayout;
    public final View homeBottomSpace;
    public final LinearLayout proOptionsLinearLayout;
    public final TextView proOptionsTextView;
    public final LinearLayout advancedOptionsLinearLayout;
    public final TextView advancedOptionsTextView;
    public final LinearLayout proTipCardPlaceholderLinearLayout;
    public final AdView adMobBannerView;
    public final LinearLayout proFeatureSampleTipLinearLayout;
    public final TextView tapForMoreInfoTextView;
    /**
     * Typed CountryCode. It is null until assigned, so readers must handle null.
     */
    public CountryCode accountSummary;
    /**
     * The three doubles default to 0.0, so a read before assignment yields zero rather than
     * failing.
     */
    public double monthlyTotal;
    public double yearlyTotal;
    public double balance;
    /**
     * Typed Currency and null until assigned.
     */
    public Currency summary;
    /**
     * Both flags default to false. All variables in this class are plain fields with no setter, so
     * assigning one runs no code and requests no rebind.
     */
    public boolean isLoading;
    public boolean isEmpty;

    /**
     * Each view is stored once into a final field and kept for the binding's lifetime. Nothing
     * here checks an argument for null, so a missing view surfaces only when its field is used.
     */
    public HomeFragmentBinding2(Object bindingComponent, View root, Group summaryGroup,
            ShimmerFrameLayout summaryShimmer, RecyclerView subscriptionList, CardView summaryCard,
            View summaryDivider, AppBarLayout appBar, ConstraintLayout contentLayout,
            CoordinatorLayout coordinatorLayout, TextView titleText, InterceptTouchCardView interceptCard,
            TextView subtitleText, Group chartGroup, ImageView chartIcon, ImageView chartArrow,
            ImageView chartInfoIcon, RecyclerView chartList, Group emptyGroup, ShimmerFrameLayout listShimmer,
            RecyclerView upcomingList, LinearLayout bottomLayout, HorizontalBarChart barChart,
            LinearLayout barLayout, Group barGroup, ConstraintLayout headerLayout,
            ShimmerFrameLayout headerShimmer, MaterialCardView headerCard, ImageView headerIcon,
            RecyclerView headerList, TextView headerText, CardView headerSummaryCard, PieChart pieChart,
            ImageView pieIcon, Group pieGroup, ImageView menuIcon, ImageView searchIcon, ImageView filterIcon,
            ImageView sortIcon, TextView sectionTitle, NestedScrollView scrollView, Group footerGroup,
            ShimmerFrameLayout footerShimmer, RecyclerView footerList, MaterialCardView footerCard,
            TextView footerTitle, TextView footerSubtitle, Group alertGroup, TextView alertText,
            CardView alertCard, ConstraintLayout alertLayout, Group trialGroup, ShimmerFrameLayout trialShimmer,
            MaterialCardView trialCard, TextView trialTitle, TextView trialSubtitle, RecyclerView trialList,
            RecyclerView trialDetailsList, MaterialToolbar toolbar, LinearLayout toolbarLayout,
            ShimmerFrameLayout toolbarShimmer, View toolbarDivider, CardView toolbarCard,
            RecyclerView toolbarList) {
        super(0, root, bindingComponent);
        this.summaryGroup = summaryGroup;
        this.summaryShimmer = summaryShimmer;
        this.subscriptionList = subscriptionList;
        this.summaryCard = summaryCard;
        this.summaryDivider = summaryDivider;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.interceptCard = interceptCard;
        this.subtitleText = subtitleText;
        this.chartGroup = chartGroup;
        this.chartIcon = chartIcon;
        this.chartArrow = chartArrow;
        this.chartInfoIcon = chartInfoIcon;
        this.chartList = chartList;
        this.emptyGroup = emptyGroup;
        this.listShimmer = listShimmer;
        this.upcomingList = upcomingList;
        this.bottomLayout = bottomLayout;
        this.barChart = barChart;
        this.barLayout = barLayout;
        this.barGroup = barGroup;
        this.headerLayout = headerLayout;
        this.headerShimmer = headerShimmer;
        this.headerCard = headerCard;
        this.headerIcon = headerIcon;
        this.headerList = headerList;
        this.headerText = headerText;
        this.headerSummaryCard = headerSummaryCard;
        this.pieChart = pieChart;
        this.pieIcon = pieIcon;
        this.pieGroup = pieGroup;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.filterIcon = filterIcon;
        this.sortIcon = sortIcon;
        this.sectionTitle = sectionTitle;
        this.scrollView = scrollView;
        this.footerGroup = footerGroup;
        this.footerShimmer = footerShimmer;
        this.footerList = footerList;
        this.footerCard = footerCard;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.alertGroup = alertGroup;
        this.alertText = alertText;
        this.alertCard = alertCard;
        this.alertLayout = alertLayout;
        this.trialGroup = trialGroup;
        this.trialShimmer = trialShimmer;
        this.trialCard = trialCard;
        this.trialTitle = trialTitle;
        this.trialSubtitle = trialSubtitle;
        this.trialList = trialList;
        this.trialDetailsList = trialDetailsList;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarShimmer = toolbarShimmer;
        this.toolbarDivider = toolbarDivider;
        this.toolbarCard = toolbarCard;
        this.toolbarList = toolbarList;
        this.homeToolbar = toolbar;
        this.homeScrollView = scrollView;
        this.homeToolbarTitle = toolbarLayout;
        this.homeMonthSpendBarChart = barChart;
        this.homeRegionChart = pieChart;
        this.homeUpcomingRecyclerView = toolbarList;
        this.homeServicesRecyclerView = footerList;
        this.homeNewsRecyclerView = headerList;
        this.homeIncreasesRecyclerView = upcomingList;
        this.homeDiscountsRecyclerView = chartList;
        this.homeAdviceRecyclerView = subscriptionList;
        this.homeStartRecyclerView = trialList;
        this.homeStartRecyclerViewMore = trialDetailsList;
        this.homeNewsMore = headerCard;
        this.homeDiscounts = interceptCard;
        this.homeRegionCard = headerSummaryCard;
        this.homeStartMore = trialCard;
        this.homeSettings = footerCard;
        this.homeDiscountsNew = chartIcon;
        this.homeRegionScoreIcon = sortIcon;
        this.homeRegionScoreMessage = sectionTitle;
        this.homeRegionNoRegionLayout = menuIcon;
        this.homeRegionAverageText = headerText;
        this.homeUpcomingLoading = toolbarShimmer;
        this.homeUpcomingNoBillsCard = toolbarCard;
        this.homeUpcomingNoBillsBottomPadding = toolbarDivider;
        this.homeStartCompletedLayout = alertLayout;
        this.homeStartCard = alertCard;
        this.homeSpendingGroup = alertGroup;
        this.homeServicesGroup = footerGroup;
        this.homeNewsGroup = barGroup;
        this.homeIncreasesGroup = emptyGroup;
        this.homeDiscountsGroup = chartGroup;
        this.homeScoreGroup = pieGroup;
        this.homeAdviceGroup = summaryGroup;
        this.homeStartGroup = trialGroup;
        this.homeNewsLoading = headerShimmer;
        this.homeNewsListNoEntries = headerLayout;
        this.totalPlansWithOffersNumberTextView = titleText;
        this.discountsSummaryCardDescriptionTextView = subtitleText;
        this.servicesShimmer = footerShimmer;
        this.servicesSection = footerGroup;
        this.homeNewsShimmer = headerShimmer;
        this.priceIncreasesShimmer = listShimmer;
        this.priceIncreasesSection = emptyGroup;
        this.priceIncreasesList = upcomingList;
        this.startCompletedView = alertLayout;
        this.startShimmer = trialShimmer;
        this.startProgressText = trialSubtitle;
        this.homeMonthSpend = root.findViewById(R.id.home_month_spend);
        this.homeMonthSpendDetails = root.findViewById(R.id.home_month_spend_details);
        this.homeNewsHeader = root.findViewById(R.id.home_news_header);
        this.homeAdviceTitle = root.findViewById(R.id.home_advice_title);
        this.homeRegionLayout = root.findViewById(R.id.home_score_chart_layout);
        this.homeBottomSpace = root.findViewById(R.id.home_bottom_space);
        this.proOptionsLinearLayout = root.findViewById(R.id.pro_options_linear_layout);
        this.proOptionsTextView = root.findViewById(R.id.pro_options_text_view);
        this.advancedOptionsLinearLayout = root.findViewById(R.id.advanced_options_linear_layout);
        this.advancedOptionsTextView = root.findViewById(R.id.advanced_options_text_view);
        this.proTipCardPlaceholderLinearLayout = root.findViewById(R.id.pro_tip_card_placeholder_linear_layout);
        this.adMobBannerView = root.findViewById(R.id.ad_mob_banner_view);
        this.proFeatureSampleTipLinearLayout = root.findViewById(R.id.pro_feature_sample_tip_linear_layout);
        this.tapForMoreInfoTextView = root.findViewById(R.id.tap_for_more_info_text_view);
    }
}
