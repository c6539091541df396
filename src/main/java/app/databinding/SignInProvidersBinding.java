/*
 * Binds the sign-in providers layout. A 9-slot array gives ActionButtonsBinding the close image,
 * three material buttons, a linear layout from slot 1 and the policy text, and the slot-2 view is
 * kept as loadingView. The one bound effect is in c(): while bit 1 is pending, container is passed
 * to setGone with true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.google.android.material.button.MaterialButton;

public final class SignInProvidersBinding extends ActionButtonsBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        // Maps seven ids to slots 2 to 8. Slots 0 and 1 are also read, but not through this map.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sign_in_providers_progress,2);
        viewsWithIds.put(R.id.sign_in_providers_close,3);
        viewsWithIds.put(R.id.sign_in_providers_title,4);
        viewsWithIds.put(R.id.sign_in_providers_google,5);
        viewsWithIds.put(R.id.sign_in_providers_facebook,6);
        viewsWithIds.put(R.id.sign_in_providers_email,7);
        viewsWithIds.put(R.id.sign_in_providers_tos_policy,8);
    }

    /**
     * Every bit starts set. The constructor's h() resets it to 1, the bit c() tests.
     */
    public long dirtyFlags = -1L;
    /** The progress view (slot 2), shown while a sign-in runs. */
    public final View loadingView;

    public SignInProvidersBinding(View root) {
        this(root, androidx.databinding.p_2.j(root, 9, null, viewsWithIds));
    }

    private SignInProvidersBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (MaterialButton) bindings[7], (MaterialButton) bindings[6],
                (MaterialButton) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[8]);

        (((ConstraintLayout) bindings[0])).setTag(null);
        // Kept as a plain View, so the cast does not need any particular widget type.
        loadingView = (View) bindings[2];
        container.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        h();
    }

    
    /**
     * Overwrites the bits with 1 and calls m(), so the next c() passes true to setGone again.
     */
    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m();
    }

    
    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public final void c() {
        // The bits are copied and cleared under the lock before the test.
        long DynDirtyFlags;
        synchronized (this) {
            DynDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After construction or any h(), bit 1 is set, so the pass passes true for container. A
        // pass with no pending bit leaves container as it was.
        if ((DynDirtyFlags & 1) != 0)
            ViewBindingsKt.setGone(this.container, true);

    }

}
