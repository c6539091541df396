package app.databinding;

/**
 * Holds the main screen's views. The class is abstract, so only a subclass can be instantiated.
 * Every view field is final and set once by the constructor.
 */
public abstract class MainBinding extends androidx.databinding.p_2 {

    // views
    public final android.widget.FrameLayout frameContainer;
    /**
     * Fields are declared in constructor parameter order, except frameContainer. It is declared
     * first but passed second to last, just before bottomNavigation.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabPrimary;
    public final android.widget.ImageView imageBanner;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSecondary;
    public final android.widget.ImageView imageAvatar;
    public final android.view.View dividerView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    /**
     * fabPrimary, fabSecondary, fabTertiary and fabExtended share a type. Passing them in the
     * wrong positions still compiles and binds the wrong buttons.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabTertiary;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    /**
     * Twenty-one CardView and seventeen TextView parameters are interleaved with the other views.
     * A swap between two views of the same type compiles without error.
     */
    public final androidx.cardview.widget.CardView cardFirst;
    public final androidx.cardview.widget.CardView cardSecond;
    public final androidx.cardview.widget.CardView cardThird;
    public final android.widget.TextView labelFirst;
    public final androidx.cardview.widget.CardView cardFourth;
    public final androidx.cardview.widget.CardView cardFifth;
    public final androidx.cardview.widget.CardView cardSixth;
    /**
     * drawerLayout sits between cardSixth and cardSeventh in the parameter list rather than beside
     * coordinatorRoot. A new parameter must go at the matching position in both the signature and
     * every call.
     */
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final androidx.cardview.widget.CardView cardSeventh;
    public final android.widget.TextView labelSecond;
    public final androidx.cardview.widget.CardView cardEighth;
    public final android.widget.TextView labelThird;
    public final android.widget.TextView labelFourth;
    public final androidx.cardview.widget.CardView cardNinth;
    public final androidx.cardview.widget.CardView cardTenth;
    public final androidx.cardview.widget.CardView cardEleventh;
    public final android.widget.TextView labelFifth;
    public final androidx.cardview.widget.CardView cardTwelfth;
    public final androidx.cardview.widget.CardView cardThirteenth;
    public final android.widget.TextView labelSixth;
    public final androidx.cardview.widget.CardView cardFourteenth;
    public final android.widget.TextView labelSeventh;
    public final androidx.cardview.widget.CardView cardFifteenth;
    public final androidx.cardview.widget.CardView cardSixteenth;
    public final android.widget.TextView labelEighth;
    public final androidx.cardview.widget.CardView cardSeventeenth;
    public final android.widget.TextView labelNinth;
    public final androidx.cardview.widget.CardView cardEighteenth;
    public final android.widget.TextView labelTenth;
    public final androidx.cardview.widget.CardView cardNineteenth;
    public final android.widget.TextView labelEleventh;
    public final androidx.cardview.widget.CardView cardTwentieth;
    public final android.widget.TextView labelTwelfth;
    /**
     * layoutContent, layoutFooter and layoutBottom are all ConstraintLayout. This is another set
     * where a positional mix-up is not caught by the compiler.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;
    public final android.widget.TextView labelThirteenth;
    public final android.widget.TextView labelFourteenth;
    /**
     * imageBanner, imageAvatar, imageIcon, imageBadge, imageArrow, imageMarker and imageMarkerAlt
     * are seven ImageView parameters spread across the list. Their order is checked only by
     * position.
     */
    public final android.widget.ImageView imageIcon;
    public final androidx.cardview.widget.CardView cardTwentyFirst;
    public final android.widget.TextView labelFifteenth;
    public final android.widget.ImageView imageBadge;
    public final android.widget.ImageView imageArrow;
    public final android.widget.TextView labelSixteenth;
    public final android.widget.ImageView imageMarker;
    public final android.widget.ImageView imageMarkerAlt;
    public final android.widget.TextView labelSeventeenth;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabExtended;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    public final com.google.android.material.navigation.NavigationView navigationView;
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

    // variables
    public app.drawer.MainViewModel viewModel;

    /**
     * Takes 58 views by position. viewModel is not a parameter, so it starts null and must be
     * assigned before anything reads it.
     */
    public MainBinding(Object dataBindingComponent, android.view.View root
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabPrimary
            , android.widget.ImageView imageBanner
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabSecondary
            , android.widget.ImageView imageAvatar
            , android.view.View dividerView
            , androidx.constraintlayout.widget.ConstraintLayout layoutContent
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabTertiary
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot
            , androidx.cardview.widget.CardView cardFirst
            , androidx.cardview.widget.CardView cardSecond
            , androidx.cardview.widget.CardView cardThird
            , android.widget.TextView labelFirst
            , androidx.cardview.widget.CardView cardFourth
            , androidx.cardview.widget.CardView cardFifth
            , androidx.cardview.widget.CardView cardSixth
            , androidx.drawerlayout.widget.DrawerLayout drawerLayout
            , androidx.cardview.widget.CardView cardSeventh
            , android.widget.TextView labelSecond
            , androidx.cardview.widget.CardView cardEighth
            , android.widget.TextView labelThird
            , android.widget.TextView labelFourth
            , androidx.cardview.widget.CardView cardNinth
            , androidx.cardview.widget.CardView cardTenth
            , androidx.cardview.widget.CardView cardEleventh
            , android.widget.TextView labelFifth
            , androidx.cardview.widget.CardView cardTwelfth
            , androidx.cardview.widget.CardView cardThirteenth
            , android.widget.TextView labelSixth
            , androidx.cardview.widget.CardView cardFourteenth
            , android.widget.TextView labelSeventh
            , androidx.cardview.widget.CardView cardFifteenth
            , androidx.cardview.widget.CardView cardSixteenth
            , android.widget.TextView labelEighth
            , androidx.cardview.widget.CardView cardSeventeenth
            , android.widget.TextView labelNinth
            , androidx.cardview.widget.CardView cardEighteenth
            , android.widget.TextView labelTenth
            , androidx.cardview.widget.CardView cardNineteenth
            , android.widget.TextView labelEleventh
            , androidx.cardview.widget.CardView cardTwentieth
            , android.widget.TextView labelTwelfth
            , androidx.constraintlayout.widget.ConstraintLayout layoutFooter
            , android.widget.TextView labelThirteenth
            , android.widget.TextView labelFourteenth
            , android.widget.ImageView imageIcon
            , androidx.cardview.widget.CardView cardTwentyFirst
            , android.widget.TextView labelFifteenth
            , android.widget.ImageView imageBadge
            , android.widget.ImageView imageArrow
            , android.widget.TextView labelSixteenth
            , android.widget.ImageView imageMarker
            , android.widget.ImageView imageMarkerAlt
            , android.widget.TextView labelSeventeenth
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabExtended
            , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
            , com.google.android.material.navigation.NavigationView navigationView
            , android.widget.FrameLayout frameContainer
            , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
    ) {
        // This binding passes 8 as the first superclass argument, where every other binding here
        // passes 0. The value is forwarded unchanged.
        super(8, root, dataBindingComponent);
        // A view passed as null stays null, since final fields cannot be reassigned after the
        // constructor.
        this.fabPrimary = fabPrimary;
        this.imageBanner = imageBanner;
        this.fabSecondary = fabSecondary;
        this.imageAvatar = imageAvatar;
        this.dividerView = dividerView;
        this.layoutContent = layoutContent;
        this.fabTertiary = fabTertiary;
        this.coordinatorRoot = coordinatorRoot;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.labelFirst = labelFirst;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.drawerLayout = drawerLayout;
        this.cardSeventh = cardSeventh;
        this.labelSecond = labelSecond;
        this.cardEighth = cardEighth;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.cardNinth = cardNinth;
        this.cardTenth = cardTenth;
        this.cardEleventh = cardEleventh;
        this.labelFifth = labelFifth;
        this.cardTwelfth = cardTwelfth;
        this.cardThirteenth = cardThirteenth;
        this.labelSixth = labelSixth;
        this.cardFourteenth = cardFourteenth;
        this.labelSeventh = labelSeventh;
        this.cardFifteenth = cardFifteenth;
        this.cardSixteenth = cardSixteenth;
        this.labelEighth = labelEighth;
        this.cardSeventeenth = cardSeventeenth;
        this.labelNinth = labelNinth;
        this.cardEighteenth = cardEighteenth;
        this.labelTenth = labelTenth;
        this.cardNineteenth = cardNineteenth;
        this.labelEleventh = labelEleventh;
        this.cardTwentieth = cardTwentieth;
        this.labelTwelfth = labelTwelfth;
        this.layoutFooter = layoutFooter;
        this.labelThirteenth = labelThirteenth;
        this.labelFourteenth = labelFourteenth;
        this.imageIcon = imageIcon;
        this.cardTwentyFirst = cardTwentyFirst;
        this.labelFifteenth = labelFifteenth;
        this.imageBadge = imageBadge;
        this.imageArrow = imageArrow;
        this.labelSixteenth = labelSixteenth;
        this.imageMarker = imageMarker;
        this.imageMarkerAlt = imageMarkerAlt;
        this.labelSeventeenth = labelSeventeenth;
        this.fabExtended = fabExtended;
        this.layoutBottom = layoutBottom;
        this.navigationView = navigationView;
        this.frameContainer = frameContainer;
        this.bottomNavigation = bottomNavigation;
    }

}
