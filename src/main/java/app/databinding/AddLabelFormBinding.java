/*
 * Shows or hides parts of the add-label form based on a category AddMode, an AccountPicker and a
 * Label model, and writes the label's name into two text views. The constructor hands fifteen
 * views to TransactionFormBinding, tags the root with this binding and calls h, which sets bit
 * 0x10. c takes and clears mDirtyFlags under the lock, recomputes each flag whose mask it holds
 * and pushes the results to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import app.ui2.AccountPicker;
import app.ui2.AddMode;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Label;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddLabelFormBinding extends TransactionFormBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.add_label_cell, 15);
  }

  /**
   * Starts with every bit set, so f reports a pending pass until c first runs.
   */
  public long mDirtyFlags = -1L;

  public AddLabelFormBinding(View root) {
    // 16 is one past the highest index read, 15, which sViewsWithIds assigns to add_label_cell.
    this(root, androidx.databinding.p_2.j(root, 16, null, sViewsWithIds));
  }

  private AddLabelFormBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1], (TextView) bindings[4], (CardView) bindings[0], (ImageView) bindings[6], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (ImageView) bindings[2], (ImageView) bindings[14], (ImageView) bindings[13], (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (TextView) bindings[5]);
    final ConstraintLayout addLabelCell = (ConstraintLayout) bindings[15];
    this.backIcon.setTag(null);
    this.title.setTag(null);
    this.card.setTag(null);
    this.cardIcon.setTag(null);
    this.amountInput.setTag(null);
    this.amountLayout.setTag(null);
    this.categoryIcon.setTag(null);
    this.accountIcon.setTag(null);
    this.noteIcon.setTag(null);
    this.dateIcon.setTag(null);
    this.timeIcon.setTag(null);
    this.repeatIcon.setTag(null);
    this.reminderIcon.setTag(null);
    this.colorIcon.setTag(null);
    this.saveLabel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    h();
  }

  @Override
  public final void h() {
    synchronized(this) {
        // 0x10 is in every mask c tests, so the next pass runs each block.
        mDirtyFlags = 16;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // No observable field is tracked, so change notifications never mark this binding dirty.
    return false;
  }

  @Override
  public final void c() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps any bit set after the snapshot for the next pass.
      mDirtyFlags = 0;
    }
    AddMode categoryPicker = mCategoryPicker;
    Label model = mModel;
    AccountPicker accountPicker = mAccountPicker;
    boolean isManage = false;
    boolean isAdd = false;

    // Bits from 0x20 upwards record which branch each condition took; they are read further down.
    if ((dirtyFlags & 0x1dL) != 0) {
      // 0x1d is 0x1, 0x4, 0x8 and 0x10; isManage feeds the header, category and time/repeat flags,
      // hence the widest mask.
      isManage = categoryPicker == AddMode.MANAGE;
      if ((dirtyFlags & 0x1dL) != 0) {
        if (isManage) {
            // MANAGE sets 0x40 instead of 0x20, so the labelId != 0 test is skipped and hasLabelId
            // stays false.
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (isManage) {
            dirtyFlags |= 0x100L;
            // Of these pairs, only 0x80 and 0x8000 are read later; both are set when the mode is
            // not MANAGE, and they enable the noLabel and hasLabel tests.
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {
        isAdd = categoryPicker == AddMode.ADD;
        if (isAdd) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
    }
    String modelName = null;
    if ((dirtyFlags & 0x14L) != 0) {
      if (model != null) {
        modelName = model.getName();
      }
    }
    boolean isUpdate = false;
    if ((dirtyFlags & 0x1cL) != 0) {
      isUpdate = accountPicker == AccountPicker.UPDATE;
      if (isUpdate) {
          // 0x2000 (not UPDATE) also enables the noLabel test, so when only bit 0x8 is dirty,
          // noLabel is still recomputed for saveLabelFlag even though the 0x15 block is skipped.
          dirtyFlags |= 0x4000L;
      }
      else {
          dirtyFlags |= 0x2000L;
      }
    }
    boolean hasLabelId = false;
    boolean noLabel = false;
    boolean hasLabel = false;
    if ((dirtyFlags & 0xa2a0L) != 0) {
      long labelId = 0L;
      if (model != null) {
        // A null model keeps labelId at 0: hasLabelId and noLabel are false, and hasLabel is true
        // when its bit is set.
        labelId = model.getLabelId();
      }
      // Each test needs its branch bit; with ADD and labelId 5, bits 0x20, 0x80 and 0x8000 give
      // hasLabelId true, noLabel false and hasLabel true.
      hasLabelId = (dirtyFlags & 0x20L) != 0 && labelId != 0L;
      noLabel = (dirtyFlags & 0x2280L) != 0 && labelId == -1L;
      hasLabel = (dirtyFlags & 0x8000L) != 0 && labelId != -1L;
    }
    boolean manageOrLabelId = false;
    if ((dirtyFlags & 0x1dL) != 0) {
      manageOrLabelId = isManage || hasLabelId;
      if (manageOrLabelId) {
          dirtyFlags |= 0x1000L;
      }
      else {
          dirtyFlags |= 0x800L;
      }
    }
    boolean headerFlag = false;
    boolean categoryFlag = false;
    boolean detailsFlag = false;
    if ((dirtyFlags & 0x15L) != 0) {
      // MANAGE forces the header and category flags true; ADD with labelId -1 gives categoryFlag
      // and detailsFlag true and headerFlag false.
      categoryFlag = isManage || noLabel;
      detailsFlag = isAdd || noLabel;
      headerFlag = isManage || hasLabel;
    }
    boolean saveLabelFlag = (dirtyFlags & 0x1cL) != 0 && (isUpdate || noLabel);
    boolean timeRepeatFlag = false;
    if ((dirtyFlags & 0x1dL) != 0) {
      // 0x800 is set exactly when manageOrLabelId is false, so this equals manageOrLabelId or an
      // AccountPicker other than CREATE; ADD, labelId 0 and CREATE give false.
      timeRepeatFlag = manageOrLabelId || ((dirtyFlags & 0x800L) != 0 && accountPicker != AccountPicker.CREATE);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      ViewBindingsKt.setGone(this.backIcon, headerFlag);
      ViewBindingsKt.setGone(this.title, headerFlag);
      ViewBindingsKt.setGone(this.categoryIcon, categoryFlag);
      ViewBindingsKt.setGone(this.accountIcon, detailsFlag);
      ViewBindingsKt.setGone(this.noteIcon, detailsFlag);
      ViewBindingsKt.setGone(this.dateIcon, detailsFlag);
      ViewBindingsKt.setGone(this.reminderIcon, detailsFlag);
      ViewBindingsKt.setGone(this.colorIcon, detailsFlag);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // These take a constant true, so they run only on a full pass with bit 0x10.
      ViewBindingsKt.setGone(this.cardIcon, true);
      ViewBindingsKt.setGone(this.amountLayout, true);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextBindingAdapter.setText(this.amountInput, modelName);
      TextBindingAdapter.setText(this.saveLabel, modelName);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      ViewBindingsKt.setGone(this.timeIcon, timeRepeatFlag);
      ViewBindingsKt.setGone(this.repeatIcon, timeRepeatFlag);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      ViewBindingsKt.setGone(this.saveLabel, saveLabelFlag);
    }
  }
}
