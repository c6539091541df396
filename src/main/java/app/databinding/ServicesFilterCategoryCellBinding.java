/*
 * Binds one category cell of a services filter. The constructor pulls six views out of the root,
 * hands the card, check, icon and title to AbstractCardBinding2, and tags the root with this
 * binding. No data is bound, so h only marks a pass pending and c only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.garsanor.subx.R;

public final class ServicesFilterCategoryCellBinding extends AbstractCardBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.services_filter_categories_card, 1);
    sViewsWithIds.put(R.id.services_filter_categories_cell_icon, 2);
    sViewsWithIds.put(R.id.services_filter_categories_cell_title, 3);
    sViewsWithIds.put(R.id.services_filter_categories_cell_guideline, 4);
    sViewsWithIds.put(R.id.services_filter_categories_cell_check, 5);
  }

  public long mDirtyFlags = -1L;

  public ServicesFilterCategoryCellBinding(View root) {
    // 6 is one past the highest index read, 5; index 0 is the LinearLayout root.
    this(root, androidx.databinding.p_2.j(root, 6, null, sViewsWithIds));
  }

  private ServicesFilterCategoryCellBinding(View root, Object[] bindings) {
    super(null, root, (CardView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3]);
    final LinearLayout servicesFilterCategoriesCellRoot = (LinearLayout) bindings[0];
    servicesFilterCategoriesCellRoot.setTag(null);
    final Guideline servicesFilterCategoriesCellGuideline = (Guideline) bindings[4];
    // The root is tagged before h(), so m() is reached only once every view and tag is in place.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    h();
  }

  @Override
  public final void h() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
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
      // There is nothing to apply, so the pass just clears the pending bit that f reports.
      mDirtyFlags = 0;
    }
  }
}
