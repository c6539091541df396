package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PaymentMethodsViewHelper;

/**
 * Binds manage_payment_method_fragment, the payment methods dialog: the sized card and the list,
 * under the names the dialog reads. No view takes a bound value.
 */
public final class ManagePaymentMethodFragmentBinding extends MainScreenBinding2 {
    public long mDirtyFlags = -1L;
    /** The sized card of the dialog (headerLayout). */
    public final ConstraintLayout payMethodCard;
    /** The payment methods list (itemList). */
    public final RecyclerView payMethodRecycler;
    /** The dialog's item listener, set by the dialog. */
    public PaymentMethodsViewHelper listener;

    public ManagePaymentMethodFragmentBinding(View root) {
        // Slot 0 is the root coordinator, slots 1 to 4 the tagged views.
        this(root, androidx.databinding.p_2.j(root, 5, null, null));
    }

    private ManagePaymentMethodFragmentBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[2], (CoordinatorLayout) bindings[0], (ImageView) bindings[3],
                (ConstraintLayout) bindings[1], (RecyclerView) bindings[4]);
        this.payMethodCard = this.headerLayout;
        this.payMethodRecycler = this.itemList;
        this.coordinatorLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.headerIcon.setTag(null);
        this.itemList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** The payment methods list (itemList), under the name PaymentMethodsViewHelper reads. */
    public final RecyclerView getManagePaymentMethodList() {
        return itemList;
    }
}
