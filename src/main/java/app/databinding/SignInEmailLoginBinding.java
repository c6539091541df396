/*
 * Binds an e-mail sign-in form. The constructor casts eleven views from slots 0 to 12 for the
 * edit-form parent, clears the tags on the container and button row, and adds three names for
 * parent fields. It then stores the binding on the root and calls h(). c() has a single step,
 * passing true to setGone for the button row whenever bit 0x1 is dirty, and h() sets that bit
 * right after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInEmailLoginBinding extends EditFormBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_email_login_progress, 2);
        sViewsWithIds.put(R.id.sign_in_email_login_back, 3);
        sViewsWithIds.put(R.id.sign_in_email_login_title, 4);
        sViewsWithIds.put(R.id.sign_in_email_login_email_layout, 5);
        sViewsWithIds.put(R.id.sign_in_email_login_email_edit, 6);
        sViewsWithIds.put(R.id.sign_in_email_login_password_layout, 7);
        sViewsWithIds.put(R.id.sign_in_email_login_password_edit, 8);
        sViewsWithIds.put(R.id.sign_in_email_login_forgot_password, 9);
        sViewsWithIds.put(R.id.sign_in_email_login_sign_in_button, 10);
        sViewsWithIds.put(R.id.sign_in_email_login_sign_up_button, 11);
        sViewsWithIds.put(R.id.sign_in_providers_tos_policy, 12);
    }
    public long mDirtyFlags = -1L;
    /** The e-mail and password inputs (slots 6 and 8) and the sign-in button (slot 10). */
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final Button signInButton;

    public SignInEmailLoginBinding(View root) {
        // Thirteen slots: 0 and 1 are not in the id table and are read as a ConstraintLayout and a
        // LinearLayout, while 2 to 12 come from the table.
        this(root, p_2.j(root, 13, null, sViewsWithIds));
    }

    private SignInEmailLoginBinding(View root, Object[] bindings) {
        super(null, root, 
            (ImageView) bindings[3], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (CardView) bindings[9], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (LinearLayout) bindings[1], (Button) bindings[10], (Button) bindings[11], (TextView) bindings[12]
        );
        this.container.setTag(null);
        this.buttonRow.setTag(null);
        // These are set after the parent constructor returns, so each alias is the very object
        // held in primaryInput, secondaryInput and saveButton.
        this.emailInput = this.primaryInput;
        this.passwordInput = this.secondaryInput;
        this.signInButton = this.saveButton;
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for any arguments, so only h() sets the dirty bit in this class.
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // true is passed here without any condition, and no step in this class passes false
            // for the button row.
            ViewBindingsKt.setGone(this.buttonRow, true);
        }
    }
}
