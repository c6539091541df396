/*
 * Abstract holder for the main screen's views. One constructor receives the root, a component
 * object and 58 views, and stores each view in a final field of the same name, giving typed access
 * to the bottom navigation, the floating add buttons and the navigation drawer's cards, labels and
 * user area. The only mutable member is viewModel, which the constructor does not set. Nothing
 * here reads or changes the views, so correct wiring depends only on each caller passing its views
 * in the declared parameter order.
 */
package app.databinding;

/**
 * Extends p_2 directly and declares no abstract methods of its own; a concrete subclass supplies
 * the views by calling the constructor below.
 */
public abstract class MainBinding extends androidx.databinding.p_2 {

    // views
    public final android.widget.FrameLayout activityScrim;
    /**
     * Fields are declared in constructor parameter order, except activityScrim. It is declared
     * first but passed second to last, just before bottomNavigation.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton activityAddExpenses;
    /**
     * Each badge ImageView directly follows its FloatingActionButton in the parameter list. The
     * add block therefore alternates button and badge for expenses and incomes before
     * activityAddInitView.
     */
    public final android.widget.ImageView activityAddExpensesBadge;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton activityAddIncomes;
    public final android.widget.ImageView activityAddIncomesBadge;
    /**
     * Typed as plain View, so any view object of any subclass passes here, and a wrong argument in
     * this slot is never caught by the compiler.
     */
    public final android.view.View activityAddInitView;
    public final androidx.constraintlayout.widget.ConstraintLayout activityAddLayout;
    /**
     * activityAddExpenses, activityAddIncomes, activityAddServices and activityFab share a type. Passing them in the
     * wrong positions still compiles and binds the wrong buttons.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton activityAddServices;
    /**
     * The only CoordinatorLayout parameter, so passing another type here fails to compile and this
     * slot is fixed by type as well as position.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout activityCoordinator;
    /**
     * The six about entries run from here to just before activityDrawerLayout. All are CardView
     * except activityDrawerAboutRecommendationsNew, a TextView after its card, so reordering two
     * about cards still compiles.
     */
    public final androidx.cardview.widget.CardView activityDrawerAboutPrivacy;
    public final androidx.cardview.widget.CardView activityDrawerAboutRate;
    public final androidx.cardview.widget.CardView activityDrawerAboutRecommendations;
    public final android.widget.TextView activityDrawerAboutRecommendationsNew;
    public final androidx.cardview.widget.CardView activityDrawerAboutShare;
    public final androidx.cardview.widget.CardView activityDrawerAboutSupport;
    public final androidx.cardview.widget.CardView activityDrawerAboutTwitter;
    /**
     * activityDrawerLayout sits between activityDrawerAboutTwitter and activityDrawerMoreAdvice in the parameter list rather than beside
     * activityCoordinator. A new parameter must go at the matching position in both the signature and
     * every call.
     */
    public final androidx.drawerlayout.widget.DrawerLayout activityDrawerLayout;
    public final androidx.cardview.widget.CardView activityDrawerMoreAdvice;
    /**
     * Each More entry is a CardView followed by zero, one or two TextViews.
     * activityDrawerMoreDiscounts has two, New then Pro, and those two can be swapped without a
     * compile error.
     */
    public final android.widget.TextView activityDrawerMoreAdvicePro;
    public final androidx.cardview.widget.CardView activityDrawerMoreDiscounts;
    public final android.widget.TextView activityDrawerMoreDiscountsNew;
    public final android.widget.TextView activityDrawerMoreDiscountsPro;
    public final androidx.cardview.widget.CardView activityDrawerMoreLabels;
    public final androidx.cardview.widget.CardView activityDrawerMoreNews;
    public final androidx.cardview.widget.CardView activityDrawerMoreNotifications;
    public final android.widget.TextView activityDrawerMoreNotificationsNew;
    public final androidx.cardview.widget.CardView activityDrawerMorePaymentMethods;
    public final androidx.cardview.widget.CardView activityDrawerMorePriceIncreases;
    public final android.widget.TextView activityDrawerMorePriceIncreasesNew;
    /**
     * activityDrawerMoreAdvice and activityDrawerMoreRegionScore are each followed by a Pro
     * TextView, while activityDrawerMoreNotifications and activityDrawerMorePriceIncreases are
     * followed by a New one. The compiler cannot tell a New label from a Pro label.
     */
    public final androidx.cardview.widget.CardView activityDrawerMoreRegionScore;
    public final android.widget.TextView activityDrawerMoreRegionScorePro;
    public final androidx.cardview.widget.CardView activityDrawerMoreServices;
    /**
     * The five option entries alternate CardView and TextView value from here to
     * activityDrawerOptionsThemeValue. Shifting an argument by one place inside this block fails
     * to compile, while swapping two whole card-and-value pairs does not.
     */
    public final androidx.cardview.widget.CardView activityDrawerOptionsCurrency;
    public final android.widget.TextView activityDrawerOptionsCurrencyValue;
    public final androidx.cardview.widget.CardView activityDrawerOptionsLanguage;
    public final android.widget.TextView activityDrawerOptionsLanguageValue;
    public final androidx.cardview.widget.CardView activityDrawerOptionsRegion;
    public final android.widget.TextView activityDrawerOptionsRegionValue;
    public final androidx.cardview.widget.CardView activityDrawerOptionsScreenLock;
    public final android.widget.TextView activityDrawerOptionsScreenLockValue;
    public final androidx.cardview.widget.CardView activityDrawerOptionsTheme;
    public final android.widget.TextView activityDrawerOptionsThemeValue;
    /**
     * activityAddLayout, activityDrawerPro and activityLayout are all ConstraintLayout. This is another set
     * where a positional mix-up is not caught by the compiler.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout activityDrawerPro;
    /**
     * activityDrawerProLabel and activityDrawerProOffer are adjacent TextViews, so their order is
     * checked only by position.
     */
    public final android.widget.TextView activityDrawerProLabel;
    public final android.widget.TextView activityDrawerProOffer;
    /**
     * activityAddExpensesBadge, activityAddIncomesBadge, activityDrawerUserAddIcon, activityDrawerUserIcon, activityDrawerUserLoginIcon, activityDrawerUserSyncStatus and activityDrawerUserSyncStatusBackground
     * are seven ImageView parameters spread across the list. Their order is checked only by
     * position.
     */
    public final android.widget.ImageView activityDrawerUserAddIcon;
    public final androidx.cardview.widget.CardView activityDrawerUserDetails;
    /**
     * activityDrawerUserEmail and activityDrawerUserName are both TextViews, separated by two
     * ImageViews. A caller that swaps them still compiles.
     */
    public final android.widget.TextView activityDrawerUserEmail;
    public final android.widget.ImageView activityDrawerUserIcon;
    public final android.widget.ImageView activityDrawerUserLoginIcon;
    public final android.widget.TextView activityDrawerUserName;
    public final android.widget.ImageView activityDrawerUserSyncStatus;
    public final android.widget.ImageView activityDrawerUserSyncStatusBackground;
    public final android.widget.TextView activityDrawerVersion;
    /**
     * The fourth FloatingActionButton, separated from the three add buttons by the whole drawer
     * group; it shares their type, so passing one of them here compiles.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton activityFab;
    public final androidx.constraintlayout.widget.ConstraintLayout activityLayout;
    /**
     * NavigationView, FrameLayout and BottomNavigationView each appear once in the list, so a
     * wrong type in any of these three slots is a compile error.
     */
    public final com.google.android.material.navigation.NavigationView activityNavigationView;
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

    // variables
    public app.drawer.MainViewModel viewModel;

    /**
     * Takes 60 arguments: the component object, the root view, then 58 views in the order shown.
     * Callers pass by position only, so adding or removing a view means changing this list, the
     * field block and every call together.
     */
    public MainBinding(Object dataBindingComponent, android.view.View root
            , com.google.android.material.floatingactionbutton.FloatingActionButton activityAddExpenses
            , android.widget.ImageView activityAddExpensesBadge
            , com.google.android.material.floatingactionbutton.FloatingActionButton activityAddIncomes
            , android.widget.ImageView activityAddIncomesBadge
            , android.view.View activityAddInitView
            , androidx.constraintlayout.widget.ConstraintLayout activityAddLayout
            , com.google.android.material.floatingactionbutton.FloatingActionButton activityAddServices
            , androidx.coordinatorlayout.widget.CoordinatorLayout activityCoordinator
            , androidx.cardview.widget.CardView activityDrawerAboutPrivacy
            , androidx.cardview.widget.CardView activityDrawerAboutRate
            , androidx.cardview.widget.CardView activityDrawerAboutRecommendations
            , android.widget.TextView activityDrawerAboutRecommendationsNew
            , androidx.cardview.widget.CardView activityDrawerAboutShare
            , androidx.cardview.widget.CardView activityDrawerAboutSupport
            , androidx.cardview.widget.CardView activityDrawerAboutTwitter
            , androidx.drawerlayout.widget.DrawerLayout activityDrawerLayout
            , androidx.cardview.widget.CardView activityDrawerMoreAdvice
            , android.widget.TextView activityDrawerMoreAdvicePro
            , androidx.cardview.widget.CardView activityDrawerMoreDiscounts
            , android.widget.TextView activityDrawerMoreDiscountsNew
            , android.widget.TextView activityDrawerMoreDiscountsPro
            , androidx.cardview.widget.CardView activityDrawerMoreLabels
            , androidx.cardview.widget.CardView activityDrawerMoreNews
            , androidx.cardview.widget.CardView activityDrawerMoreNotifications
            , android.widget.TextView activityDrawerMoreNotificationsNew
            , androidx.cardview.widget.CardView activityDrawerMorePaymentMethods
            , androidx.cardview.widget.CardView activityDrawerMorePriceIncreases
            , android.widget.TextView activityDrawerMorePriceIncreasesNew
            , androidx.cardview.widget.CardView activityDrawerMoreRegionScore
            , android.widget.TextView activityDrawerMoreRegionScorePro
            , androidx.cardview.widget.CardView activityDrawerMoreServices
            , androidx.cardview.widget.CardView activityDrawerOptionsCurrency
            , android.widget.TextView activityDrawerOptionsCurrencyValue
            , androidx.cardview.widget.CardView activityDrawerOptionsLanguage
            , android.widget.TextView activityDrawerOptionsLanguageValue
            , androidx.cardview.widget.CardView activityDrawerOptionsRegion
            , android.widget.TextView activityDrawerOptionsRegionValue
            , androidx.cardview.widget.CardView activityDrawerOptionsScreenLock
            , android.widget.TextView activityDrawerOptionsScreenLockValue
            , androidx.cardview.widget.CardView activityDrawerOptionsTheme
            , android.widget.TextView activityDrawerOptionsThemeValue
            , androidx.constraintlayout.widget.ConstraintLayout activityDrawerPro
            , android.widget.TextView activityDrawerProLabel
            , android.widget.TextView activityDrawerProOffer
            , android.widget.ImageView activityDrawerUserAddIcon
            , androidx.cardview.widget.CardView activityDrawerUserDetails
            , android.widget.TextView activityDrawerUserEmail
            , android.widget.ImageView activityDrawerUserIcon
            , android.widget.ImageView activityDrawerUserLoginIcon
            , android.widget.TextView activityDrawerUserName
            , android.widget.ImageView activityDrawerUserSyncStatus
            , android.widget.ImageView activityDrawerUserSyncStatusBackground
            , android.widget.TextView activityDrawerVersion
            , com.google.android.material.floatingactionbutton.FloatingActionButton activityFab
            , androidx.constraintlayout.widget.ConstraintLayout activityLayout
            , com.google.android.material.navigation.NavigationView activityNavigationView
            , android.widget.FrameLayout activityScrim
            , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
    ) {
        // The super call must stay first, as Java requires, so no view field can be assigned
        // before p_2's constructor returns.
        super(8, root, dataBindingComponent);
        // Every view field is final, so each must be assigned exactly once on every path through
        // this constructor or the class fails to compile. A new field therefore needs both a
        // parameter and a line here.
        this.activityAddExpenses = activityAddExpenses;
        this.activityAddExpensesBadge = activityAddExpensesBadge;
        this.activityAddIncomes = activityAddIncomes;
        this.activityAddIncomesBadge = activityAddIncomesBadge;
        this.activityAddInitView = activityAddInitView;
        this.activityAddLayout = activityAddLayout;
        this.activityAddServices = activityAddServices;
        this.activityCoordinator = activityCoordinator;
        this.activityDrawerAboutPrivacy = activityDrawerAboutPrivacy;
        this.activityDrawerAboutRate = activityDrawerAboutRate;
        this.activityDrawerAboutRecommendations = activityDrawerAboutRecommendations;
        this.activityDrawerAboutRecommendationsNew = activityDrawerAboutRecommendationsNew;
        this.activityDrawerAboutShare = activityDrawerAboutShare;
        this.activityDrawerAboutSupport = activityDrawerAboutSupport;
        this.activityDrawerAboutTwitter = activityDrawerAboutTwitter;
        // Assignments follow parameter order, so activityDrawerLayout lands between the about and
        // More groups here too. Each line is independent, so their order has no effect at run
        // time.
        this.activityDrawerLayout = activityDrawerLayout;
        this.activityDrawerMoreAdvice = activityDrawerMoreAdvice;
        this.activityDrawerMoreAdvicePro = activityDrawerMoreAdvicePro;
        this.activityDrawerMoreDiscounts = activityDrawerMoreDiscounts;
        this.activityDrawerMoreDiscountsNew = activityDrawerMoreDiscountsNew;
        this.activityDrawerMoreDiscountsPro = activityDrawerMoreDiscountsPro;
        this.activityDrawerMoreLabels = activityDrawerMoreLabels;
        this.activityDrawerMoreNews = activityDrawerMoreNews;
        this.activityDrawerMoreNotifications = activityDrawerMoreNotifications;
        this.activityDrawerMoreNotificationsNew = activityDrawerMoreNotificationsNew;
        this.activityDrawerMorePaymentMethods = activityDrawerMorePaymentMethods;
        this.activityDrawerMorePriceIncreases = activityDrawerMorePriceIncreases;
        this.activityDrawerMorePriceIncreasesNew = activityDrawerMorePriceIncreasesNew;
        this.activityDrawerMoreRegionScore = activityDrawerMoreRegionScore;
        this.activityDrawerMoreRegionScorePro = activityDrawerMoreRegionScorePro;
        this.activityDrawerMoreServices = activityDrawerMoreServices;
        this.activityDrawerOptionsCurrency = activityDrawerOptionsCurrency;
        this.activityDrawerOptionsCurrencyValue = activityDrawerOptionsCurrencyValue;
        this.activityDrawerOptionsLanguage = activityDrawerOptionsLanguage;
        this.activityDrawerOptionsLanguageValue = activityDrawerOptionsLanguageValue;
        this.activityDrawerOptionsRegion = activityDrawerOptionsRegion;
        this.activityDrawerOptionsRegionValue = activityDrawerOptionsRegionValue;
        this.activityDrawerOptionsScreenLock = activityDrawerOptionsScreenLock;
        this.activityDrawerOptionsScreenLockValue = activityDrawerOptionsScreenLockValue;
        this.activityDrawerOptionsTheme = activityDrawerOptionsTheme;
        this.activityDrawerOptionsThemeValue = activityDrawerOptionsThemeValue;
        this.activityDrawerPro = activityDrawerPro;
        this.activityDrawerProLabel = activityDrawerProLabel;
        this.activityDrawerProOffer = activityDrawerProOffer;
        this.activityDrawerUserAddIcon = activityDrawerUserAddIcon;
        this.activityDrawerUserDetails = activityDrawerUserDetails;
        this.activityDrawerUserEmail = activityDrawerUserEmail;
        this.activityDrawerUserIcon = activityDrawerUserIcon;
        this.activityDrawerUserLoginIcon = activityDrawerUserLoginIcon;
        this.activityDrawerUserName = activityDrawerUserName;
        this.activityDrawerUserSyncStatus = activityDrawerUserSyncStatus;
        this.activityDrawerUserSyncStatusBackground = activityDrawerUserSyncStatusBackground;
        this.activityDrawerVersion = activityDrawerVersion;
        this.activityFab = activityFab;
        this.activityLayout = activityLayout;
        this.activityNavigationView = activityNavigationView;
        // Stored without a null check, like every view here. A null argument leaves the field null
        // for the binding's whole life, since final fields cannot be reassigned.
        this.activityScrim = activityScrim;
        // With this line all 58 view fields are set. The constructor does no further work, so no
        // view is touched while the binding is built.
        this.bottomNavigation = bottomNavigation;
    }

}
