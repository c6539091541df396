/*
 * Concrete binding for a billing-policies panel that switches between two icons according to a
 * CycleBoundary. The constructor reads 17 view slots, hands the root, three images and two cards
 * to the superclass, clears their tags, registers itself on the root and then calls h. Later, c
 * reads the superclass's subscription field and, when its dirty bits ask for it, passes setGone
 * one flag per icon. That flag is false only for the icon that matches the current boundary.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.p_2;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.CycleBoundary;

import app.ui.common.ViewBindingsKt;

public final class BillingPoliciesBinding extends com.garsanor.subx.databinding.CustomSubBillingPoliciesBinding {
   /**
    * Pairs R.id values with slots 3 to 16; slots 0, 1 and 2 are not listed here.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Pending-update bits. Only bit 2 is set in this class, by h, which overwrites the -1 given in
    * the constructor; c tests the bits through mask 3 and clears them.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.custom_sub_billing_policies_close, 3);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_title, 4);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_start_card, 5);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_start_cell, 6);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_start_icon, 7);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_start_title, 8);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_start_desc, 9);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_start_guideline, 10);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_end_card, 11);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_end_cell, 12);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_end_icon, 13);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_end_title, 14);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_end_desc, 15);
      sViewsWithIds.put(R.id.custom_sub_billing_policies_end_guideline, 16);
   }

   public BillingPoliciesBinding(View view) {
       this(view, p_2.j(view, 17, null, sViewsWithIds));
   }

   private BillingPoliciesBinding(View view, Object[] bindings) {
       // Each cast fixes the view type expected at that slot, so a layout whose view there has
       // another type makes the constructor throw ClassCastException.
       super(view, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1], (CardView) bindings[11], (CardView) bindings[5], (ConstraintLayout) bindings[0], null);
       ConstraintLayout endCell = (ConstraintLayout) bindings[12];
       TextView endDesc = (TextView) bindings[15];
       Guideline endGuideline = (Guideline) bindings[16];
       ImageView endIcon = (ImageView) bindings[13];
       TextView endTitle = (TextView) bindings[14];
       ConstraintLayout startCell = (ConstraintLayout) bindings[6];
       TextView startDesc = (TextView) bindings[9];
       Guideline startGuideline = (Guideline) bindings[10];
       ImageView startIcon = (ImageView) bindings[7];
       TextView startTitle = (TextView) bindings[8];
       TextView title = (TextView) bindings[4];
      this.mDirtyFlags = -1L;
      super.rootLayout.setTag(null);
      super.secondIcon.setTag(null);
      super.thirdIcon.setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.h();
   }

   @Override
   public final void c() {
      long dirtyFlags;
      // Reading and zeroing the flags in one synchronized block means a request made meanwhile is
      // either applied in this run or kept for the next run, never dropped.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CycleBoundary boundary = super.subscription;
      long boundaryDirty = dirtyFlags & 3L;
      boolean endHidden = false;
      boolean startHidden = false;
      // Example: after h the flags are 2, and 2 & 3 = 2, so both flags are worked out. With
      // START_OF_CYCLE, startHidden is false and endHidden true. A null subscription makes both
      // flags true.
      if (boundaryDirty != 0L) {
         startHidden = boundary != CycleBoundary.START_OF_CYCLE;
         endHidden = boundary != CycleBoundary.END_OF_CYCLE;
      }

      if (boundaryDirty != 0L) {
         // setGone receives false for secondIcon only at END_OF_CYCLE, and for thirdIcon only at
         // START_OF_CYCLE.
         ViewBindingsKt.setGone(super.secondIcon, endHidden);
         ViewBindingsKt.setGone(super.thirdIcon, startHidden);
      }
   }

   @Override
   public final boolean f() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void h() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
