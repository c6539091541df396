/*
 * Builds the binding for the layout whose view ids carry the custom_sub_discount_types prefix, and
 * tracks whether a rebind is pending. The public constructor passes the result of j, called with
 * the root, 17 and the id table, to the private constructor. That constructor casts chosen
 * elements and forwards them to CustomSubDiscountTypesBinding. The public constructor then tags
 * the root with this binding and calls invalidateAll. mDirtyFlags is the shared state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it, each under the
 * object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;

import com.garsanor.subx.R;

public final class CustomSubDiscountTypesBindingImpl extends CustomSubDiscountTypesBinding {
    /**
     * Maps each child view id to the array position that the private constructor reads, for
     * example custom_sub_discount_types_first_cycle_card to 3. Position 0 is not in the table and
     * is read as a ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings already returns true before
     * invalidateAll narrows it to 1. Only executeBindings brings it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.custom_sub_discount_types_back, 1);
        sViewsWithIds.put(R.id.custom_sub_discount_types_title, 2);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_card, 3);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_cell, 4);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_icon, 5);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_title, 6);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_desc, 7);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_guideline, 8);
        sViewsWithIds.put(R.id.custom_sub_discount_types_first_cycle_check, 9);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_card, 10);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_cell, 11);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_icon, 12);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_title, 13);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_desc, 14);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_guideline, 15);
        sViewsWithIds.put(R.id.custom_sub_discount_types_each_cycle_check, 16);
    }

    public CustomSubDiscountTypesBindingImpl(android.view.View rootView) {
        // 17 is one more than the highest table position, 16, which is also the highest index the
        // private constructor reads. The keyed tag and invalidateAll come after this(...) because
        // Java requires that call to be the first statement.
        this(j(rootView, 17, null, sViewsWithIds), rootView);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
      }
      private CustomSubDiscountTypesBindingImpl(Object[] _bindingComponent, android.view.View _root) {
        // Only five elements reach the superclass, in its parameter order: 1 as ImageView, 10 as
        // CardView, 16 as ImageView, 3 as CardView and 9 as ImageView. The title, cell, icon,
        // description and guideline entries are registered but not passed on. Changing a number in
        // sViewsWithIds without changing the matching index here casts a different view.
        super(null, _root, (android.widget.ImageView) _bindingComponent[1], (androidx.cardview.widget.CardView) _bindingComponent[10], (android.widget.ImageView) _bindingComponent[16], (androidx.cardview.widget.CardView) _bindingComponent[3], (android.widget.ImageView) _bindingComponent[9]);
        ((androidx.constraintlayout.widget.ConstraintLayout) _bindingComponent[0]).setTag(null);
      }

      @Override
      public final void executeBindings() {
        synchronized(this) {
          // No expressions are bound, so executing only marks the binding clean.
          mDirtyFlags = 0;
        }

      }

      @Override
      public final void invalidateAll() {
        synchronized(this) {
          // Sets a single bit, which is still nonzero, so hasPendingBindings reports true until
          // executeBindings runs.
          mDirtyFlags = 0x1L;
        }
        requestRebind();
      }

      @Override
      public final boolean hasPendingBindings() {
        synchronized(this) {
          if (mDirtyFlags != 0) {
            return true;
          }
        }
        return false;
      }

      @Override
      public final boolean k(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
          default:
            return false;
        }
      }
    }
