/*
 * Builds the binding for the layout whose ids start with feedback_, and keeps a dirty flag for
 * pending rebinds. The public constructor passes the result of j, given the root, 37 and
 * sViewsWithIds, to the private constructor. That constructor casts selected elements and forwards
 * them to SubscriptionRowsBinding. The public constructor then tags the root and calls
 * invalidateAll. invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the
 * object's lock, and a nonzero value means a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;

import com.garsanor.subx.R;

public final class FeedbackBindingImpl extends SubscriptionRowsBinding {
    /**
     * Close, title and info views take positions 1 to 5, and feedback_next takes 36. Six option
     * groups each take five consecutive positions in the order card, icon, title, guideline,
     * check. The groups start at 6 for unavailable and step by 5 up to 31 for cancel.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending from construction until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.feedback_close, 1);
        sViewsWithIds.put(R.id.feedback_title, 2);
        sViewsWithIds.put(R.id.feedback_info_layout, 3);
        sViewsWithIds.put(R.id.feedback_info_icon, 4);
        sViewsWithIds.put(R.id.feedback_info_desc, 5);
        sViewsWithIds.put(R.id.feedback_option_unavailable, 6);
        sViewsWithIds.put(R.id.feedback_option_unavailable_icon, 7);
        sViewsWithIds.put(R.id.feedback_option_unavailable_title, 8);
        sViewsWithIds.put(R.id.feedback_option_unavailable_guideline, 9);
        sViewsWithIds.put(R.id.feedback_option_unavailable_check, 10);
        sViewsWithIds.put(R.id.feedback_option_increased, 11);
        sViewsWithIds.put(R.id.feedback_option_increased_icon, 12);
        sViewsWithIds.put(R.id.feedback_option_increased_title, 13);
        sViewsWithIds.put(R.id.feedback_option_increased_guideline, 14);
        sViewsWithIds.put(R.id.feedback_option_increased_check, 15);
        sViewsWithIds.put(R.id.feedback_option_subscribe, 16);
        sViewsWithIds.put(R.id.feedback_option_subscribe_icon, 17);
        sViewsWithIds.put(R.id.feedback_option_subscribe_title, 18);
        sViewsWithIds.put(R.id.feedback_option_subscribe_guideline, 19);
        sViewsWithIds.put(R.id.feedback_option_subscribe_check, 20);
        sViewsWithIds.put(R.id.feedback_option_discount, 21);
        sViewsWithIds.put(R.id.feedback_option_discount_icon, 22);
        sViewsWithIds.put(R.id.feedback_option_discount_title, 23);
        sViewsWithIds.put(R.id.feedback_option_discount_guideline, 24);
        sViewsWithIds.put(R.id.feedback_option_discount_check, 25);
        sViewsWithIds.put(R.id.feedback_option_data, 26);
        sViewsWithIds.put(R.id.feedback_option_data_icon, 27);
        sViewsWithIds.put(R.id.feedback_option_data_title, 28);
        sViewsWithIds.put(R.id.feedback_option_data_guideline, 29);
        sViewsWithIds.put(R.id.feedback_option_data_check, 30);
        sViewsWithIds.put(R.id.feedback_option_cancel, 31);
        sViewsWithIds.put(R.id.feedback_option_cancel_icon, 32);
        sViewsWithIds.put(R.id.feedback_option_cancel_title, 33);
        sViewsWithIds.put(R.id.feedback_option_cancel_guideline, 34);
        sViewsWithIds.put(R.id.feedback_option_cancel_check, 35);
        sViewsWithIds.put(R.id.feedback_next, 36);
    }

    public FeedbackBindingImpl(android.view.View rootView) {
        // 37 is one past the highest table position, 36 for feedback_next, which is also the
        // highest index the private constructor reads.
        this(j(rootView, 37, null, sViewsWithIds), rootView);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
      }
      private FeedbackBindingImpl(Object[] _bindingComponent, android.view.View _root) {
        // Passes 1 as ImageView, 0 as ConstraintLayout and 36 as Button. It then passes a card,
        // check and title for each option, in alphabetical order of option name: cancel, data,
        // discount, increased, subscribe, unavailable. In a group starting at n, the card is n,
        // the check is n + 4 and the title is n + 2, so unavailable gives 6, 10 and 8. The icon (n
        // + 1) and guideline (n + 3) are not passed.
        super(null, _root, (android.widget.ImageView) _bindingComponent[1], (androidx.constraintlayout.widget.ConstraintLayout) _bindingComponent[0], (android.widget.Button) _bindingComponent[36], (androidx.cardview.widget.CardView) _bindingComponent[31], (android.widget.ImageView) _bindingComponent[35], (android.widget.TextView) _bindingComponent[33], (androidx.cardview.widget.CardView) _bindingComponent[26], (android.widget.ImageView) _bindingComponent[30], (android.widget.TextView) _bindingComponent[28], (androidx.cardview.widget.CardView) _bindingComponent[21], (android.widget.ImageView) _bindingComponent[25], (android.widget.TextView) _bindingComponent[23], (androidx.cardview.widget.CardView) _bindingComponent[11], (android.widget.ImageView) _bindingComponent[15], (android.widget.TextView) _bindingComponent[13], (androidx.cardview.widget.CardView) _bindingComponent[16], (android.widget.ImageView) _bindingComponent[20], (android.widget.TextView) _bindingComponent[18], (androidx.cardview.widget.CardView) _bindingComponent[6], (android.widget.ImageView) _bindingComponent[10], (android.widget.TextView) _bindingComponent[8]);
        // Clears the plain tag of rootLayout, which is separate from the keyed dataBinding tag the
        // public constructor sets afterwards.
        this.rootLayout.setTag(null);

      }

      @Override
      public final void executeBindings() {
        synchronized(this) {
          // No expressions are bound, so this only marks the binding clean and hasPendingBindings
          // then returns false.
          mDirtyFlags = 0;
        }

      }

      @Override
      public final void invalidateAll() {
        synchronized(this) {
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
