/*
 * Binds a bills-total layout to seven inherited values (an amount, a currency, a label and four
 * flags) through a dirty-bit mask. Each setter stores its value, sets its own bit under the object
 * lock and calls requestRebind. executeBindings then takes and clears the whole mask in one locked
 * step and updates only the views whose bits are set. invalidateAll sets bit 0x80, which every
 * mask in executeBindings includes, so it refreshes everything; the constructor calls it last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import adapters.TextBindingAdapter;

public final class BillsTotalBinding extends ExpenseListBinding {

  /**
   * Registers layout ids for slots 8 to 17; the constructor reads slots 0 to 17, which is why 18
   * is passed as the array size.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bills_total_progress_bar_summary, 8);
    sViewsWithIds.put(R.id.bills_total_progress_bar_percentage, 9);
    sViewsWithIds.put(R.id.bills_total_progress_bar, 10);
    sViewsWithIds.put(R.id.bills_total_progress_bar_start_date, 11);
    sViewsWithIds.put(R.id.bills_total_progress_bar_end_date, 12);
    sViewsWithIds.put(R.id.bills_total_paid_layout, 13);
    sViewsWithIds.put(R.id.bills_total_upcoming_layout, 14);
    sViewsWithIds.put(R.id.bills_total_bar, 15);
    sViewsWithIds.put(R.id.bills_total_card, 16);
    sViewsWithIds.put(R.id.bills_total_period, 17);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 0x80 before any
   * binding pass.
   */
  public long mDirtyFlags = -1L;

  public final TextView mboundView3;

  public final TextView mboundView5;

  public BillsTotalBinding(View root) {
    this(root, androidx.databinding.p_2.j(root, 18, null, sViewsWithIds));
  }

  private BillsTotalBinding(View root, Object[] bindings) {
    // Superclass fields are filled by position, so this slot order has to match the superclass
    // constructor's parameter order.
    super(null, root, ((TextView) bindings[6]), ((CardView) bindings[16]), ((TextView) bindings[7]), ((RecyclerView) bindings[2]), ((TextView) bindings[17]), ((LinearProgressIndicator) bindings[10]), ((TextView) bindings[12]), ((LinearLayout) bindings[1]), ((TextView) bindings[9]), ((TextView) bindings[11]), ((TextView) bindings[8]), ((RecyclerView) bindings[4]));
    this.heading.setTag(null);
    this.totalLabel.setTag(null);
    this.itemList.setTag(null);
    this.emptyContainer.setTag(null);
    this.filterList.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView3 = ((TextView) bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView5 = ((TextView) bindings[5]);
    this.mboundView5.setTag(null);
    // Stores this binding on the root view under the library's dataBinding key, then marks
    // everything dirty so the first pass sets every bound view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during this pass leaves a fresh
    // bit for the next pass rather than being dropped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    double amountValue = amount;
    boolean isEmptyValue = isEmpty;
    boolean isExpandedValue = isExpanded;
    String labelValue = label;
    boolean isLoadingValue = isLoading;
    boolean isSelectedValue = isSelected;
    Currency expenseValue = expense;
    // Bits: 0x1 amount, 0x2 isEmpty, 0x4 isExpanded, 0x8 label, 0x10 isLoading, 0x20 isSelected,
    // 0x40 expense. For example, setAmount alone leaves 0x1, which matches only 0xc1, so just the
    // heading is recomputed, using the current expense.
    if ((dirtyFlags & 0xc1L) != 0) {
        ViewBindingsKt.setCurrencyAmount(this.heading, amountValue, expenseValue);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        TextBindingAdapter.setText(this.totalLabel, labelValue);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        ViewBindingsKt.setGone(this.totalLabel, isExpandedValue);
    }
    // itemList and mboundView3 get opposite flags, so they always receive complementary values;
    // filterList and mboundView5 below work the same way.
    if ((dirtyFlags & 0xa0L) != 0) {
        ViewBindingsKt.setGone(this.itemList, isSelectedValue);
        ViewBindingsKt.setGone(this.mboundView3, !isSelectedValue);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        ViewBindingsKt.setGone(this.emptyContainer, isEmptyValue);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        ViewBindingsKt.setGone(this.filterList, isLoadingValue);
        ViewBindingsKt.setGone(this.mboundView5, !isLoadingValue);
    }
  }

  @Override
  public final void setLabel(String label) {
    this.label = label;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void setAmount(double amount) {
    this.amount = amount;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void setExpense(Currency expense) {
    this.expense = expense;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    requestRebind();
  }

  @Override
  public final void setIsLoading(boolean isLoading) {
    this.isLoading = isLoading;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  @Override
  public final void setIsSelected(boolean isSelected) {
    this.isSelected = isSelected;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void setIsExpanded(boolean isExpanded) {
    this.isExpanded = isExpanded;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setIsEmpty(boolean isEmpty) {
    this.isEmpty = isEmpty;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
