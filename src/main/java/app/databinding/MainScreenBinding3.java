/*
 * Declares the main subscriptions screen's binding. It takes the screen's views once, stores them
 * as final fields and then exposes many of them under second names. It also keeps the layout's
 * variables in two sets of public fields. Subclasses implement most setters. The concrete
 * setCurrency, setSwitchState and setSortOrder store their value and call requestRebind.
 * setBillingPeriod forwards to the abstract setSubscriptionFilter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SortOrder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.Map;

import app.ui2.SubscriptionMode;
import app.ui2.SubscriptionsMenuHandler;

public abstract class MainScreenBinding3 extends androidx.databinding.p_2 {
  /**
   * First set of variables. setCurrency and setSortOrder below write currency and sortOrder here,
   * while each abstract setter's subclass decides where its value goes.
   */
  public SubscriptionMode filters;

  public int sortMode;

  public int selectedTab;

  public boolean editing;

  public boolean loading;

  public boolean showEmpty;

  public boolean expanded;

  public Currency currency;

  public double totalAmount;

  public RecurrenceInterval subscriptionFilter;

  public SortOrder sortOrder;

  public boolean refreshing;

  /**
   * Declared as raw Map, while the matching setters take HashMap.
   */
  public Map categoryLabels;

  public Map priceMap;

  public Map nameMap;

  public Map popularityMap;

  /**
   * listener and mfilterHandler are separate SubscriptionsMenuHandler fields; the constructor sets
   * neither, so both start null.
   */
  public SubscriptionsMenuHandler listener;

  /**
   * Views in constructor order; each is assigned once in the constructor and cannot be replaced.
   */
  public final LinearLayout bottomBar;

  public final LinearLayout categoryFilter;

  public final ChipGroup filterChips;

  public final LinearLayout dateFilter;

  public final LinearLayout emptyContainer;

  public final LinearLayout filtersPanel;

  public final ChipGroup popularityChips;

  public final LinearLayout footer;

  public final LinearLayout listContainer;

  public final LinearLayout nameFilter;

  public final ChipGroup sortChips;

  public final LinearLayout sortPanel;

  public final ChipGroup tagChips;

  public final LinearLayout sortSection;

  public final LinearLayout sourceFilter;

  public final RecyclerView recycler;

  public final CoordinatorLayout coordinator;

  public final TextView countText;

  public final TextView errorText;

  public final TextView hintText;

  public final LinearLayout priceFilter;

  public final TextView subtitleText;

  public final TextView summaryText;

  public final ConstraintLayout content;

  public final ImageView headerIcon;

  public final CardView summaryCard;

  public final TextView titleText;

  public final ShimmerFrameLayout shimmer;

  public final TextView toolbarTitle;

  public final MaterialToolbar toolbar;

  public final LinearLayout statusFilter;

  /** The same views under the names the subscriptions binding reads, in the constructor's order. */
  public final LinearLayout noResultsAction;

  public final ChipGroup currencyChipGroup;

  public final LinearLayout upperOptionsRow;

  public final LinearLayout searchLayout;

  public final LinearLayout expandedSection;

  public final ChipGroup paymentChoiceView;

  public final LinearLayout categorySection;

  public final ChipGroup categoryChipGroup;

  public final LinearLayout emptyStateSection;

  /**
   * recurrenceChipGroup and regionChipGroup both hold tagChips, categoryChipGroup and
   * paymentMethodChipGroup both hold sortChips, and paymentChoiceView and labelChipGroup both hold
   * popularityChips, so a chip checked through one name is checked through its twin.
   */
  public final ChipGroup recurrenceChipGroup;

  public final LinearLayout emptyStateContainer;

  public final LinearLayout nameSection;

  public final TextView categoryLabel;

  public final TextView emptyStateLabel;

  public final TextView noResultsLabel;

  /**
   * totalCountLabel is priceFilter, a LinearLayout rather than a TextView.
   */
  public final LinearLayout totalCountLabel;

  public final TextView subscriptionBillingCycle;

  public final TextView mainLabel;

  public final ImageView selectionMode;

  public final TextView infoText;

  /** The coordinator, where the cells' snackbars are shown. */
  public final CoordinatorLayout rootLayout;

  /** The backdrop (subscriptions_backdrop) and its header (subscriptions_header), as the backdrop's layout runnable names them. */
  public final LinearLayout bottomSheet;

  public final ConstraintLayout header;

  /**
   * The header's mode selector, shown while the backdrop is open, and the text and icon that take
   * its place (hidden by every full rebind) when the backdrop is collapsed to the header.
   */
  public final CardView expandedContent;

  public final TextView collapsedContent;

  public final ImageView collapsedIcon;

  /** The backdrop, as the menu handler posts to it. */
  public final LinearLayout backdropView;

  /** The subscriptions list, as the list's loader sets it up. */
  public final RecyclerView recyclerView;

  /**
   * The region, label and payment-method filter groups (the ones the binding fills from the
   * region, label and payment-method maps), as the menu handler reads their checked chips.
   */
  public final ChipGroup regionChipGroup;

  public final ChipGroup labelChipGroup;

  public final ChipGroup paymentMethodChipGroup;

  /** The layout's variables, as the subscriptions binding's setters store them. */
  public Map mcurrencyMap;

  /**
   * mfilters has the SortOrder type and mmode the SubscriptionMode type, alongside sortOrder and
   * filters in the first set.
   */
  public SortOrder mfilters;

  public SubscriptionsMenuHandler mfilterHandler;

  public boolean mloading;

  public Currency mcurrencyTexts;

  public Map mrecurrenceMap;

  public RecurrenceInterval mtotalPeriod;

  public double mtotalAmount;

  public Map mlabelMap;

  public SubscriptionMode mmode;

  public int mtotalCount;

  public boolean manyFilterActive;

  public int mfilteredCount;

  public Map mpaymentMethodMap;

  public boolean mtotalHidden;

  public boolean mlowerOptionsEnabled;

  public boolean mupperOptionsEnabled;

  /**
   * Thirty-one views in a fixed order. Every field and alias is assigned by position, so passing
   * views in another order stores them under the wrong names.
   */
  public MainScreenBinding3(Object _bindingComponent, View _root, LinearLayout bottomBar,
      LinearLayout categoryFilter, ChipGroup filterChips, LinearLayout dateFilter,
      LinearLayout emptyContainer, LinearLayout filtersPanel, ChipGroup popularityChips,
      LinearLayout footer, LinearLayout listContainer, LinearLayout nameFilter,
      ChipGroup sortChips, LinearLayout sortPanel, ChipGroup tagChips, LinearLayout sortSection,
      LinearLayout sourceFilter, RecyclerView recycler, CoordinatorLayout coordinator,
      TextView countText, TextView errorText, TextView hintText, LinearLayout priceFilter,
      TextView subtitleText, TextView summaryText, ConstraintLayout content, ImageView headerIcon,
      CardView summaryCard, TextView titleText, ShimmerFrameLayout shimmer, TextView toolbarTitle,
      MaterialToolbar toolbar, LinearLayout statusFilter) {
    // The superclass gets 0, the root and the binding component before any view is stored.
    super(0, _root, _bindingComponent);
    this.bottomBar = bottomBar;
    this.categoryFilter = categoryFilter;
    this.filterChips = filterChips;
    this.dateFilter = dateFilter;
    this.emptyContainer = emptyContainer;
    this.filtersPanel = filtersPanel;
    this.popularityChips = popularityChips;
    this.footer = footer;
    this.listContainer = listContainer;
    this.nameFilter = nameFilter;
    this.sortChips = sortChips;
    this.sortPanel = sortPanel;
    this.tagChips = tagChips;
    this.sortSection = sortSection;
    this.sourceFilter = sourceFilter;
    this.recycler = recycler;
    this.coordinator = coordinator;
    this.countText = countText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.priceFilter = priceFilter;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.content = content;
    this.headerIcon = headerIcon;
    this.summaryCard = summaryCard;
    this.titleText = titleText;
    this.shimmer = shimmer;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
    this.statusFilter = statusFilter;
    // The aliases are set after every primary field, so each copies a view that is already
    // assigned.
    this.noResultsAction = categoryFilter;
    this.currencyChipGroup = filterChips;
    this.upperOptionsRow = dateFilter;
    this.searchLayout = emptyContainer;
    this.expandedSection = filtersPanel;
    this.paymentChoiceView = popularityChips;
    this.categorySection = nameFilter;
    this.categoryChipGroup = sortChips;
    this.emptyStateSection = sortPanel;
    this.recurrenceChipGroup = tagChips;
    this.emptyStateContainer = sortSection;
    this.nameSection = sourceFilter;
    this.categoryLabel = countText;
    this.emptyStateLabel = errorText;
    this.noResultsLabel = hintText;
    this.totalCountLabel = priceFilter;
    this.subscriptionBillingCycle = subtitleText;
    this.mainLabel = summaryText;
    this.selectionMode = headerIcon;
    this.infoText = titleText;
    this.rootLayout = coordinator;
    // bottomBar is stored under three names: bottomBar, bottomSheet and backdropView.
    this.bottomSheet = bottomBar;
    this.header = content;
    this.expandedContent = summaryCard;
    // titleText is also infoText and collapsedContent, and headerIcon is also selectionMode and
    // collapsedIcon, so hiding one name hides the others.
    this.collapsedContent = titleText;
    this.collapsedIcon = headerIcon;
    this.backdropView = bottomBar;
    this.recyclerView = recycler;
    this.regionChipGroup = tagChips;
    this.labelChipGroup = popularityChips;
    this.paymentMethodChipGroup = sortChips;
  }

  /**
   * Abstract: each subclass decides which field a setter writes and when it asks for a rebind.
   */
  public abstract void setSortMode(int sortMode);

  public abstract void setEditing(boolean editing);

  public abstract void setCategoryLabels(HashMap categoryLabels);

  public abstract void setLoading(boolean loading);

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setPriceMap(HashMap priceMap);

  public abstract void setFilters(SubscriptionMode filters);

  public abstract void setSubscriptionFilter(RecurrenceInterval subscriptionFilter);

  public abstract void setNameMap(HashMap nameMap);

  public abstract void setPopularityMap(HashMap popularityMap);

  /** Whether every visible item is in the chosen currency (the currency switch's state). */
  public boolean switchState;

  /** The mode selector's title (all, expenses or income); the subclass assigns it. */
  public TextView modeTitle;

  /**
   * Stores the value in currency and asks for a rebind without setting any dirty bits here;
   * setSwitchState and setSortOrder follow the same two steps.
   */
  public void setCurrency(Currency currency) {
    this.currency = currency;
    requestRebind();
  }

  public void setSwitchState(boolean switchState) {
    this.switchState = switchState;
    requestRebind();
  }

  public void setSortOrder(SortOrder sortOrder) {
    this.sortOrder = sortOrder;
    requestRebind();
  }

  /** The period the totals are shown for, kept in subscriptionFilter. */
  public void setBillingPeriod(RecurrenceInterval billingPeriod) {
    // Nothing is stored here; the abstract setter decides the field and the rebind.
    setSubscriptionFilter(billingPeriod);
  }

  public abstract void setTotalCount(int totalCount);

  public abstract void setAnyFilterActive(boolean anyFilterActive);

  public abstract void setCurrencyMap(HashMap currencyMap);

  public abstract void setTotalHidden(boolean totalHidden);

  public abstract void setLabelMap(HashMap labelMap);

  public abstract void setMode(SubscriptionMode mode);

  /**
   * setOrderBy and setSortOrder both take a SortOrder; only setSortOrder is concrete and writes
   * sortOrder.
   */
  public abstract void setOrderBy(SortOrder orderBy);

  public abstract void setPaymentMethodMap(HashMap paymentMethodMap);

  public abstract void setRecurrenceMap(HashMap recurrenceMap);

  /** The coordinator, as the anchor the list's snackbars are shown on. */
  public final CoordinatorLayout getSnackbarAnchor() {
    // The same object as rootLayout.
    return coordinator;
  }
}
