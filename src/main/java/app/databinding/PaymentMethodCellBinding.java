/*
 * Binds a payment-method row whose views change with the add or manage mode, the update or create
 * setting, and the model's id. executeBindings first turns the three inherited variables into
 * boolean conditions. It records extra dirty bits that show which OR operands are still open, so
 * the model's id is read only when an earlier operand is false. It then updates the views in
 * groups, each guarded by the mask of its inputs; invalidateAll sets 0x10, which every group mask
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui2.AddMode2;
import app.ui2.ItemSettings;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PaymentMethod;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;

public final class PaymentMethodCellBinding extends AddItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 15 is the only registered id; the constructor passes slots 0 to 14, and 16 covers all
    // sixteen.
    sViewsWithIds.put(R.id.add_payment_method_cell, 15);
  }

  public long mDirtyFlags = -1L;

  public PaymentMethodCellBinding(View root) {
    this(root, androidx.databinding.p_2.j(root, 16, null, sViewsWithIds));
  }

  private PaymentMethodCellBinding(View root, Object[] bindings) {
    super(null, root, ((ImageView) bindings[1]), ((TextView) bindings[4]), ((CardView) bindings[0]), ((ImageView) bindings[6]), ((TextInputEditText) bindings[8]), ((TextInputLayout) bindings[7]), ((ImageView) bindings[2]), ((ImageView) bindings[14]), ((ImageView) bindings[13]), ((ImageView) bindings[3]), ((ImageView) bindings[9]), ((ImageView) bindings[10]), ((ImageView) bindings[11]), ((ImageView) bindings[12]), ((TextView) bindings[5]));
    this.icon.setTag(null);
    this.title.setTag(null);
    this.card.setTag(null);
    this.image.setTag(null);
    this.input.setTag(null);
    this.inputLayout.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.editIcon.setTag(null);
    this.deleteIcon.setTag(null);
    this.checkIcon.setTag(null);
    this.closeIcon.setTag(null);
    this.refreshIcon.setTag(null);
    this.helpIcon.setTag(null);
    this.subtitle.setTag(null);
    // Every passed view has its tag cleared before this binding is stored on the root under the
    // dataBinding key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AddMode2 sharedItemValue = sharedItem;
    PaymentMethod modelValue = model;
    ItemSettings itemSettingsValue = itemSettings;
    boolean sharedItemAddModeADD;
    boolean sharedItemAddModeMANAGE;

    // Each bit of dirtyFlags marks a variable or a derived value that has to be bound again.
    if ((dirtyFlags & 0x1bL) != 0) {
        // ADD is needed only by the 0x13 group. It records 0x1000 when true and 0x800 when false,
        // and 0x800 later causes the id to be read.
        if ((dirtyFlags & 0x13L) != 0) {
            sharedItemAddModeADD = (sharedItemValue == AddMode2.ADD);
            if (sharedItemAddModeADD) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        else {
            sharedItemAddModeADD = false;
        }
        // MANAGE records 0x40 and 0x400 (true) or 0x20 and 0x200 (false) for the 0x13 group, and
        // 0x100 or 0x80 for the 0x1b group. Only the false bits lead to reading the id.
        sharedItemAddModeMANAGE = (sharedItemValue == AddMode2.MANAGE);
        if ((dirtyFlags & 0x13L) != 0) {
            if (sharedItemAddModeMANAGE) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            if (sharedItemAddModeMANAGE) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    else {
        // When 0x1b is clear no group needs either mode, so both default to false.
        sharedItemAddModeADD = false;
        sharedItemAddModeMANAGE = false;
    }
    String modelGetName = null;
    // A null model leaves the name null, so input and subtitle receive null text.
    if ((dirtyFlags & 0x12L) != 0 && modelValue != null) {
        // read model.getName()
        modelGetName = modelValue.getName();
    }
    boolean itemSettingsUPDATE = false;
    // UPDATE records 0x4000 when true or 0x2000 when false; 0x2000 is one of the bits that trigger
    // the id read.
    if ((dirtyFlags & 0x1aL) != 0) {
        itemSettingsUPDATE = (itemSettingsValue == ItemSettings.UPDATE);
        if (itemSettingsUPDATE) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
    }
    boolean modelGetIdEQNegativeValue = false;
    boolean modelGetIdNEZero = false;
    boolean modelGetIdNENegativeValue = false;
    // 0x2aa0 combines the false outcomes of UPDATE, ADD and MANAGE, and a null model gives id 0.
    // Each comparison below runs only under its own subset of those bits, so it stays false when
    // the operand before it already decided the OR.
    if ((dirtyFlags & 0x2aa0L) != 0) {
        // read model.getPaymentMethodId()
        long modelGetId = ((modelValue != null) ? (modelValue.getPaymentMethodId()) : (0L));
        modelGetIdEQNegativeValue = (dirtyFlags & 0x2820L) != 0 && modelGetId == -1L;
        modelGetIdNEZero = (dirtyFlags & 0x80L) != 0 && modelGetId != 0L;
        modelGetIdNENegativeValue = (dirtyFlags & 0x200L) != 0 && modelGetId != -1L;
    }
    boolean manageOrHasPaymentMethod = false;
    boolean manageOrNoPaymentMethod = false;
    boolean addOrNoPaymentMethod = false;
    if ((dirtyFlags & 0x13L) != 0) {
        manageOrHasPaymentMethod = sharedItemAddModeMANAGE || modelGetIdNENegativeValue;
        manageOrNoPaymentMethod = sharedItemAddModeMANAGE || modelGetIdEQNegativeValue;
        addOrNoPaymentMethod = sharedItemAddModeADD || modelGetIdEQNegativeValue;
    }
    boolean manageOrPaymentMethodSet = false;
    // Records 0x10000 when MANAGE or a nonzero id holds, otherwise 0x8000, which is the only case
    // where CREATE is compared next.
    if ((dirtyFlags & 0x1bL) != 0) {
        manageOrPaymentMethodSet = sharedItemAddModeMANAGE || modelGetIdNEZero;
        if (manageOrPaymentMethodSet) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
    }
    boolean updateOrNoPaymentMethod = false;
    if ((dirtyFlags & 0x1aL) != 0) {
        updateOrNoPaymentMethod = itemSettingsUPDATE || modelGetIdEQNegativeValue;
    }
    // When manageOrPaymentMethodSet is already true this stays false, and the OR below still
    // yields true.
    boolean itemSettingsNotCREATE = (dirtyFlags & 0x8000L) != 0 && itemSettingsValue != ItemSettings.CREATE;
    boolean manageOrPaymentMethodOrNotCreate = false;
    if ((dirtyFlags & 0x1bL) != 0) {
        manageOrPaymentMethodOrNotCreate = manageOrPaymentMethodSet || itemSettingsNotCREATE;
    }
    // Example, full refresh with ADD, id 5 and CREATE: manageOrHas true, manageOrNo false, addOrNo
    // true; checkIcon and closeIcon get true (5 is nonzero), and subtitle gets false.
    if ((dirtyFlags & 0x13L) != 0) {
        ViewBindingsKt.setGone(this.icon, manageOrHasPaymentMethod);
        ViewBindingsKt.setGone(this.title, manageOrHasPaymentMethod);
        ViewBindingsKt.setGone(this.leftIcon, manageOrNoPaymentMethod);
        ViewBindingsKt.setGone(this.rightIcon, addOrNoPaymentMethod);
        ViewBindingsKt.setGone(this.editIcon, addOrNoPaymentMethod);
        ViewBindingsKt.setGone(this.deleteIcon, addOrNoPaymentMethod);
        ViewBindingsKt.setGone(this.refreshIcon, addOrNoPaymentMethod);
        ViewBindingsKt.setGone(this.helpIcon, addOrNoPaymentMethod);
    }
    // image and inputLayout depend on no variable, so they are set only on a full refresh.
    if ((dirtyFlags & 0x10L) != 0) {
        ViewBindingsKt.setGone(this.image, true);
        ViewBindingsKt.setGone(this.inputLayout, true);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        TextBindingAdapter.setText(this.input, modelGetName);
        TextBindingAdapter.setText(this.subtitle, modelGetName);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        ViewBindingsKt.setGone(this.checkIcon, manageOrPaymentMethodOrNotCreate);
        ViewBindingsKt.setGone(this.closeIcon, manageOrPaymentMethodOrNotCreate);
    }
    // subtitle may already have had its text set earlier in this same pass.
    if ((dirtyFlags & 0x1aL) != 0) {
        ViewBindingsKt.setGone(this.subtitle, updateOrNoPaymentMethod);
    }
  }
}
