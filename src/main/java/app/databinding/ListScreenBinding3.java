/*
 * Abstract binding for a list screen with a search bar, filter and sort icons, a header, a footer,
 * an empty state and two fading-edge lists, kept as 21 public final fields. The constructor passes
 * 0, the root and the binding component to p_2 and stores each view without checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.ui.common.BottomFadingEdgeRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ListScreenBinding3 extends p_2 {
   public final TextInputEditText searchInput;
   public final TextInputLayout searchLayout;
   /**
    * The divider fields are typed View, so only View methods can be called on them without a cast.
    */
   public final View divider;
   public final View divider2;
   public final View divider3;
   public final View headerDivider;
   public final ImageView backIcon;
   public final LinearLayout emptyState;
   public final ImageView emptyIcon;
   public final ImageView filterIcon;
   public final ImageView headerIcon;
   public final ImageView searchClear;
   public final ImageView searchIcon;
   public final ConstraintLayout header;
   public final LinearLayout headerBar;
   public final ConstraintLayout toolbar;
   public final LinearLayout footer;
   public final LinearLayout searchBar;
   public final BottomFadingEdgeRecyclerView list;
   public final BottomFadingEdgeRecyclerView secondaryList;
   public final ImageView sortIcon;

   /**
    * Argument order is not the field order. Four arguments are plain View (divider, divider2,
    * divider3, headerDivider), list and secondaryList share BottomFadingEdgeRecyclerView, and
    * seven are ImageView, so swapped arguments compile yet bind the wrong view.
    */
   public ListScreenBinding3(Object bindingComponent, View root, ImageView backIcon, ConstraintLayout toolbar, ImageView searchIcon, BottomFadingEdgeRecyclerView list, LinearLayout searchBar, ImageView searchClear, TextInputEditText searchInput, TextInputLayout searchLayout, ImageView filterIcon, ImageView sortIcon, View divider, LinearLayout emptyState, ImageView emptyIcon, View divider2, LinearLayout footer, View divider3, ConstraintLayout header, ImageView headerIcon, View headerDivider, LinearLayout headerBar, BottomFadingEdgeRecyclerView secondaryList) {
      super(0, root, bindingComponent);
      this.backIcon = backIcon;
      this.toolbar = toolbar;
      this.searchIcon = searchIcon;
      this.list = list;
      this.searchBar = searchBar;
      this.searchClear = searchClear;
      this.searchInput = searchInput;
      this.searchLayout = searchLayout;
      this.filterIcon = filterIcon;
      this.sortIcon = sortIcon;
      this.divider = divider;
      this.emptyState = emptyState;
      this.emptyIcon = emptyIcon;
      this.divider2 = divider2;
      this.footer = footer;
      this.divider3 = divider3;
      this.header = header;
      this.headerIcon = headerIcon;
      this.headerDivider = headerDivider;
      this.headerBar = headerBar;
      this.secondaryList = secondaryList;
   }
}
