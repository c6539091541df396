/*
 * Binds a rate prompt: the constructor hands its close icon, container and two buttons to the base
 * binding and tags root with itself. There is no model, so rebinds change no view and only reset
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

public final class RateAppBinding extends ButtonsLayoutBinding {

    /**
     * Slots 1 to 6 come from these ids. Slot 0, the ConstraintLayout container, has no entry, and
     * j is given 7, one above slot 6.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.rate_app_close, 1);
        viewIdIndex.put(R.id.rate_app_picture, 2);
        viewIdIndex.put(R.id.rate_app_title, 3);
        viewIdIndex.put(R.id.rate_app_description, 4);
        viewIdIndex.put(R.id.rate_app_rate_button, 5);
        viewIdIndex.put(R.id.rate_app_later_button, 6);
    }

    public long mDirtyFlags = -1L;

    public RateAppBinding(View root) {
        this(root, j(root, 7, null, viewIdIndex));
    }

    // The views are looked up once and handed on to the base binding.
    private RateAppBinding(View root, Object[] bindings) {
        // The rate button (slot 5) is the base's filter, the later button (slot 6) its groups.
        super(null, root,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (Button) bindings[5],
                (Button) bindings[6]
        );
        // Only the container's tag is cleared. Root then holds this binding under the library's
        // dataBinding key, so the binding can be fetched from the root view.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Run last so that the rebind it requests sees fully built fields. It sets the flags to 1,
        // and hasPendingBindings stays true until executeBindings resets them to 0.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
