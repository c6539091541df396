/*
 * Binds one interval cell: setItem and setDetail store a SubscriptionIncomeInterval and a Currency
 * and set bits in mDirtyFlags, and c() later reads and clears those bits to decide which views to
 * refresh. Bit 1 means the item changed, bit 2 the currency, and bit 4 a full refresh requested by
 * h(). The constructor ends with h(), so the first c() pass updates everything. An item id of -1
 * separates a new interval from an existing one and picks the visibility flags, while the start
 * and end dates fill two text views with either a medium-style date or a placeholder string.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;

import app.ui.common.ViewBindingsKt;
import app.locale.LocaleUtils;

import java.text.DateFormat;
import java.util.Calendar;

public final class AddIntervalCellBinding extends ItemDetailBinding {
   /**
    * Maps the add_interval_cell view id to slot 12 of the bindings array; the constructor itself
    * reads only slots 0 to 11.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Pending-change bits, read and written only inside synchronized(this): 1 item, 2 detail, 4
    * full refresh.
    */
   public long mDirtyFlags;

   public AddIntervalCellBinding(View root) {
      // Passes root, 13 and sViewsWithIds to j and forwards the returned array to the private
      // constructor, which casts its slots to views.
      this(root, j(root, 13, null, sViewsWithIds));
   }

   private AddIntervalCellBinding(View root, Object[] bindings) {
      // Slot order matters: slot 0 is the card, and slots 1 to 11 are cast in the order the
      // superclass constructor expects. A slot holding the wrong view type fails only at run time,
      // with a ClassCastException.
      super((Object)null, root, (ImageView)bindings[11], (ImageView)bindings[10], (ImageView)bindings[1], (TextView)bindings[3], (CardView)bindings[0], (TextView)bindings[6], (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (ImageView)bindings[9], (View)bindings[8], (ImageView)bindings[7]);
      // Every bit stays set only until h() below replaces the value with 4.
      this.mDirtyFlags = -1L;
      // These calls clear each bound view's plain tag through setTag(Object), which is stored
      // apart from the keyed tag set on root below.
      this.iconFirst.setTag((Object)null);
      this.iconSecond.setTag((Object)null);
      this.iconThird.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.card.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.badge.setTag((Object)null);
      this.valueText.setTag((Object)null);
      this.captionText.setTag((Object)null);
      this.trailingIcon.setTag((Object)null);
      this.divider.setTag((Object)null);
      this.actionIcon.setTag((Object)null);
      // Stores this binding in root's keyed tag under the dataBinding id, so code holding only the
      // root view can get the binding back with getTag of that id.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Marks a full refresh, so the first c() pass fills every view even if setItem and setDetail
      // are never called.
      this.h();
   }

   /**
    * Takes a snapshot of mDirtyFlags and zeroes it under the lock. A bit that a setter sets after
    * the snapshot therefore survives for the next pass instead of being wiped.
    */
   @Override
   public final void c() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Defaults when item is null: id 0 counts as an existing interval, both dates stay null and
      // the amount is 0.0.
      boolean isExistingInterval = false;
      long longItemid = 0L;
      boolean isNewInterval = false;
      SubscriptionIncomeInterval item = this.item;
      Currency detail = this.detail;
      // Mask 7 covers the item, detail and full-refresh bits. Mask 5 covers only item and full
      // refresh, because the currency affects neither the id nor the dates.
      long itemOrDetailDirty = dirtyFlags & 7L;
      Calendar dateTo = null;
      double amount = 0.0;
      Calendar dateFrom = null;
      if (itemOrDetailDirty != 0L) {
         // Example: after only setDetail the flags are 2, so 2 & 7 is nonzero but 2 & 5 is zero.
         // Ids, dates and visibility are skipped, and only the amount is refreshed.
         if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
               longItemid = item.getId();
               dateFrom = item.getDateFrom();
               dateTo = item.getDateTo();
            }

            // Exactly one flag is true: id -1 gives isNewInterval, and any other id, including 0
            // from a null item, gives isExistingInterval.
            isExistingInterval = longItemid != -1L;
            isNewInterval = longItemid == -1L;
         }

         if (item != null) {
            amount = item.getAmount();
         }
      }

      // iconThird and titleText get isExistingInterval and every other view gets isNewInterval, so
      // the two groups always receive opposite flags.
      if ((dirtyFlags & 5L) != 0L) {
         ViewBindingsKt.setGone(this.iconFirst, isNewInterval);
         ViewBindingsKt.setGone(this.iconSecond, isNewInterval);
         ViewBindingsKt.setGone(this.iconThird, isExistingInterval);
         ViewBindingsKt.setGone(this.titleText, isExistingInterval);
         ViewBindingsKt.setGone(this.subtitleText, isNewInterval);
         TextView endDateText = this.subtitleText;
         String endDate;
         // A null end date, as with a null item, shows the ADD_INTERVAL_END_DATE string instead of
         // a date.
         if (dateTo == null) {
            endDate = endDateText.getResources().getString(R.string.ADD_INTERVAL_END_DATE);
         } else {
            Context context = SubXApp.appContext;
            // getTime drops the Calendar's own time zone and keeps only the instant, which the
            // formatter then renders in its default zone.
            endDate = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale()).format(dateTo.getTime());
         }

         endDateText.setText(endDate);
         ViewBindingsKt.setGone(this.badge, isNewInterval);
         ViewBindingsKt.setGone(this.valueText, isNewInterval);
         ViewBindingsKt.setGone(this.captionText, isNewInterval);
         TextView startDateText = this.captionText;
         String startDate;
         // Same rule for the start date, which goes to captionText with the
         // ADD_INTERVAL_START_DATE placeholder.
         if (dateFrom == null) {
            startDate = startDateText.getResources().getString(R.string.ADD_INTERVAL_START_DATE);
         } else {
            Context context = SubXApp.appContext;
            startDate = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale()).format(dateFrom.getTime());
         }

         startDateText.setText(startDate);
         ViewBindingsKt.setGone(this.trailingIcon, isNewInterval);
         ViewBindingsKt.setGone(this.divider, isNewInterval);
         ViewBindingsKt.setGone(this.actionIcon, isNewInterval);
      }

      // Runs on any of the three bits and passes the amount (0.0 for a null item) and the possibly
      // null currency to setPlainAmount.
      if (itemOrDetailDirty != 0L) {
         ViewBindingsKt.setPlainAmount(this.valueText, amount, detail);
      }

   }

   /**
    * True while any change bit is still waiting for c().
    */
   @Override
   public final boolean f() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   /**
    * Replaces the flags with 4 rather than OR-ing into them, so the next c() rebuilds every view,
    * then calls m().
    */
   @Override
   public final void h() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.m();
   }

   /**
    * The item is stored before bit 1 is set under the lock, so a c() pass that sees the bit also
    * sees the new item.
    */
   @Override
   public final void setItem(SubscriptionIncomeInterval item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.m();
   }

   /**
    * Same pattern with bit 2, which refreshes only the amount text.
    */
   @Override
   public final void setDetail(Currency detail) {
      this.detail = detail;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.m();
   }

   /**
    * Ignores its arguments and always returns false.
    */
   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.add_interval_cell, 12);
   }
}
