/*
 * Holds the views of the custom subscription icons screen. The constructor pulls 25 views from the
 * root, passes 21 of them to ListScreenBinding3 and stores eleven again in its own fields for the
 * tabs and toolbar items. Nothing is data-bound: h only sets a pending bit, c only clears it, and
 * f reports a pending pass while mDirtyFlags is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.BottomFadingEdgeRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomSubIconsBinding2 extends ListScreenBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the index at which the constructor reads its view, for example
    // custom_sub_icons_close at 3 is read as an ImageView. Index 0, which is not listed, is the
    // root ConstraintLayout.
    sViewsWithIds.put(R.id.custom_sub_icons_progress_layout, 1);
    sViewsWithIds.put(R.id.custom_sub_icons_progress, 2);
    sViewsWithIds.put(R.id.custom_sub_icons_close, 3);
    sViewsWithIds.put(R.id.custom_sub_icons_title, 4);
    sViewsWithIds.put(R.id.custom_sub_icons_edit, 5);
    sViewsWithIds.put(R.id.custom_sub_icons_search, 6);
    sViewsWithIds.put(R.id.custom_sub_icons_search_on, 7);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_layout, 8);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_services_layout, 9);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_services_icon, 10);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_indicator, 11);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_services_indicator, 12);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_common_layout, 13);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_common_icon, 14);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_common_indicator, 15);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_custom_layout, 16);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_custom_icon, 17);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_custom_indicator, 18);
    sViewsWithIds.put(R.id.custom_sub_icons_selector_bottom_bar, 19);
    sViewsWithIds.put(R.id.custom_sub_icons_search_layout, 20);
    sViewsWithIds.put(R.id.custom_sub_icons_search_edit, 21);
    sViewsWithIds.put(R.id.custom_sub_icons_barrier, 22);
    sViewsWithIds.put(R.id.custom_sub_icons_list, 23);
    sViewsWithIds.put(R.id.custom_sub_icons_services_list, 24);
  }

  /**
   * Every bit is set at construction until h replaces the value with 1.
   */
  public long mDirtyFlags = -1L;

  /** The tabs, their titles and the sliding indicator, under the names the icons screen reads. */
  public final LinearLayout commonTab;
  public final LinearLayout servicesTab;
  public final LinearLayout extraTab;
  public final ImageView commonTabTitle;
  public final ImageView servicesTabTitle;
  public final ImageView extraTabTitle;
  public final View tabIndicator;
  /** The extra tab's title, flashed when the extra tab is picked. */
  public final ImageView chargeStatus;
  /** The edit (add or delete) button of the toolbar. */
  public final ImageView editIcon;
  /** The marker shown while a search query is entered. */
  public final ImageView customSubIconsSearchOn;
  /** The root layout. */
  public final ConstraintLayout contentLayout;

  public CustomSubIconsBinding2(View root) {
    // 25 is one past the highest index listed, 24.
    this(root, androidx.databinding.p_2.j(root, 25, null, sViewsWithIds));
  }

  private CustomSubIconsBinding2(View root, Object[] bindings) {
    // Many views reach both the superclass and this class; for example, bindings[13] is a super
    // argument and also commonTab, so either reference changes the same LinearLayout.
    super(null, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (BottomFadingEdgeRecyclerView) bindings[23], (LinearLayout) bindings[1], (ImageView) bindings[7], (TextInputEditText) bindings[21], (TextInputLayout) bindings[20], (ImageView) bindings[6], (ImageView) bindings[14], (View) bindings[15], (LinearLayout) bindings[13], (ImageView) bindings[17], (View) bindings[18], (LinearLayout) bindings[16], (View) bindings[11], (ConstraintLayout) bindings[8], (ImageView) bindings[10], (View) bindings[12], (LinearLayout) bindings[9], (BottomFadingEdgeRecyclerView) bindings[24]);
    this.commonTab = (LinearLayout) bindings[13];
    this.servicesTab = (LinearLayout) bindings[9];
    this.extraTab = (LinearLayout) bindings[16];
    this.commonTabTitle = (ImageView) bindings[14];
    this.servicesTabTitle = (ImageView) bindings[10];
    this.extraTabTitle = (ImageView) bindings[17];
    this.tabIndicator = (View) bindings[11];
    this.editIcon = (ImageView) bindings[5];
    // chargeStatus and extraTabTitle hold the same view, bindings[17], which is also passed to the
    // superclass.
    this.chargeStatus = (ImageView) bindings[17];
    this.customSubIconsSearchOn = (ImageView) bindings[7];
    this.contentLayout = (ConstraintLayout) bindings[0];
    final Barrier customSubIconsBarrier = (Barrier) bindings[22];
    final CircularProgressIndicator customSubIconsProgress = (CircularProgressIndicator) bindings[2];
    final View customSubIconsSelectorBottomBar = (View) bindings[19];
    final TextView customSubIconsTitle = (TextView) bindings[4];
    // Only toolbar's tag is cleared here; the root's tag is then set to this binding before h()
    // runs.
    this.toolbar.setTag(null);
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
    // No observable fields, so change callbacks never mark this binding dirty.
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      // There is nothing to apply; clearing the bits makes f report false until h runs again.
      mDirtyFlags = 0;
    }
  }
}
