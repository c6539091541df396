/*
 * Binds a user details panel. The constructor takes the views out of the slot array and passes
 * them to the base binding in the order its constructor expects, then tags root with this binding
 * and asks for a first rebind. The panel has no model, so executeBindings only clears the dirty
 * flags, and k answers false for every index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

public final class UserDetailsBinding extends SubscriptionRowBinding {

    /**
     * Maps view ids to slots 1 to 20. Slot 0, the ConstraintLayout container, has no id entry, and
     * the 21 given to j is one above slot 20.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.user_details_close, 1);
        viewIdIndex.put(R.id.user_details_delete_requested_label, 2);
        viewIdIndex.put(R.id.user_details_top_end_actions_background, 3);
        viewIdIndex.put(R.id.user_details_delete, 4);
        viewIdIndex.put(R.id.user_details_logout, 5);
        viewIdIndex.put(R.id.user_details_picture, 6);
        viewIdIndex.put(R.id.user_details_name, 7);
        viewIdIndex.put(R.id.user_details_email, 8);
        viewIdIndex.put(R.id.user_details_edition_layout, 9);
        viewIdIndex.put(R.id.user_details_pro_badge, 10);
        viewIdIndex.put(R.id.user_details_edition, 11);
        viewIdIndex.put(R.id.user_details_start_guideline, 12);
        viewIdIndex.put(R.id.user_details_cloud_label, 13);
        viewIdIndex.put(R.id.user_details_cloud_value_layout, 14);
        viewIdIndex.put(R.id.user_details_cloud_value_icon, 15);
        viewIdIndex.put(R.id.user_details_cloud_value, 16);
        viewIdIndex.put(R.id.user_details_divider, 17);
        viewIdIndex.put(R.id.user_details_registered_label, 18);
        viewIdIndex.put(R.id.user_details_registered_value, 19);
        viewIdIndex.put(R.id.user_details_end_guideline, 20);
    }

    /**
     * All ones at first, so hasPendingBindings is true from creation.
     */
    public long mDirtyFlags = -1L;

    public UserDetailsBinding(View root) {
        this(root, j(root, 21, null, viewIdIndex));
    }

    // The views are looked up once and handed on to the base binding.
    private UserDetailsBinding(View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot numbers: slot 0 goes sixth and
        // slot 3 last. Many neighbours share a type, so moving a cast compiles but puts, for
        // example, the email TextView at slot 8 where the name at slot 7 belongs.
        super(null, root,
                (ImageView) bindings[1],
                (TextView) bindings[13],
                (TextView) bindings[16],
                (ImageView) bindings[15],
                (LinearLayout) bindings[14],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[11],
                (LinearLayout) bindings[9],
                (TextView) bindings[8],
                (ImageView) bindings[5],
                (TextView) bindings[7],
                (ImageView) bindings[6],
                (ImageView) bindings[10],
                (TextView) bindings[19],
                (ImageView) bindings[3]
        );
        // Only the container's tag is cleared. Root then keeps this binding under the library's
        // dataBinding key, so it can be fetched from the root view.
        this.containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, which is why it must follow the field setup
        // above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int index, int what, Object localObject) {
        // The switch has only a default branch, so every index returns false.
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so the pass just resets the flags to 0 under the same lock the
        // other methods use.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
