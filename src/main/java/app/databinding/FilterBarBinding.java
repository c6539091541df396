/*
 * Concrete binding for a filter bar with three choices (all, expenses, income), each a card with
 * an icon. The constructor stores the six views, builds one ClickListener per card with ids 1 to
 * 3, and then calls h. c attaches those listeners and, from formState, passes setGone a flag per
 * icon that is false only for the selected mode. onClick maps the id back to a BillsModeSource and
 * forwards it, together with the viewModel dialog, to formStore.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.library.R;
import androidx.databinding.p_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.bills.BillsModeSource;
import app.bills.BillsListener;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui.common.ViewBindingsKt;

public final class FilterBarBinding extends StateBaseBinding implements ClickHandler {
   /**
    * In this class only h sets bits (to 8); c reads and clears them under the instance lock.
    */
   public long mDirtyFlags;
   public final CardView allCard;
   public final ImageView allIcon;
   public final CardView expensesCard;
   public final ImageView expensesIcon;
   public final CardView incomeCard;
   public final ImageView incomeIcon;
   public final ClickListener incomeListener;
   public final ClickListener expensesListener;
   public final ClickListener allListener;

   public FilterBarBinding(View view) {
       this(view, p_2.j(view, 7, null, null));
   }

   private FilterBarBinding(View view, Object[] bindings) {
       super(view, null);
      this.mDirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.allCard = (CardView) bindings[1];
      this.allCard.setTag(null);
      this.allIcon = (ImageView) bindings[2];
      this.allIcon.setTag(null);
      this.expensesCard = (CardView) bindings[3];
      this.expensesCard.setTag(null);
      this.expensesIcon = (ImageView) bindings[4];
      this.expensesIcon.setTag(null);
      this.incomeCard = (CardView) bindings[5];
      this.incomeCard.setTag(null);
      this.incomeIcon = (ImageView) bindings[6];
      this.incomeIcon.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Ids 3, 2 and 1 match the INCOME, EXPENSES and ALL branches of onClick. These listeners are
      // assigned before h runs, so they are already set whatever h leads to.
      this.incomeListener = new ClickListener(3, 0, this);
      this.expensesListener = new ClickListener(2, 0, this);
      this.allListener = new ClickListener(1, 0, this);
      this.h();
   }

   @Override
   public final void onClick(int sourceId) {
      if (sourceId == 1) {
         BillsListener listener = this.formStore;
         BottomSheetDialog handler = this.viewModel;
         if (listener != null) {
            listener.onFilterSelected(BillsModeSource.ALL, handler);
         }
      } else if (sourceId == 2) {
         BillsListener listener = this.formStore;
         BottomSheetDialog handler = this.viewModel;
         if (listener != null) {
            listener.onFilterSelected(BillsModeSource.EXPENSES, handler);
         }
      } else if (sourceId == 3) {
         BillsListener listener = this.formStore;
         BottomSheetDialog handler = this.viewModel;
         if (listener != null) {
            listener.onFilterSelected(BillsModeSource.INCOME, handler);
         }
      }
   }

   @Override
   public final void c() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BillsModeSource mode = this.formState;
      // Mask 12 covers bits 4 and 8. Example: after h the flags are 8, and 8 & 12 = 8, so both the
      // listeners and the icons are updated; with mode EXPENSES only hideExpenses is false.
      long modeDirty = dirtyFlags & 12L;
      boolean hideAll = false;
      boolean hideExpenses = false;
      boolean hideIncome = false;
      // A null formState leaves all three flags true.
      if (modeDirty != 0L) {
         hideAll = mode != BillsModeSource.ALL;
         hideExpenses = mode != BillsModeSource.EXPENSES;
         hideIncome = mode != BillsModeSource.INCOME;
      }

      // 8L is only set by a full invalidation, so listeners are attached once
      if ((dirtyFlags & 8L) != 0L) {
         this.allCard.setOnClickListener(this.allListener);
         this.expensesCard.setOnClickListener(this.expensesListener);
         this.incomeCard.setOnClickListener(this.incomeListener);
      }

      if (modeDirty != 0L) {
         ViewBindingsKt.setGone(this.allIcon, hideAll);
         ViewBindingsKt.setGone(this.expensesIcon, hideExpenses);
         ViewBindingsKt.setGone(this.incomeIcon, hideIncome);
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
         this.mDirtyFlags = 8L;
      }
      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
