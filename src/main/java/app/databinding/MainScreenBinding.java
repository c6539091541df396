/*
 * Holds the views of the main screen, from the coordinator and toolbar down to the summary texts,
 * three shadowed icons, a shimmer layout, a card and a recycler, each set once by the constructor
 * so callers reach them as fields. It also keeps four plain values, a loading flag and three
 * counts, that callers set and read directly; nothing in this class reacts to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.ui.common.ShadowVectorImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class MainScreenBinding extends p_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShadowVectorImageView shadowIconOne;

    @NonNull
    public final ShadowVectorImageView shadowIconTwo;

    @NonNull
    public final ShadowVectorImageView shadowIconThree;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * No setter wraps these: writing loading or any count runs no code here and changes no view by
     * itself.
     */
    public boolean loading;

    public int insightsCount;

    public int count;

    public int alertsCount;

    /**
     * Views follow the binding component and the root in field order; swapping two views of the
     * same type compiles but files each under the other's name.
     */
    public MainScreenBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, CoordinatorLayout coordinator, TextView titleText, TextView amountText,
      TextView dateText, TextView statusText, TextView labelText, ImageView iconView,
      TextView nameText, ShadowVectorImageView shadowIconOne, ShadowVectorImageView shadowIconTwo,
      ShadowVectorImageView shadowIconThree, ShimmerFrameLayout shimmerLayout, CardView card,
      RecyclerView recycler, NestedScrollView scrollView, MaterialToolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.root = root;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.shadowIconOne = shadowIconOne;
        this.shadowIconTwo = shadowIconTwo;
        this.shadowIconThree = shadowIconThree;
        this.shimmerLayout = shimmerLayout;
        this.card = card;
        this.recycler = recycler;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
