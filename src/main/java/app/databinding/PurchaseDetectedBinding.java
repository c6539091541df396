/*
 * Holds the purchase-detected views without binding any values. j fills a 10-slot array, and slots
 * 0, 1, 8 and 9 go to LoadingButtonBinding as the layout, close image, get button and its circular
 * progress indicator. The dirty flag only records whether c() has run since the last h().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PurchaseDetectedBinding extends LoadingButtonBinding  {

    /**
     * Maps nine ids to slots 1 to 9. Slot 0 is not in the map.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.purchase_detected_close,1);
        viewsWithIds.put(R.id.purchase_detected_header_layout,2);
        viewsWithIds.put(R.id.purchase_detected_header_logo,3);
        viewsWithIds.put(R.id.purchase_detected_header_pro_badge,4);
        viewsWithIds.put(R.id.purchase_detected_header_pro_text,5);
        viewsWithIds.put(R.id.purchase_detected_title,6);
        viewsWithIds.put(R.id.purchase_detected_description,7);
        viewsWithIds.put(R.id.purchase_detected_get_button,8);
        viewsWithIds.put(R.id.purchase_detected_get_button_progress,9);
    }

    /**
     * Starts with every bit set, until the constructor's h() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public PurchaseDetectedBinding(View root) {
        this(root, androidx.databinding.p_2.j(root, 10, null, viewsWithIds));
    }

    private PurchaseDetectedBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (Button) bindings[8],
                (CircularProgressIndicator) bindings[9]);

        // Clears the layout view's tag. The root then keeps this binding under the library's
        // dataBinding id.
        layout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        h();
    }

    
    /**
     * Overwrites the bits with 1 and calls m(), which makes f() return true until c() runs.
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

    
    /**
     * Clears the flag and writes no view, so after one pass f() returns false until h() is called
     * again.
     */
    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

}
