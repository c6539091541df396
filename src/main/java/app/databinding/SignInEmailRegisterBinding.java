/*
 * Binds the email register screen on top of FormBinding and adds names that the register fragment
 * and its listeners use for the same views. The constructor passes eleven mapped views to
 * FormBinding, then copies the inherited fields into final aliases, so several names point at one
 * object: submitButton and registerButton are both button1, and extraInput and
 * confirmPasswordInput are both inputField3. Its only binding work is in c(), which sets
 * rowLayout1 gone on the pass that h() requests. The progress indicator and the title are read
 * from the array but kept in no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInEmailRegisterBinding extends FormBinding {

    public static final SparseIntArray sViewsWithIds;

    // The register screen's own names for the base binding's views (base field in brackets).
    /** Back arrow [action]. */
    public final ImageView imageView1;
    /** Register button [button1]; the fragment names it submitButton, the keyboard action registerButton. */
    public final Button submitButton;
    public final Button registerButton;
    /** User name field [inputLayout3 / inputField3]; the focus handler calls it confirmPasswordInput. */
    public final TextInputLayout extraLayout;
    public final TextInputEditText extraInput;
    public final TextInputEditText confirmPasswordInput;
    /** Email field [inputLayout1 / inputField1]. */
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    /** Password field [inputLayout2 / inputField2]. */
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    /** The three layouts in the order of ErrorClearingWatcher2's types: user, email, password. */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    /**
     * Bit 1 means rowLayout1 still has to be hidden.
     */
    public long mDirtyFlags;

    @Override
    public final void c() {

        long dirtyFlags;
        synchronized (this) {
            try {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        // Example: after construction h() leaves 1, and 1 & 1 is 1, so rowLayout1 is set gone; the
        // next c() sees 0 and leaves its visibility alone, so code that shows it later is not
        // undone until h() runs again.
        if ((dirtyFlags & 1) != 0) {
            ViewBindingsKt.setGone(this.rowLayout1, true);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            try {
                return this.mDirtyFlags != 0;
            } finally {
            }
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Plain assignment, so the -1 set in the constructor becomes 1.
            this.mDirtyFlags = 1;
        }
        this.m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object ref) {
        // Always false: no observed field exists, so only h() ever marks work.
        return false;
    }

    public SignInEmailRegisterBinding(View view) {
        // 13 is one past the highest slot, 12; slots 0 and 1, the root layout and the row layout,
        // have no entry in sViewsWithIds.
        this(view, androidx.databinding.p_2.j(view, 13, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private SignInEmailRegisterBinding(View view, Object[] allBindings) {
        super(null, view,
                (ImageView) allBindings[3],
                (TextInputEditText) allBindings[8],
                (TextInputLayout) allBindings[7],
                (ConstraintLayout) allBindings[0],
                (TextInputEditText) allBindings[10],
                (TextInputLayout) allBindings[9],
                (LinearLayout) allBindings[1],
                (Button) allBindings[11],
                (TextView) allBindings[12],
                (TextInputEditText) allBindings[6],
                (TextInputLayout) allBindings[5]);
        this.mDirtyFlags = -1L;
        // The aliases copy inherited fields that the super call has just filled.
        this.imageView1 = this.action;
        this.submitButton = this.button1;
        this.registerButton = this.button1;
        this.extraLayout = this.inputLayout3;
        this.extraInput = this.inputField3;
        this.confirmPasswordInput = this.inputField3;
        this.emailLayout = this.inputLayout1;
        this.emailInput = this.inputField1;
        this.passwordLayout = this.inputLayout2;
        this.passwordInput = this.inputField2;
        this.firstInputLayout = this.inputLayout3;
        this.secondInputLayout = this.inputLayout1;
        this.thirdInputLayout = this.inputLayout2;
        // The progress indicator and the title have no field in the base binding.
        CircularProgressIndicator signInEmailRegisterProgress = (CircularProgressIndicator) allBindings[2];
        TextView signInEmailRegisterTitle = (TextView) allBindings[4];
        this.container1.setTag(null);
        this.rowLayout1.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 1 set, so the next c() hides rowLayout1.
        this.h();
    }

    static {
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.sign_in_email_register_progress, 2);
        sViewsWithIds2.put(R.id.sign_in_email_register_back, 3);
        sViewsWithIds2.put(R.id.sign_in_email_register_title, 4);
        sViewsWithIds2.put(R.id.sign_in_email_register_user_layout, 5);
        sViewsWithIds2.put(R.id.sign_in_email_register_user_edit, 6);
        sViewsWithIds2.put(R.id.sign_in_email_register_email_layout, 7);
        sViewsWithIds2.put(R.id.sign_in_email_register_email_edit, 8);
        sViewsWithIds2.put(R.id.sign_in_email_register_password_layout, 9);
        sViewsWithIds2.put(R.id.sign_in_email_register_password_edit, 10);
        sViewsWithIds2.put(R.id.sign_in_email_register_sign_in_button, 11);
        sViewsWithIds2.put(R.id.sign_in_email_register_tos_policy, 12);
    }
}
