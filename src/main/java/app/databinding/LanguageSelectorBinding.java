/*
 * Binds a language selector layout. The close icon at slot 1, the ConstraintLayout at slot 0 and
 * the list at slot 3 go to RecyclerListBinding2 with a trailing null, and the root view receives
 * this binding as a keyed tag. The update methods only reset or set dirtyFlags, and h() also calls
 * m().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;

public final class LanguageSelectorBinding extends RecyclerListBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_selector_close, 1);
        sViewsWithIds.put(R.id.language_selector_title, 2);
        sViewsWithIds.put(R.id.language_selector_languages_list, 3);
    }

    public long dirtyFlags = -1L;

    public LanguageSelectorBinding(android.view.View root_) {
        this(root_, androidx.databinding.p_2.j(root_, 4, null, sViewsWithIds));
    }

    private LanguageSelectorBinding(android.view.View root_, Object[] bindings) {
        super(root_, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], null);
        // this.root is an inherited field, not the root_ parameter. Its plain tag is cleared
        // before root_ gets the keyed binding tag.
        this.root.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if(dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this){dirtyFlags = 1L;}
        m();
    }

    @Override
    public final boolean k(int LIVE_DATA_FIELD_ID, int fieldId, Object obj) { return false; }

}
