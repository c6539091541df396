/*
 * Binds a notification cell: title, icon, a new marker, description, date and a bottom bar inside
 * a ConstraintLayout. Slots looked up through VIEW_IDS are passed to ItemRowBinding, the binding
 * is tagged on the root and marked dirty; with no bound data the flags only toggle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class CloudNotificationCellBinding extends ItemRowBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put( R.id.cloud_notification_cell_title, 1 );
    VIEW_IDS.put( R.id.cloud_notification_cell_icon, 2 );
    VIEW_IDS.put( R.id.cloud_notification_cell_new, 3 );
    VIEW_IDS.put( R.id.cloud_notification_cell_description, 4 );
    VIEW_IDS.put( R.id.cloud_notification_cell_date, 5 );
    VIEW_IDS.put( R.id.cloud_notification_cell_bottom_bar, 6 );
  }

  public CloudNotificationCellBinding(@NonNull final View root) {
    // 7 is one past slot 6, the highest in VIEW_IDS.
    this(
        root, p_2.j( root, 7, null, VIEW_IDS )
    );
  }

  private CloudNotificationCellBinding(final View root, final Object[] bindings) {
    // The arguments follow the parent's parameters, not slot order: icon 2, new 3, date 5,
    // description 4, title 1, layout 0; swapping the TextViews would still compile.
    super(
        root, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[0], null
    );
    // View without a field; the cast still checks its type.
    View bottomBar = (View) bindings[6];
    contentLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flags to 1, replacing the initial -1.
    h();
  }

  // Applies the pending bindings.
  @Override
  public final void c() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // Whether any bindings are pending.
  @Override
  public final boolean f() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  // Marks all bindings dirty and schedules a rebind.
  @Override
  public final void h() {
    synchronized (this) {
      mDirtyFlags = 0x1;
    }
    m();
  }

  // No observable fields are bound.
  @Override
  public final boolean k(
      final int localFieldId,
      final int fieldId,
      final java.lang.Object object) {
    return false;
  }
}
