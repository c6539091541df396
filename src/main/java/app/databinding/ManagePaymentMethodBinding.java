/*
 * Binds an editable payment-method cell. The constructor casts thirteen views from slots 0 to 12
 * for the parent and clears each view's tag. c() reads the parent's item and viewModel and sets
 * texts and visibility. An id of -1 and an id of 0 each lead to their own cases, and the mode
 * counts only as CREATE, UPDATE or neither. Bits 0x8 to 0x100 are set and read only inside a
 * single c() call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

import adapters.TextBindingAdapter;
import app.ui.EditMode2;
import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PaymentMethod;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ManagePaymentMethodBinding extends EditItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only table entry is slot 13, and no field here keeps that view.
        sViewsWithIds.put(R.id.manage_payment_method_cell, 13);
    }
    public long mDirtyFlags = -1L;

    public ManagePaymentMethodBinding(View root) {
        this(root, p_2.j(root, 14, null, sViewsWithIds));
    }

    private ManagePaymentMethodBinding(View root, Object[] bindings) {
        super(null, root, 
            (ImageView) bindings[1], (TextView) bindings[3], (CardView) bindings[0], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (ImageView) bindings[2], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[4]
        );
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.card.setTag(null);
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        this.iconSeven.setTag(null);
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            // Bit 0x4 lies inside both masks, 0x5 and 0x7, that c() tests, so this one bit
            // refreshes the texts, every visibility and inputLayout.
            mDirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethod item = this.item;
        EditMode2 viewModel = this.viewModel;
        long itemOrModeDirty = dirtyFlags & 0x7L;
        String itemName = null;
        boolean isUpdate;
        boolean hasNonZeroId;
        boolean hasPaymentMethod;
        boolean noPaymentMethod;

        // Visibility and text of the views follow the payment method id and the edit mode
        if (itemOrModeDirty != 0) {
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                itemName = item.getName();
            }
            long paymentMethodId;
            if (item != null) {
                paymentMethodId = item.getPaymentMethodId();
            } else {
                // A null item reads as id 0, which gives hasNonZeroId false and takes the 0x80
                // branch below.
                paymentMethodId = 0L;
            }
            isUpdate = viewModel == EditMode2.UPDATE;
            if (itemOrModeDirty != 0) {
                dirtyFlags |= isUpdate ? 0x40L : 0x20L;
            }
            noPaymentMethod = paymentMethodId == -1L;
            hasNonZeroId = paymentMethodId != 0L;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= noPaymentMethod ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasNonZeroId ? 0x100L : 0x80L;
            }
            // When 0x5 is dirty this is simply id != -1; when it is not, the value stays false but
            // goes unused, because the 0x5 block below is skipped.
            hasPaymentMethod = (dirtyFlags & 0x5L) != 0 && paymentMethodId != -1L;
        } else {
            isUpdate = false;
            hasPaymentMethod = false;
            noPaymentMethod = false;
            hasNonZeroId = false;
        }
        long bindDirty = dirtyFlags & 0x7L;
        // For example, UPDATE with id 7 gives true, CREATE with id 7 gives false, and any mode
        // with id -1 gives true.
        boolean updateOrNoPaymentMethod = bindDirty != 0 && (isUpdate || noPaymentMethod);
        // With the override below, this comes to (id != 0) or (mode != CREATE): CREATE with a null
        // item gives false, and UPDATE with id 0 gives true.
        boolean notCreateOrHasId = (dirtyFlags & 0x80L) != 0 && viewModel != EditMode2.CREATE;
        // With the override below, this comes to (id == -1) or (mode != UPDATE): UPDATE with id 7
        // gives false, and UPDATE with id -1 gives true.
        boolean notUpdateOrNoPaymentMethod = (dirtyFlags & 0x8L) != 0 && viewModel != EditMode2.UPDATE;
        if (bindDirty != 0) {
            if (noPaymentMethod) {
                notUpdateOrNoPaymentMethod = true;
            }
            if (hasNonZeroId) {
                notCreateOrHasId = true;
            }
        } else {
            notUpdateOrNoPaymentMethod = false;
            notCreateOrHasId = false;
        }

        // The same itemName goes into both input and label, the close icon and title follow
        // hasPaymentMethod, and the first three icons follow noPaymentMethod.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setGone(this.closeIcon, hasPaymentMethod);
            ViewBindingsKt.setGone(this.titleText, hasPaymentMethod);
            TextBindingAdapter.setText(this.input, itemName);
            ViewBindingsKt.setGone(this.iconOne, noPaymentMethod);
            ViewBindingsKt.setGone(this.iconTwo, noPaymentMethod);
            ViewBindingsKt.setGone(this.iconThree, noPaymentMethod);
            TextBindingAdapter.setText(this.label, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This depends only on bit 0x4, and no branch here passes false for inputLayout.
            ViewBindingsKt.setGone(this.inputLayout, true);
        }
        // Worked case, CREATE with a null item: icons four and five get false, icons six and seven
        // get true, and the label gets false.
        if (bindDirty != 0) {
            ViewBindingsKt.setGone(this.iconFour, notCreateOrHasId);
            ViewBindingsKt.setGone(this.iconFive, notCreateOrHasId);
            ViewBindingsKt.setGone(this.iconSix, notUpdateOrNoPaymentMethod);
            ViewBindingsKt.setGone(this.iconSeven, notUpdateOrNoPaymentMethod);
            ViewBindingsKt.setGone(this.label, updateOrNoPaymentMethod);
        }
    }
}
