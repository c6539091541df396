/*
 * An abstract holder for a toolbar screen with a search field, filter cards, a shimmer
 * placeholder, a last-updated card and a list. It also keeps two plain values, loading and
 * itemCount, for subclasses to bind from. searchInput and searchEdit hold the same field.
 */
package app.databinding;

import android.view.View;

public abstract class ToolbarListBinding extends androidx.databinding.p_2 {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.google.android.material.textfield.TextInputEditText searchEdit;
    public final com.google.android.material.card.MaterialCardView filterCard;
    public final androidx.cardview.widget.CardView lastUpdatedCard;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final com.google.android.material.card.MaterialCardView filterOnCard;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.ImageView searchIcon;
    /** The search field, as the keyboard listener names it. */
    public final com.google.android.material.textfield.TextInputEditText searchInput;
    /**
     * loading starts false and itemCount starts at 0 until assigned. Assigning them here marks
     * nothing dirty.
     */
    public boolean loading;
    public int itemCount;

    /**
     * The order is root layout, filter card, search icon, shimmer, last-updated card, list,
     * filter-on card, search field, toolbar. Adjacent arguments of the same type, such as the two
     * MaterialCardView arguments, are easy to swap without a compile error.
     */
    public ToolbarListBinding(Object _bindingComponent, View _root
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
        , com.google.android.material.card.MaterialCardView filterCard
        , android.widget.ImageView searchIcon
        , com.facebook.shimmer.ShimmerFrameLayout shimmer
        , androidx.cardview.widget.CardView lastUpdatedCard
        , androidx.recyclerview.widget.RecyclerView list
        , com.google.android.material.card.MaterialCardView filterOnCard
        , com.google.android.material.textfield.TextInputEditText searchEdit
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(0, _root, _bindingComponent);
        this.list = list;
        this.searchEdit = searchEdit;
        this.filterCard = filterCard;
        this.lastUpdatedCard = lastUpdatedCard;
        this.shimmer = shimmer;
        this.rootLayout = rootLayout;
        this.filterOnCard = filterOnCard;
        this.toolbar = toolbar;
        this.searchIcon = searchIcon;
        // Assigned from the same argument as searchEdit, so both fields always refer to one view.
        this.searchInput = searchEdit;
    }
}
