/*
 * Keeps the subscriptions screen in step with its bound state. Each setter stores a value, sets
 * its bit in the dirty mask enableChipSelection and asks for a rebind. executeBindings later takes
 * and clears that mask under the object's lock, then rewrites only the views whose inputs changed.
 * Derived facts, such as whether loading has ended, whether a filter map is empty or whether fewer
 * than two subscriptions exist, are recorded as extra bits above 0x20000 in the local copy of the
 * mask so later steps can test them. The four filter maps each rebuild one ChipGroup of checkable
 * chips wired to the filter handler, while the order, period, counts and total drive texts, icons
 * and visibility. Two included layouts, for no subscriptions and for no results, get a flag pushed
 * into them and are rebound with this binding.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ViewBindingsKt;
import app.ui.common.BackdropFilterListener;
import com.google.android.material.chip.ChipDrawable;
import androidx.core.content.ContextCompat;
import app.format.ReportAmountFormat;
import app.locale.LocaleUtils;
import adapters.TextBindingAdapter;
import kotlin.Pair;
import app.ui2.SubscriptionsMenuHandler;
import app.ui2.SubscriptionMode;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SortOrder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds the views found by slot in the root layout plus the two included bindings; the base class
 * takes most of the views and keeps the bound values the setters write.
 */
public final class SubscriptionsFragmentBinding extends MainScreenBinding3 {
   /**
    * Tells the slot lookup that slot 20 contains the two included layouts and which slots they
    * fill.
    */
   public static final IncludedLayouts sIncludes;
   /**
    * Maps resource ids of views with no binding tag to their slots, 41 to 55, so the lookup can
    * find them by id.
    */
   public static final SparseIntArray sViewsWithIds;
   // Dirty flags: one bit per variable, 0x20000 forces a full rebind.
   public long enableChipSelection = -1L;
   /**
    * Gets the total's billing period from setBillingPeriodTotal whenever the period bit 0x40 is
    * dirty.
    */
   public final TextView mboundView1;
   /**
    * Declared as FlagBaseBinding but cast to NoSubsBinding when its flag is pushed, so the
    * included instance must be of that type.
    */
   public final FlagBaseBinding mNoSubsIncludedBinding;
   /**
    * Declared as SelectableBinding but cast to NoResultsBinding when its flag is pushed.
    */
   public final SelectableBinding mNoResultsIncludedBinding;
   /**
    * Receives notLoading as its gone flag.
    */
   public final LinearLayout mboundView23;
   /**
    * Shows the icon for the current sort order; it is set together with mboundView9's text in one
    * step.
    */
   public final ImageView mboundView8;
   public final TextView mboundView9;

   static {
      // The three arrays run in parallel: entry i of each describes one include, so the no-subs
      // layout lands in slot 39 and the no-results layout in slot 40.
      String[] layouts = new String[]{"subscriptions_fragment_no_subs", "subscriptions_fragment_no_results"};
      int[] indexes = new int[]{39, 40};
      int[] layoutIds = new int[]{R.layout.subscriptions_fragment_no_subs, R.layout.subscriptions_fragment_no_results};
      // 56 slots: tagged views up to 38, the two includes at 39 and 40 inside the layout at index
      // 20, and id-only views at 41 to 55.
      sIncludes = new IncludedLayouts(56);
      // Both includes sit inside the view at slot 20, and the slot lookup only expects them there.
      sIncludes.setIncludes(20, layouts, indexes, layoutIds);
      sViewsWithIds = new SparseIntArray();
      // Each put ties an id to a slot; for example the toolbar lands in slot 41, which the
      // constructor casts to MaterialToolbar.
      sViewsWithIds.put(R.id.subscriptions_toolbar, 41);
      sViewsWithIds.put(R.id.subscriptions_toolbar_total_selector, 42);
      sViewsWithIds.put(R.id.subscriptions_details_separator, 43);
      sViewsWithIds.put(R.id.subscriptions_details_amount_container, 44);
      sViewsWithIds.put(R.id.subscriptions_coordinator_backdrop, 45);
      sViewsWithIds.put(R.id.subscriptions_backdrop, 46);
      sViewsWithIds.put(R.id.subscriptions_backdrop_order_by, 47);
      sViewsWithIds.put(R.id.subscriptions_backdrop_order_by_selector, 48);
      sViewsWithIds.put(R.id.subscriptions_backdrop_options, 49);
      sViewsWithIds.put(R.id.subscriptions_header, 50);
      sViewsWithIds.put(R.id.subscriptions_mode_selector, 51);
      sViewsWithIds.put(R.id.subscriptions_subscriptionCount, 52);
      sViewsWithIds.put(R.id.subscriptions_subs_loading, 53);
      sViewsWithIds.put(R.id.subscriptions_contentLayout_subs, 54);
      sViewsWithIds.put(R.id.subscriptions_mode_title, 55);
   }

   /**
    * The only public entry; it resolves every slot from the root view before the private
    * constructor casts them.
    */
   public SubscriptionsFragmentBinding(View root) {
      // mapBindings fills a 56-entry array indexed as set up in the static block.
      this(root, j(root, 56, sIncludes, sViewsWithIds));
   }

   /**
    * Casts each slot to the type the base class expects; a layout whose view at some slot has
    * another type makes the cast throw ClassCastException.
    */
   private SubscriptionsFragmentBinding(View root, Object[] bindings) {
      // Arguments are positional, so the slot order here must match the base constructor's
      // parameter order exactly.
      super(null, root, (LinearLayout)bindings[46], (LinearLayout)bindings[14], (ChipGroup)bindings[15], (LinearLayout)bindings[10], (LinearLayout)bindings[11], (LinearLayout)bindings[18], (ChipGroup)bindings[19], (LinearLayout)bindings[49], (LinearLayout)bindings[48], (LinearLayout)bindings[16], (ChipGroup)bindings[17], (LinearLayout)bindings[12], (ChipGroup)bindings[13], (LinearLayout)bindings[20], (LinearLayout)bindings[25], (RecyclerView)bindings[54], (CoordinatorLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (LinearLayout)bindings[7], (TextView)bindings[2], (TextView)bindings[3], (ConstraintLayout)bindings[50], (ImageView)bindings[22], (CardView)bindings[51], (TextView)bindings[21], (ShimmerFrameLayout)bindings[53], (TextView)bindings[52], (MaterialToolbar)bindings[41], (LinearLayout)bindings[42]);
      this.mboundView1 = (TextView)bindings[1];
      this.modeTitle = (TextView)bindings[55];
      // Clears the binding tag once the view is held in a field; every view kept by this binding
      // gets the same treatment below.
      this.mboundView1.setTag(null);
      // An include whose slot is empty stays null, and the null check skips registering it.
      this.mNoSubsIncludedBinding = (FlagBaseBinding)bindings[39];
      if(this.mNoSubsIncludedBinding != null) {
         // Makes this binding the include's container, so a rebind the include requests goes
         // through this binding.
         this.setContainedBinding(this.mNoSubsIncludedBinding);
      }

      this.mNoResultsIncludedBinding = (SelectableBinding)bindings[40];
      if(this.mNoResultsIncludedBinding != null) {
         this.setContainedBinding(this.mNoResultsIncludedBinding);
      }

      this.mboundView23 = (LinearLayout)bindings[23];
      this.mboundView23.setTag(null);
      ((LinearLayout)bindings[24]).setTag(null);
      // Loading placeholder rows
      Object placeholder26 = bindings[26];
      // Slots 26 to 38 each get ShimmerBinder.bind when present; an absent slot is skipped without
      // error.
      if(placeholder26 != null) {
         ShimmerBinder.bind((View)placeholder26);
      }

      Object placeholder35 = bindings[35];
      if(placeholder35 != null) {
         ShimmerBinder.bind((View)placeholder35);
      }

      Object placeholder36 = bindings[36];
      if(placeholder36 != null) {
         ShimmerBinder.bind((View)placeholder36);
      }

      Object placeholder37 = bindings[37];
      if(placeholder37 != null) {
         ShimmerBinder.bind((View)placeholder37);
      }

      Object placeholder38 = bindings[38];
      if(placeholder38 != null) {
         ShimmerBinder.bind((View)placeholder38);
      }

      Object placeholder28 = bindings[28];
      if(placeholder28 != null) {
         ShimmerBinder.bind((View)placeholder28);
      }

      Object placeholder27 = bindings[27];
      if(placeholder27 != null) {
         ShimmerBinder.bind((View)placeholder27);
      }

      Object placeholder29 = bindings[29];
      if(placeholder29 != null) {
         ShimmerBinder.bind((View)placeholder29);
      }

      Object placeholder30 = bindings[30];
      if(placeholder30 != null) {
         ShimmerBinder.bind((View)placeholder30);
      }

      Object placeholder31 = bindings[31];
      if(placeholder31 != null) {
         ShimmerBinder.bind((View)placeholder31);
      }

      Object placeholder32 = bindings[32];
      if(placeholder32 != null) {
         ShimmerBinder.bind((View)placeholder32);
      }

      Object placeholder33 = bindings[33];
      if(placeholder33 != null) {
         ShimmerBinder.bind((View)placeholder33);
      }

      Object placeholder34 = bindings[34];
      if(placeholder34 != null) {
         ShimmerBinder.bind((View)placeholder34);
      }

      this.mboundView8 = (ImageView)bindings[8];
      this.mboundView8.setTag(null);
      this.mboundView9 = (TextView)bindings[9];
      this.mboundView9.setTag(null);
      // noResultsAction and the views after it come from the base class, filled by the super call
      // above.
      this.noResultsAction.setTag(null);
      this.currencyChipGroup.setTag(null);
      this.upperOptionsRow.setTag(null);
      this.searchLayout.setTag(null);
      this.expandedSection.setTag(null);
      this.paymentChoiceView.setTag(null);
      this.categorySection.setTag(null);
      this.categoryChipGroup.setTag(null);
      this.emptyStateSection.setTag(null);
      this.recurrenceChipGroup.setTag(null);
      this.emptyStateContainer.setTag(null);
      this.nameSection.setTag(null);
      this.coordinator.setTag(null);
      this.categoryLabel.setTag(null);
      this.emptyStateLabel.setTag(null);
      this.noResultsLabel.setTag(null);
      this.totalCountLabel.setTag(null);
      this.subscriptionBillingCycle.setTag(null);
      this.mainLabel.setTag(null);
      this.selectionMode.setTag(null);
      this.infoText.setTag(null);
      // Lets a lookup of the binding on the root view return this instance.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Forces the first full pass, so every view gets its state even before any setter is called.
      this.invalidateAll();
   }

   /**
    * Sets bit 0x400, which feeds the "/ total" text, the no-subs check, the label and payment
    * section checks and the count wording.
    */
   @Override
   public final void setTotalCount(int totalCount) {
      this.mtotalCount = totalCount;
      // The value is stored before the lock and the bit set inside it, so a pass that sees the bit
      // also sees the new value.
      synchronized(this) {
         this.enableChipSelection |= 0x400L;
      }
      this.notifyPropertyChanged(89);
      this.requestRebind();
   }

   /**
    * Works in two stages. It first derives flags and texts from a snapshot of the fields, adding
    * internal bits to dirtyFlags as it goes. It then writes to each view whose mask matches.
    * 0x20000 sits in every mask that writes a view, so a full pass rewrites everything.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and zeroes the mask under the lock, so a setter that runs during this pass leaves
      // its bit for the next pass.
      synchronized(this) {
         dirtyFlags = this.enableChipSelection;
         this.enableChipSelection = 0L;
      }
      // The fields are read after the mask is cleared; a value changed mid-pass may show up now
      // and again on the next pass, but never goes missing.
      Map currencyMap = this.mcurrencyMap;
      SortOrder orderBy = this.mfilters;
      SubscriptionsMenuHandler filterHandler = this.mfilterHandler;
      boolean loading = this.mloading;
      Currency currency = this.mcurrencyTexts;
      Map recurrenceMap = this.mrecurrenceMap;
      RecurrenceInterval totalPeriod = this.mtotalPeriod;
      double totalAmount = this.mtotalAmount;
      Map labelMap = this.mlabelMap;
      SubscriptionMode mode = this.mmode;
      int totalCount = this.mtotalCount;
      boolean anyFilterActive = this.manyFilterActive;
      int filteredCount = this.mfilteredCount;
      Map paymentMethodMap = this.mpaymentMethodMap;
      boolean totalHidden = this.mtotalHidden;
      boolean lowerOptionsEnabled = this.mlowerOptionsEnabled;
      boolean upperOptionsEnabled = this.mupperOptionsEnabled;
      boolean currencySectionGone;
      // Currency section gone when fewer than two currencies exist; a null map counts as size 0.
      // Example: one currency gives size 1 < 2, so gone is true.
      if((dirtyFlags & 0x20005L) != 0L && (dirtyFlags & 0x20001L) != 0L && (currencyMap != null ? currencyMap.size() : 0) < 2) {
         currencySectionGone = true;
      } else {
         currencySectionGone = false;
      }
      boolean notLoading;
      // 0x21c08 covers loading, total count, filter flag and filtered count, the inputs of both
      // empty-state checks; notLoading stays false when none of them is dirty.
      if((dirtyFlags & 0x21c08L) != 0L) {
         notLoading = !loading;
         if((dirtyFlags & 0x20408L) != 0L) {
            if(notLoading) {
               // Records loaded (0x200000) or loading (0x100000) for the no-subs check;
               // noSubscriptions later tests 0x200000.
               dirtyFlags |= 0x200000L;
            } else {
               dirtyFlags |= 0x100000L;
            }
         }
         if((dirtyFlags & 0x21808L) != 0L) {
            // Records loaded or loading for the no-results path; the later checks use only the
            // local notLoading, not these bits.
            dirtyFlags |= notLoading ? 134217728L : 67108864L;
         }
      } else {
         notLoading = false;
      }
      boolean recurrenceSectionGone;
      // Recurrence section gone when recurrenceMap holds fewer than two entries or is null.
      if((dirtyFlags & 0x20024L) != 0L && (dirtyFlags & 0x20020L) != 0L && (recurrenceMap != null ? recurrenceMap.size() : 0) < 2) {
         recurrenceSectionGone = true;
      } else {
         recurrenceSectionGone = false;
      }
      int noLabels;
      long labelFlags;
      // labelFlags ignores bit 4, so a change to that bit alone leaves noLabels at 0 and adds no
      // label bit.
      if((dirtyFlags & 0x20504L) != 0L && (labelFlags = dirtyFlags & 0x20500L) != 0L) {
         if((labelMap != null ? labelMap.size() : 0) < 1) {
            noLabels = 1;
         } else {
            noLabels = 0;
         }
         if(labelFlags != 0L) {
            // Empty label map sets 0x800000, otherwise 0x400000; the latter feeds fewSubscriptions
            // through mask 0x1400000.
            dirtyFlags |= noLabels != 0 ? 8388608L : 4194304L;
         }
      } else {
         noLabels = 0;
      }
      boolean totalCountGone;
      String totalCountText;
      String filteredCountText;
      if((dirtyFlags & 0x21e00L) != 0L) {
         if((dirtyFlags & 0x20400L) != 0L) {
            // Example: totalCount 12 gives "/ 12", shown beside the filtered count.
            totalCountText = "/ " + Integer.toString(totalCount);
         } else {
            totalCountText = null;
         }
         // The "/ total" text is marked gone whenever no filter is active, so it appears only
         // while filtering.
         totalCountGone = (dirtyFlags & 0x20800L) != 0L ? !anyFilterActive : false;
         if((dirtyFlags & 0x21000L) != 0L) {
            filteredCountText = Integer.toString(filteredCount);
         } else {
            filteredCountText = null;
         }
      } else {
         totalCountText = null;
         totalCountGone = false;
         filteredCountText = null;
      }
      int noPaymentMethods;
      long paymentMethodFlags;
      // Same pattern as the labels: an empty or null payment method map sets 0x2000000, otherwise
      // 0x1000000.
      if((dirtyFlags & 0x22404L) != 0L && (paymentMethodFlags = dirtyFlags & 0x22400L) != 0L) {
         if((paymentMethodMap != null ? paymentMethodMap.size() : 0) < 1) {
            noPaymentMethods = 1;
         } else {
            noPaymentMethods = 0;
         }
         if(paymentMethodFlags != 0L) {
            dirtyFlags |= noPaymentMethods != 0 ? 33554432L : 16777216L;
         }
      } else {
         noPaymentMethods = 0;
      }
      // Each options row's gone flag is the inverse of its enabled value, and it stays false when
      // its bit is clean.
      boolean lowerOptionsGone = (dirtyFlags & 0x28000L) != 0L ? !lowerOptionsEnabled : false;
      boolean upperOptionsGone = (dirtyFlags & 0x30000L) != 0L ? !upperOptionsEnabled : false;
      boolean noSubscriptions;
      boolean fewSubscriptions;
      // 0x1600000 groups the derived bits for loaded, labels present and payment methods present.
      if((dirtyFlags & 0x1600000L) != 0L) {
         // No subscriptions only once loading has ended; a zero count while loading does not
         // count.
         if((dirtyFlags & 0x200000L) != 0L && totalCount == 0) {
            noSubscriptions = true;
         } else {
            noSubscriptions = false;
         }
         // Example: labels present (0x400000) and totalCount 1 gives fewSubscriptions true, so the
         // label section can be marked gone.
         if((dirtyFlags & 0x1400000L) != 0L && totalCount < 2) {
            fewSubscriptions = true;
         } else {
            fewSubscriptions = false;
         }
      } else {
         fewSubscriptions = false;
         noSubscriptions = false;
      }
      // Shown only when loaded and totalCount is 0; otherwise false.
      boolean showNoSubs = (dirtyFlags & 0x20408L) == 0L || !notLoading ? false : noSubscriptions;
      boolean labelSectionGone;
      // Label section gone when there are no labels, or when labels exist but there are fewer than
      // two subscriptions.
      if((dirtyFlags & 0x20500L) != 0L) {
         if(noLabels != 0) {
            labelSectionGone = true;
         } else {
            labelSectionGone = fewSubscriptions;
         }
      } else {
         labelSectionGone = false;
      }
      // From here on fewSubscriptions tells whether the payment method section is gone
      if((dirtyFlags & 0x22400L) != 0L) {
         // Example: payment methods present and totalCount 1 keeps fewSubscriptions true from
         // above, so the section is gone; an empty map forces true.
         if(noPaymentMethods != 0) {
            fewSubscriptions = true;
         }
      } else {
         fewSubscriptions = false;
      }
      // Covers loading, the filter flag and the filtered count, the inputs to the no-results
      // check.
      long noResultsFlags = dirtyFlags & 0x21808L;
      boolean loadedAndFiltered;
      if(noResultsFlags != 0L) {
         if(notLoading) {
            loadedAndFiltered = anyFilterActive;
         } else {
            loadedAndFiltered = false;
         }
         if(noResultsFlags != 0L) {
            // Loaded-and-filtered sets 0x80000, otherwise 0x40000; showNoResults requires 0x80000.
            dirtyFlags |= loadedAndFiltered ? 524288L : 262144L;
         }
      } else {
         loadedAndFiltered = false;
      }
      long noResultsBindingFlags = dirtyFlags & 0x21808L;
      // True only when loading is over, a filter is active and filteredCount is 0. Example: filter
      // on, 0 matches gives true; no filter and 0 matches gives false.
      boolean showNoResults = noResultsBindingFlags == 0L || !loadedAndFiltered ? false : (dirtyFlags & 0x80000L) != 0L && filteredCount == 0;
      if((dirtyFlags & 0x20040L) != 0L) {
         // The period reaches two views: mboundView1 through setBillingPeriodTotal, and mainLabel
         // through the label switch below.
         ViewBindingsKt.setBillingPeriodTotal(this.mboundView1, totalPeriod);
         TextView periodLabel = this.mainLabel;
         String periodText;
         // Each of the five intervals picks its own label; any other interval gets an empty
         // string.
         switch(totalPeriod) {
         case DAILY:
            periodText = periodLabel.getResources().getString(R.string.BINDING_TOTAL_AMOUNT_LABEL_DAILY);
            break;
         case WEEKLY:
            periodText = periodLabel.getResources().getString(R.string.BINDING_TOTAL_AMOUNT_LABEL_WEEKLY);
            break;
         case MONTHLY:
            periodText = periodLabel.getResources().getString(R.string.BINDING_TOTAL_AMOUNT_LABEL_MONTHLY);
            break;
         case QUARTERLY:
            periodText = periodLabel.getResources().getString(R.string.BINDING_TOTAL_AMOUNT_LABEL_QUARTERLY);
            break;
         case YEARLY:
            periodText = periodLabel.getResources().getString(R.string.BINDING_TOTAL_AMOUNT_LABEL_YEARLY);
            break;
         default:
            periodText = "";
            break;
         }
         periodLabel.setText(periodText);
      }
      // The no-subs flag is written straight into the include: store the value, mark its bit 1
      // under the include's lock, notify, then request its rebind.
      if((dirtyFlags & 0x20408L) != 0L) {
         NoSubsBinding noSubsBinding = (NoSubsBinding)this.mNoSubsIncludedBinding;
         noSubsBinding.mEnabled = showNoSubs;
         synchronized(noSubsBinding) {
            noSubsBinding.mDirtyFlags |= 1L;
         }
         noSubsBinding.notifyPropertyChanged(50);
         noSubsBinding.requestRebind();
         // nameSection receives the same flag as its gone flag, so it is marked gone exactly when
         // the no-subs layout is enabled.
         ViewBindingsKt.setGone(this.nameSection, showNoSubs);
      }
      if(noResultsBindingFlags != 0L) {
         // Same handoff for the no-results include, through its selected field and dirty bit 1.
         NoResultsBinding noResultsBinding = (NoResultsBinding)this.mNoResultsIncludedBinding;
         noResultsBinding.selected = showNoResults;
         synchronized(noResultsBinding) {
            noResultsBinding.dirtyFlags |= 1L;
         }
         noResultsBinding.notifyPropertyChanged(50);
         noResultsBinding.requestRebind();
      }
      if((0x20008L & dirtyFlags) != 0L) {
         // Gone once loading has ended, so this container is marked gone only when notLoading is
         // true.
         ViewBindingsKt.setGone(this.mboundView23, notLoading);
      }
      if((0x20002L & dirtyFlags) != 0L) {
         ImageView orderByIcon = this.mboundView8;
         Drawable drawable;
         // Icon and label are picked from the same sort order; a constant outside these four
         // throws NoWhenBranchMatchedException.
         switch(orderBy) {
         case NAME:
            drawable = ContextCompat.getDrawable(orderByIcon.getContext(), R.drawable.ic_baseline_edit_black_24dp);
            break;
         case PRICE:
            drawable = ContextCompat.getDrawable(orderByIcon.getContext(), R.drawable.ic_money_black_24dp);
            break;
         case CYCLE:
            drawable = ContextCompat.getDrawable(orderByIcon.getContext(), R.drawable.ic_baseline_autorenew_black_24dp);
            break;
         case NEXT_BILL:
            drawable = ContextCompat.getDrawable(orderByIcon.getContext(), R.drawable.ic_baseline_receipt_long_black_24dp);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         orderByIcon.setImageDrawable(drawable);
         TextView orderByText = this.mboundView9;
         String orderByName;
         switch(orderBy) {
         case NAME:
            orderByName = orderByText.getResources().getString(R.string.COMMON_STRING_NAME);
            break;
         case PRICE:
            orderByName = orderByText.getResources().getString(R.string.COMMON_STRING_PRICE);
            break;
         case CYCLE:
            orderByName = orderByText.getResources().getString(R.string.COMMON_STRING_CYCLE);
            break;
         case NEXT_BILL:
            orderByName = orderByText.getResources().getString(R.string.COMMON_STRING_NEXT_BILL);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         orderByText.setText(orderByName);
      }
      if((dirtyFlags & 0x20001L) != 0L) {
         // noResultsAction receives the currency gone flag computed above.
         ViewBindingsKt.setGone(this.noResultsAction, currencySectionGone);
      }
      if((dirtyFlags & 0x20005L) != 0L) {
         ChipGroup group = this.currencyChipGroup;
         // Chips are built only when both the map and the handler are set; a missing one leaves
         // the group's current chips as they are.
         if(currencyMap != null && filterHandler != null) {
            // The group is rebuilt from scratch, so each chip's checked state comes from the map's
            // Boolean, not from the chips it replaces.
            group.removeAllViews();
            // Unit 1 is density-independent pixels, so 8dp becomes pixels and is truncated; at
            // density 2.625 that is 21 pixels.
            group.setChipSpacing((int)TypedValue.applyDimension(1, 8.0F, group.getResources().getDisplayMetrics()));
            // Each value is a Pair: first is shown in parentheses on the chip, second is the
            // checked state that also picks the text color.
            for(Map.Entry entry : (Set<Map.Entry>)currencyMap.entrySet()) {
               Chip chip = new Chip(group.getContext(), null);
               chip.setChipDrawable(ChipDrawable.createFromAttributes(group.getContext(), null, 0, R.style.BackdropChips));
               chip.setTextAppearance(R.style.BackdropChipTextAppearance);
               if((Boolean)((Pair)entry.getValue()).getSecond()) {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorBackgroundBackdropSolid));
               } else {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorWhiteP));
               }
               chip.setPadding(0, 0, 0, 0);
               chip.setEnsureMinTouchTargetSize(false);
               chip.setEllipsize(TextUtils.TruncateAt.END);
               Resources resources = group.getResources();
               Resources identifierResources = group.getResources();
               String name = ((Currency)entry.getKey()).getName();
               Context context = group.getContext();
               // The currency name must match a string resource name; an unknown name gives
               // identifier 0, and getString then throws.
               String currencyName = resources.getString(identifierResources.getIdentifier(name, "string",
                     context != null ? context.getPackageName() : null));
               // Example: name "Dollar", symbol "$" and count 3 give "Dollar - $ (3)", apart from
               // the bidi marks that keep symbol and count in order in right-to-left locales.
               chip.setText(currencyName + " - " + BidiFormatter.getInstance(LocaleUtils.currentLocale())
                     .unicodeWrap(((Currency)entry.getKey()).getSymbol()) + " "
                     + BidiFormatter.getInstance(LocaleUtils.currentLocale())
                     .unicodeWrap("(" + ((Pair)entry.getValue()).getFirst() + ")"));
               chip.setId((int)((Currency)entry.getKey()).getCurrencyId());
               // Checked before the listener is attached, so setting the initial state does not
               // reach the listener.
               chip.setChecked((Boolean)((Pair)entry.getValue()).getSecond());
               // The last argument tells the listener which group this is: 2 for currencies, 1 for
               // labels, 0 for payment methods, 3 for recurrence.
               chip.setOnCheckedChangeListener(new BackdropFilterListener(group, filterHandler, 2));
               group.addView(chip);
               // These three handler calls run inside the loop, once for each chip added, so a map
               // of n entries makes n rounds of calls.
               filterHandler.fragment.refreshFilters();
               filterHandler.fragment.updateFilterFlag();
               filterHandler.onFiltersBound();
            }
         }
      }
      if((dirtyFlags & 0x30000L) != 0L) {
         ViewBindingsKt.setGone(this.upperOptionsRow, upperOptionsGone);
      }
      if((dirtyFlags & 0x28000L) != 0L) {
         ViewBindingsKt.setGone(this.searchLayout, lowerOptionsGone);
      }
      if((dirtyFlags & 0x20500L) != 0L) {
         // expandedSection gets the label section gone flag.
         ViewBindingsKt.setGone(this.expandedSection, labelSectionGone);
      }
      // Label chips go into paymentChoiceView, rebuilt when the label map or bit 4 is dirty.
      if((0x20104L & dirtyFlags) != 0L) {
         ChipGroup group = this.paymentChoiceView;
         if(labelMap != null && filterHandler != null) {
            group.removeAllViews();
            group.setChipSpacing((int)TypedValue.applyDimension(1, 8.0F, group.getResources().getDisplayMetrics()));
            for(Map.Entry entry : (Set<Map.Entry>)labelMap.entrySet()) {
               Chip chip = new Chip(group.getContext(), null);
               chip.setChipDrawable(ChipDrawable.createFromAttributes(group.getContext(), null, 0, R.style.BackdropChips));
               chip.setTextAppearance(R.style.BackdropChipTextAppearance);
               if((Boolean)((Pair)entry.getValue()).getSecond()) {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorBackgroundBackdropSolid));
               } else {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorWhiteP));
               }
               chip.setPadding(0, 0, 0, 0);
               chip.setEnsureMinTouchTargetSize(false);
               chip.setEllipsize(TextUtils.TruncateAt.END);
               // Example: label "Work" with count 2 gives "Work (2)"; only the name is
               // bidi-wrapped.
               chip.setText(BidiFormatter.getInstance(LocaleUtils.currentLocale())
                     .unicodeWrap(((Label)entry.getKey()).getName()) + " ("
                     + ((Pair)entry.getValue()).getFirst() + ")");
               // Chip ids come from label ids, so two labels with the same id would give chips
               // with the same id in one group.
               chip.setId((int)((Label)entry.getKey()).getLabelId());
               chip.setChecked((Boolean)((Pair)entry.getValue()).getSecond());
               chip.setOnCheckedChangeListener(new BackdropFilterListener(group, filterHandler, 1));
               group.addView(chip);
               filterHandler.fragment.refreshFilters();
               filterHandler.fragment.updateFilterFlag();
               filterHandler.onFiltersBound();
            }
         }
      }
      if((dirtyFlags & 0x22400L) != 0L) {
         // categorySection gets the payment method section gone flag.
         ViewBindingsKt.setGone(this.categorySection, fewSubscriptions);
      }
      // Payment method chips go into categoryChipGroup, rebuilt when the payment method map or bit
      // 4 is dirty.
      if((0x22004L & dirtyFlags) != 0L) {
         ChipGroup group = this.categoryChipGroup;
         if(paymentMethodMap != null && filterHandler != null) {
            group.removeAllViews();
            group.setChipSpacing((int)TypedValue.applyDimension(1, 8.0F, group.getResources().getDisplayMetrics()));
            for(Map.Entry entry : (Set<Map.Entry>)paymentMethodMap.entrySet()) {
               Chip chip = new Chip(group.getContext(), null);
               chip.setChipDrawable(ChipDrawable.createFromAttributes(group.getContext(), null, 0, R.style.BackdropChips));
               chip.setTextAppearance(R.style.BackdropChipTextAppearance);
               if((Boolean)((Pair)entry.getValue()).getSecond()) {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorBackgroundBackdropSolid));
               } else {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorWhiteP));
               }
               chip.setPadding(0, 0, 0, 0);
               chip.setEnsureMinTouchTargetSize(false);
               chip.setEllipsize(TextUtils.TruncateAt.END);
               chip.setText(BidiFormatter.getInstance(LocaleUtils.currentLocale())
                     .unicodeWrap(((PaymentMethod)entry.getKey()).getName()) + " ("
                     + ((Pair)entry.getValue()).getFirst() + ")");
               chip.setId((int)((PaymentMethod)entry.getKey()).getPaymentMethodId());
               chip.setChecked((Boolean)((Pair)entry.getValue()).getSecond());
               chip.setOnCheckedChangeListener(new BackdropFilterListener(group, filterHandler, 0));
               group.addView(chip);
               filterHandler.fragment.refreshFilters();
               filterHandler.fragment.updateFilterFlag();
               filterHandler.onFiltersBound();
            }
         }
      }
      if((dirtyFlags & 0x20020L) != 0L) {
         // emptyStateSection gets the recurrence section gone flag.
         ViewBindingsKt.setGone(this.emptyStateSection, recurrenceSectionGone);
      }
      if((dirtyFlags & 0x20024L) != 0L) {
         // Chips here are keyed by CountryCode, and each key's constant name is looked up as a
         // string resource.
         ChipGroup group = this.recurrenceChipGroup;
         if(recurrenceMap != null && filterHandler != null) {
            group.removeAllViews();
            group.setChipSpacing((int)TypedValue.applyDimension(1, 8.0F, group.getResources().getDisplayMetrics()));
            for(Map.Entry entry : (Set<Map.Entry>)recurrenceMap.entrySet()) {
               String packageName = null;
               Chip chip = new Chip(group.getContext(), null);
               chip.setChipDrawable(ChipDrawable.createFromAttributes(group.getContext(), null, 0, R.style.BackdropChips));
               chip.setTextAppearance(R.style.BackdropChipTextAppearance);
               if((Boolean)((Pair)entry.getValue()).getSecond()) {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorBackgroundBackdropSolid));
               } else {
                  chip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorWhiteP));
               }
               chip.setPadding(0, 0, 0, 0);
               chip.setEnsureMinTouchTargetSize(false);
               chip.setEllipsize(TextUtils.TruncateAt.END);
               Resources resources = group.getResources();
               Resources identifierResources = group.getResources();
               String recurrenceName = ((CountryCode)entry.getKey()).name();
               Context context = group.getContext();
               if(context != null) {
                  packageName = context.getPackageName();
               }
               // Each CountryCode constant name must match a string resource name, or
               // getString(0) throws.
               chip.setText(resources.getString(identifierResources.getIdentifier(recurrenceName, "string", packageName)) + " ("
                     + ((Pair)entry.getValue()).getFirst() + ")");
               // Region chips use the enum ordinal as id, so reordering the CountryCode
               // constants changes the ids.
               chip.setId(((CountryCode)entry.getKey()).ordinal());
               chip.setChecked((Boolean)((Pair)entry.getValue()).getSecond());
               // Group kind 3 marks these chips for the listener.
               chip.setOnCheckedChangeListener(new BackdropFilterListener(group, filterHandler, 3));
               group.addView(chip);
               filterHandler.fragment.refreshFilters();
               filterHandler.fragment.updateFilterFlag();
               filterHandler.onFiltersBound();
            }
         }
      }
      // Starts false, so the amount is formatted in all mode only when the mode is ALL.
      boolean allModeDefault = false;
      if((dirtyFlags & 0x21000L) != 0L) {
         // Example: 3 matches shows "3" here, next to "/ 12" in noResultsLabel.
         TextBindingAdapter.setText(this.categoryLabel, filteredCountText);
      }
      if((dirtyFlags & 0x21e00L) != 0L) {
         TextView countView = this.emptyStateLabel;
         // Ordinals 0, 1 and 2 pick the subscriptions, expenses and income plurals; any other
         // ordinal throws.
         int ordinal = mode.ordinal();
         String countText;
         if(ordinal != 0) {
            if(ordinal != 1) {
               if(ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
               }
               // Uses quantity 1 when exactly one item matches and no filter is active, otherwise
               // the total. Example: total 5, filtered 3 picks the plural form for 5.
               countText = filteredCount == 1 && !anyFilterActive ? countView.getResources().getQuantityString(R.plurals.BINDING_INCOME, 1)
                     : countView.getResources().getQuantityString(R.plurals.BINDING_INCOME, totalCount);
            } else {
               countText = filteredCount == 1 && !anyFilterActive ? countView.getResources().getQuantityString(R.plurals.BINDING_EXPENSES, 1)
                     : countView.getResources().getQuantityString(R.plurals.BINDING_EXPENSES, totalCount);
            }
         } else {
            countText = filteredCount == 1 && !anyFilterActive ? countView.getResources().getQuantityString(R.plurals.BINDING_SUBS, 1)
                  : countView.getResources().getQuantityString(R.plurals.BINDING_SUBS, totalCount);
         }
         countView.setText(countText);
      }
      if((dirtyFlags & 0x20400L) != 0L) {
         TextBindingAdapter.setText(this.noResultsLabel, totalCountText);
      }
      if((dirtyFlags & 0x20800L) != 0L) {
         // noResultsLabel receives totalCountGone, so the "/ total" text is marked gone while no
         // filter is active.
         ViewBindingsKt.setGone(this.noResultsLabel, totalCountGone);
      }
      if((0x24000L & dirtyFlags) != 0L) {
         // totalCountLabel receives totalHidden as its gone flag.
         ViewBindingsKt.setGone(this.totalCountLabel, totalHidden);
      }
      if((0x20290L & dirtyFlags) != 0L) {
         TextView amountView = this.subscriptionBillingCycle;
         boolean allMode = mode == SubscriptionMode.ALL ? true : allModeDefault;
         // Rebuilt when the mode, currency or amount changes; the fourth argument is passed as
         // false on every call here.
         amountView.setText(ReportAmountFormat.formatAmount(LocaleUtils.currentLocale(), totalAmount, currency, false, allMode));
      }
      if((dirtyFlags & 0x20000L) != 0L) {
         // Runs only on a full pass: selectionMode and infoText are marked gone then and are not
         // touched again.
         ViewBindingsKt.setGone(this.selectionMode, true);
         ViewBindingsKt.setGone(this.infoText, true);
      }
      // Both includes get this call at the end of every pass, whichever bits were dirty.
      this.mNoSubsIncludedBinding.d();
      this.mNoResultsIncludedBinding.d();
   }

   /**
    * Pending when this binding has dirty bits or either include still has work queued.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.enableChipSelection != 0L) {
            return true;
         }
      }
      if(this.mNoSubsIncludedBinding.hasPendingBindings()) {
         return true;
      }
      if(this.mNoResultsIncludedBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces every pending bit with 0x20000 alone, which is enough because every
         // view-writing mask includes it.
         this.enableChipSelection = 131072L;
      }
      // Includes are invalidated too, so a full pass reaches their views as well.
      this.mNoSubsIncludedBinding.invalidateAll();
      this.mNoResultsIncludedBinding.invalidateAll();
      this.requestRebind();
   }

   /**
    * Returns false on every call, so field-change callbacks never mark this binding dirty.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the owner on to both includes so they observe the same lifecycle.
      this.mNoSubsIncludedBinding.setLifecycleOwner(lifecycleOwner);
      this.mNoResultsIncludedBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setAnyFilterActive(boolean anyFilterActive) {
      this.manyFilterActive = anyFilterActive;
      synchronized(this) {
         // Bit 0x800 feeds the "/ total" visibility, the no-results check and the count wording.
         this.enableChipSelection |= 0x800L;
      }
      this.notifyPropertyChanged(5);
      this.requestRebind();
   }

   @Override
   public final void setCurrencyMap(HashMap currencyMap) {
      this.mcurrencyMap = currencyMap;
      synchronized(this) {
         // Bit 1 rebuilds the currency chips and rechecks whether that section is gone.
         this.enableChipSelection |= 1L;
      }
      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public final void setTotalHidden(boolean totalHidden) {
      this.mtotalHidden = totalHidden;
      synchronized(this) {
         // Bit 0x4000 only drives totalCountLabel's visibility.
         this.enableChipSelection |= 0x4000L;
      }
      this.notifyPropertyChanged(41);
      this.requestRebind();
   }

   @Override
   public final void setLoading(boolean loading) {
      this.mloading = loading;
      synchronized(this) {
         // Bit 8 drives both empty-state checks and mboundView23.
         this.enableChipSelection |= 8L;
      }
      this.notifyPropertyChanged(49);
      this.requestRebind();
   }

   @Override
   public final void setLabelMap(HashMap labelMap) {
      this.mlabelMap = labelMap;
      synchronized(this) {
         // Bit 0x100 rebuilds the label chips and rechecks the label section.
         this.enableChipSelection |= 0x100L;
      }
      this.notifyPropertyChanged(52);
      this.requestRebind();
   }

   @Override
   public final void setMode(SubscriptionMode mode) {
      this.mmode = mode;
      synchronized(this) {
         // Bit 0x200 drives the count wording and the amount format.
         this.enableChipSelection |= 0x200L;
      }
      this.notifyPropertyChanged(54);
      this.requestRebind();
   }

   @Override
   public final void setOrderBy(SortOrder orderBy) {
      // The sort order is kept in mfilters, which executeBindings reads as orderBy; bit 2 redraws
      // the sort icon and name.
      this.mfilters = orderBy;
      synchronized(this) {
         this.enableChipSelection |= 2L;
      }
      this.notifyPropertyChanged(57);
      this.requestRebind();
   }

   @Override
   public final void setPaymentMethodMap(HashMap paymentMethodMap) {
      this.mpaymentMethodMap = paymentMethodMap;
      synchronized(this) {
         // Bit 0x2000 rebuilds the payment method chips and rechecks that section.
         this.enableChipSelection |= 0x2000L;
      }
      this.notifyPropertyChanged(59);
      this.requestRebind();
   }

   @Override
   public final void setRecurrenceMap(HashMap recurrenceMap) {
      this.mrecurrenceMap = recurrenceMap;
      synchronized(this) {
         // Bit 0x20 rebuilds the recurrence chips and rechecks that section.
         this.enableChipSelection |= 0x20L;
      }
      this.notifyPropertyChanged(64);
      this.requestRebind();
   }

   /**
    * The base class's setters. A type that names one variable of this layout hands on to its
    * setter (filters is the mode, subscriptionFilter the total's period); nameMap and popularityMap
    * are the label and payment method maps the filter sheet reads back. The others only store.
    */
   @Override
   public final void setFilters(SubscriptionMode filters) {
      this.filters = filters;
      // Going through setMode marks bit 0x200 and notifies, which assigning the field alone would
      // not do.
      this.setMode(filters);
   }

   @Override
   public final void setSubscriptionFilter(RecurrenceInterval subscriptionFilter) {
      this.subscriptionFilter = subscriptionFilter;
      // Sets the period directly with bit 0x40 and no property notification, unlike the setters
      // above.
      this.mtotalPeriod = subscriptionFilter;
      synchronized(this) {
         this.enableChipSelection |= 0x40L;
      }
      this.requestRebind();
   }

   @Override
   public final void setNameMap(HashMap nameMap) {
      this.nameMap = nameMap;
      this.setLabelMap(nameMap);
   }

   @Override
   public final void setPopularityMap(HashMap popularityMap) {
      this.popularityMap = popularityMap;
      this.setPaymentMethodMap(popularityMap);
   }

   @Override
   public final void setSortMode(int sortMode) {
      // Stored only; no bit is set, so no view changes until something else triggers a pass.
      this.sortMode = sortMode;
   }

   @Override
   public final void setEditing(boolean editing) {
      this.editing = editing;
   }

   @Override
   public final void setShowEmpty(boolean showEmpty) {
      this.showEmpty = showEmpty;
   }

   @Override
   public final void setCategoryLabels(HashMap categoryLabels) {
      this.categoryLabels = categoryLabels;
   }

   @Override
   public final void setPriceMap(HashMap priceMap) {
      this.priceMap = priceMap;
   }

   /** The total's currency, read by the amount text as mcurrencyTexts. */
   @Override
   public final void setCurrency(Currency currency) {
      this.currency = currency;
      this.mcurrencyTexts = currency;
      synchronized(this) {
         // Bit 0x80 reformats the amount text only.
         this.enableChipSelection |= 0x80L;
      }
      this.requestRebind();
   }

   /** The total shown in the header, read by the amount text as mtotalAmount. */
   public final void setTotalAmount(double totalAmount) {
      this.totalAmount = totalAmount;
      this.mtotalAmount = totalAmount;
      synchronized(this) {
         // Bit 0x10 reformats the amount text, with no property notification.
         this.enableChipSelection |= 0x10L;
      }
      this.requestRebind();
   }
}
