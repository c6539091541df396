/*
 * Binds a feedback-comments screen. The constructor reads views out of a 17-slot array, passes ten
 * of them to the form-dialog parent and adds four more names for parent fields. No data is bound:
 * h() sets the dirty flag and calls m(), c() only clears that flag, and k() turns away every field
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackCommentsBinding extends FormDialogBinding  {

    /**
     * Shared by all instances, this maps each resource id to the array slot its view lands in, so
     * changing a slot number here means changing the matching cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_comments_back, 1);
        sViewsWithIds.put(R.id.feedback_comments_title, 2);
        sViewsWithIds.put(R.id.feedback_comments_info_layout, 3);
        sViewsWithIds.put(R.id.feedback_comments_info_icon, 4);
        sViewsWithIds.put(R.id.feedback_comments_info_desc, 5);
        sViewsWithIds.put(R.id.feedback_comments_option_selected, 6);
        sViewsWithIds.put(R.id.feedback_comments_option_selected_icon, 7);
        sViewsWithIds.put(R.id.feedback_comments_option_selected_title, 8);
        sViewsWithIds.put(R.id.feedback_comments_option_selected_check, 9);
        sViewsWithIds.put(R.id.feedback_comments_notes, 10);
        sViewsWithIds.put(R.id.feedback_comments_notes_icon, 11);
        sViewsWithIds.put(R.id.feedback_comments_notes_label_no_value, 12);
        sViewsWithIds.put(R.id.feedback_comments_notes_label, 13);
        sViewsWithIds.put(R.id.feedback_comments_notes_value, 14);
        sViewsWithIds.put(R.id.feedback_comments_notes_value_edit, 15);
        sViewsWithIds.put(R.id.feedback_comments_send, 16);
    }
    /**
     * It starts at -1, so f() reports dirty until a pass clears it, and every method that touches
     * it holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    // Names the comments page uses. The collapse back to the prompt (FeedbackCommentsFragment's
    // expandCommentCard) morphs collapsedView into expandedView and hides overlayView; opening the
    // field (FeedbackClickListener) runs the same views the other way.
    /** The comment field [inputLayout], which the collapse starts from and hides. */
    public final com.google.android.material.textfield.TextInputLayout collapsedView;
    /** The "no comment" prompt [subtitle], shown again by the collapse. */
    public final TextView expandedView;
    /** The comments label [title], hidden while the prompt shows. */
    public final TextView overlayView;
    /** The comment text field [input]. */
    public final com.google.android.material.textfield.TextInputEditText commentInput;

    public FeedbackCommentsBinding(View root) {
        // 17 is the slot count, and the private constructor reads indices 0 to 16, so adding a
        // view means raising this number as well as extending the table.
        this(root, p_2.j(root, 17, null, sViewsWithIds));
    }

    private FeedbackCommentsBinding(View root, Object[] bindings) {
        // Only slots 0, 1, 8 and 10 to 16 are cast here; the views in slots 2 to 7 and 9 are
        // listed in the table but kept by no field.
        super(null, root, 
            (ImageView) bindings[1], (ConstraintLayout) bindings[0], (CardView) bindings[10], (ImageView) bindings[11], (TextView) bindings[13], (TextView) bindings[12], (TextInputLayout) bindings[14], (TextInputEditText) bindings[15], (TextView) bindings[8], (Button) bindings[16]
        );
        // These run after the parent constructor has filled inputLayout, subtitle, title and
        // input, so each alias is the same object as its parent field.
        this.collapsedView = this.inputLayout;
        this.expandedView = this.subtitle;
        this.overlayView = this.title;
        this.commentInput = this.input;
        this.container.setTag(null);
        // Stores this binding on the root under the data-binding library's key before h() starts
        // the first pass.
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
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
