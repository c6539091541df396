/*
 * Binds the e-mail sign in reset layout: a back icon, a progress indicator, a title, a description
 * block, an e-mail input and a send button. The constructor passes the back icon, the e-mail input
 * and its layout, the root, slot 1 as a LinearLayout and the send button to the superclass. It
 * then copies three inherited views into fields named for this screen. c() takes and clears the
 * flags under the lock and, when bit 0x1 is set, calls setGone on actionsLayout with true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.common.ViewBindingsKt;

/**
 * Binding for the views of the e-mail sign in reset layout.
 */
public final class SignInEmailResetBinding extends FormBinding2
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    /**
     * h() sets 0x1, and c() acts only on that bit.
     */
    public long dirtyFlags;
    /** The e-mail input and its layout (slots 9 and 8) and the send button (slot 10). */
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final Button resetButton;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        // Slots 0 and 1 are not listed; the constructor casts them to ConstraintLayout and
        // LinearLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.sign_in_email_reset_progress, 2);
        viewIndexMap.put(R.id.sign_in_email_reset_back, 3);
        viewIndexMap.put(R.id.sign_in_email_reset_title, 4);
        viewIndexMap.put(R.id.sign_in_email_reset_description_layout, 5);
        viewIndexMap.put(R.id.sign_in_email_reset_description_icon, 6);
        viewIndexMap.put(R.id.sign_in_email_reset_description, 7);
        viewIndexMap.put(R.id.sign_in_email_reset_email_layout, 8);
        viewIndexMap.put(R.id.sign_in_email_reset_email_edit, 9);
        viewIndexMap.put(R.id.sign_in_email_reset_send_button, 10);
    }

    public SignInEmailResetBinding(final View view)
    {
        // 11 slots cover indexes 0 to 10.
        this(view, j(view, 11, null, viewIndexMap));
    }

    private SignInEmailResetBinding(final View view, final Object[] bindings)
    {
        super(null, view, (ImageView)bindings[3],
                (TextInputEditText)bindings[9], (TextInputLayout)bindings[8], (ConstraintLayout)
                        bindings[0], (LinearLayout)bindings[1], (Button)bindings[10]);

        // Views without a field of their own are still checked for their type.
        final TextView description = (TextView)bindings[7];
        final ImageView descriptionIcon = (ImageView)bindings[6];
        final ConstraintLayout descriptionLayout = (ConstraintLayout)bindings[5];
        final CircularProgressIndicator progress = (CircularProgressIndicator)bindings[2];
        final TextView title = (TextView)bindings[4];

        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // These final fields must be assigned in the constructor; each refers to the same object
        // the inherited inputText, inputLayout and submitButton fields hold.
        this.emailInput = this.inputText;
        this.emailInputLayout = this.inputLayout;
        this.resetButton = this.submitButton;
        this.actionsLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 0x1, so the first c() call passes actionsLayout to setGone.
        h();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void h()
    {

        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean f()
    {

        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object)
    {
        return false;
    }

    @Override
    public final void c()
    {

        long dirtyFlags;
        // Copy and clear happen in one locked step, so an h() that arrives afterwards is kept for
        // the next pass.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each c() that follows an h() repeats the setGone call, while a c() with no h() since the
        // last one skips it.
        if ((dirtyFlags & 0x1L) != 0)
        {

            ViewBindingsKt.setGone(this.actionsLayout, true);
        }
    }
}
