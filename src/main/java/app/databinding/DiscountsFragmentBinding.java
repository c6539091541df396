/*
 * Abstract binding for a discounts screen that stores its views as public final fields and adds
 * accessors that return some of them under other names. Several names share one view:
 * editableLayout is bottomBar and editableCard is contentLayout. getDiscountsList and getCardList
 * both return secondaryList, and getEditableCard and getContentView both return contentLayout. The
 * constructor does not set the mutable pageIndex, viewModel, loading and selectedTab, so they
 * start at 0, null, false and 0. Subclasses implement setViewModel, setLoading and setListSize.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.HomeViewModel;

public abstract class DiscountsFragmentBinding extends p_2 {
   public final Button addButton;
   public final CardView balanceCard;
   public final TextView subscriptionName;
   public final MaterialCardView dialogCard;
   public final ConstraintLayout emptyLayout;
   public final MaterialCardView infoCard;
   public final LinearLayout bottomBar;
   public final TabLayout tabs;
   public final MaterialToolbar toolbar;
   public int pageIndex;
   public HomeViewModel viewModel;
   public final CardView chartCard;
   public final CardView listCard;
   public final CardView summaryCard;
   public final TextView regionName;
   public final ConstraintLayout contentLayout;
   public boolean loading;
   public final CoordinatorLayout coordinator;
   public final ImageView menuIcon;
   public final RecyclerView list;
   public final RecyclerView secondaryList;
   public final NestedScrollView scroll;
   public int selectedTab;
   public final TextInputEditText searchInput;
   /** The add-notification card (discounts_editable_layout, discounts_editable_card) the region pick opens. */
   public final LinearLayout editableLayout;
   public final ConstraintLayout editableCard;
   public final Button retryButton;
   public final ShimmerFrameLayout shimmer;

   /**
    * Parameters follow their own order, not the field order. TextView, CardView and RecyclerView
    * each appear more than once among them, so swapped arguments compile but bind the wrong views.
    */
   public DiscountsFragmentBinding(Object bindingComponent, View root, Button addButton, CardView summaryCard, TextView regionName, CardView balanceCard, TextView subscriptionName, Button retryButton, CoordinatorLayout coordinator, ConstraintLayout contentLayout, LinearLayout bottomBar, MaterialCardView dialogCard, ImageView menuIcon, ConstraintLayout emptyLayout, ShimmerFrameLayout shimmer, CardView chartCard, RecyclerView list, NestedScrollView scroll, CardView listCard, RecyclerView secondaryList, MaterialCardView infoCard, TextInputEditText searchInput, TabLayout tabs, MaterialToolbar toolbar) {
      super(0, root, bindingComponent);
      this.addButton = addButton;
      this.summaryCard = summaryCard;
      this.regionName = regionName;
      this.balanceCard = balanceCard;
      this.subscriptionName = subscriptionName;
      this.retryButton = retryButton;
      this.coordinator = coordinator;
      this.contentLayout = contentLayout;
      this.bottomBar = bottomBar;
      this.dialogCard = dialogCard;
      this.menuIcon = menuIcon;
      this.emptyLayout = emptyLayout;
      this.shimmer = shimmer;
      this.chartCard = chartCard;
      this.list = list;
      this.scroll = scroll;
      this.listCard = listCard;
      this.secondaryList = secondaryList;
      this.infoCard = infoCard;
      this.searchInput = searchInput;
      // editableLayout and editableCard get no arguments of their own. They hold the same objects
      // as bottomBar and contentLayout, so a change made through one name shows through the other.
      this.editableLayout = bottomBar;
      this.editableCard = contentLayout;
      this.tabs = tabs;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(HomeViewModel viewModel);

   public abstract void setLoading(boolean loading);

   /** The discounts list (discounts_fragment's first list), under the name the screen's helpers read. */
   public RecyclerView getDiscountsList() {
      // Returns the same view as getCardList. list, the other RecyclerView field, is not returned
      // by any accessor here.
      return secondaryList;
   }

   /** The discount cards' list, which the tab listener gives back its weighted height. */
   public RecyclerView getCardList() {
      return secondaryList;
   }

   /** The card that opens the filter sheet. */
   public MaterialCardView getCurrencyButton() {
      return dialogCard;
   }

   /** The editable card of the manage tab, revealed and collapsed by height animations. */
   public ConstraintLayout getEditableCard() {
      // Same object as getContentView and the editableCard field, so height changes made through
      // this accessor apply to contentLayout itself.
      return contentLayout;
   }

   public ConstraintLayout getContentView() {
      return contentLayout;
   }

   /** The mark shown while a filter is on. */
   public ImageView getFilterIndicator() {
      return menuIcon;
   }

   /** How many discounts the list shows; 0 shows the no-entries card. */
   public int getListSize() {
      // Reads selectedTab, which starts at 0; whether setListSize writes it is up to the subclass.
      return selectedTab;
   }

   public abstract void setListSize(int listSize);
}
