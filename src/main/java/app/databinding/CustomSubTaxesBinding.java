package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomSubTaxesBinding extends EditFormBinding3  {
  /**
   * Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so ids
   * start at 1 and run to 14.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.custom_sub_taxes_close, 1);
    sViewsWithIds.put(R.id.custom_sub_taxes_title, 2);
    sViewsWithIds.put(R.id.custom_sub_taxes_price_card, 3);
    sViewsWithIds.put(R.id.custom_sub_taxes_price_icon, 4);
    sViewsWithIds.put(R.id.custom_sub_taxes_price_label, 5);
    sViewsWithIds.put(R.id.custom_sub_taxes_price_amount, 6);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_card, 7);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_icon, 8);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_label, 9);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_container, 10);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_percentage_start, 11);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_layout, 12);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_edit_text, 13);
    sViewsWithIds.put(R.id.custom_sub_taxes_number_percentage_end, 14);
  }

  public CustomSubTaxesBinding(View root) {
    // 15 is one more than the highest slot (14), so the array holds the root at slot 0 plus all
    // fourteen mapped ids.
    this(root, androidx.databinding.p_2.j(root, 15, null, sViewsWithIds));
  }

  // Takes the views mapped once from the layout, indexed by binding slot
  /** The close button under the name the taxes dialog reads. */
  public final ImageView imageView1;
  /** The percentage field. */
  public final TextInputEditText taxInput;
  /** The percentage field, under the names the dialog's click listener reads. */
  public final TextInputEditText inputField;
  public final TextInputEditText focusField;

  private CustomSubTaxesBinding(View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order. Each view must keep the type
    // cast here, or construction throws ClassCastException.
    super(null, root,
        (ImageView) bindings[1],
        (ConstraintLayout) bindings[0],
        (CardView) bindings[7],
        (TextInputEditText) bindings[13],
        (ImageView) bindings[8],
        (TextView) bindings[14],
        (TextView) bindings[11],
        (TextView) bindings[6]);
    this.imageView1 = (ImageView) bindings[1];
    this.taxInput = (TextInputEditText) bindings[13];
    this.inputField = (TextInputEditText) bindings[13];
    this.focusField = (TextInputEditText) bindings[13];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // This is the keyed tag, separate from the plain tag cleared just above, so clearing one
    // leaves the other intact.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    h();
  }

  @Override
  public final void h() {
    synchronized(this) {
        // Replaces the all-ones start value with a single dirty bit before m() runs.
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      // Reads under the same lock that h() and c() write under, so a flag set on another thread is
      // seen here.
      if (mDirtyFlags != 0) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
