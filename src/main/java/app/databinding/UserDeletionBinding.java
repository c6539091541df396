/*
 * Binds the account deletion screen: a close button, an info block, four reason options each with
 * a card, icon, title, guideline and check, and a send button. The constructor takes 27 views from
 * the root, passes fifteen to SummaryCardsBinding and also keeps the four check marks in its own
 * fields. No data is bound, so h sets one pending bit and c clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsanor.subx.R;

public final class UserDeletionBinding extends SummaryCardsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices run from 1 to 26 in layout order, five per option starting at 6, 11, 16 and 21; for
    // example, the useful check is at 10 and the need check at 15.
    sViewsWithIds.put(R.id.user_deletion_close, 1);
    sViewsWithIds.put(R.id.user_deletion_title, 2);
    sViewsWithIds.put(R.id.user_deletion_info_layout, 3);
    sViewsWithIds.put(R.id.user_deletion_info_icon, 4);
    sViewsWithIds.put(R.id.user_deletion_info_desc, 5);
    sViewsWithIds.put(R.id.user_deletion_option_useful, 6);
    sViewsWithIds.put(R.id.user_deletion_option_useful_icon, 7);
    sViewsWithIds.put(R.id.user_deletion_option_useful_title, 8);
    sViewsWithIds.put(R.id.user_deletion_option_useful_guideline, 9);
    sViewsWithIds.put(R.id.user_deletion_option_useful_check, 10);
    sViewsWithIds.put(R.id.user_deletion_option_need, 11);
    sViewsWithIds.put(R.id.user_deletion_option_need_icon, 12);
    sViewsWithIds.put(R.id.user_deletion_option_need_title, 13);
    sViewsWithIds.put(R.id.user_deletion_option_need_guideline, 14);
    sViewsWithIds.put(R.id.user_deletion_option_need_check, 15);
    sViewsWithIds.put(R.id.user_deletion_option_concerns, 16);
    sViewsWithIds.put(R.id.user_deletion_option_concerns_icon, 17);
    sViewsWithIds.put(R.id.user_deletion_option_concerns_title, 18);
    sViewsWithIds.put(R.id.user_deletion_option_concerns_guideline, 19);
    sViewsWithIds.put(R.id.user_deletion_option_concerns_check, 20);
    sViewsWithIds.put(R.id.user_deletion_option_other, 21);
    sViewsWithIds.put(R.id.user_deletion_option_other_icon, 22);
    sViewsWithIds.put(R.id.user_deletion_option_other_title, 23);
    sViewsWithIds.put(R.id.user_deletion_option_other_guideline, 24);
    sViewsWithIds.put(R.id.user_deletion_option_other_check, 25);
    sViewsWithIds.put(R.id.user_deletion_send, 26);
  }

  /**
   * Every bit is set until h replaces the value with 1; f reports true in the meantime.
   */
  public long mDirtyFlags = -1L;

  /** Each option's check mark (user_deletion_option_*_check), as the send click reads them. */
  public final ImageView userDeletionOptionUsefulCheck;
  public final ImageView userDeletionOptionNeedCheck;
  public final ImageView userDeletionOptionConcernsCheck;
  public final ImageView userDeletionOptionOtherCheck;

  public UserDeletionBinding(View root) {
    // 27 is one past the highest index read, 26 for the send button.
    this(root, androidx.databinding.p_2.j(root, 27, null, sViewsWithIds));
  }

  private UserDeletionBinding(View root, Object[] bindings) {
    // The superclass receives the options in the order concerns, need, other, useful, each as
    // card, check, title, so the argument order does not follow the index order.
    super(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (CardView) bindings[16], (ImageView) bindings[20], (TextView) bindings[18], (CardView) bindings[11], (ImageView) bindings[15], (TextView) bindings[13], (CardView) bindings[21], (ImageView) bindings[25], (TextView) bindings[23], (CardView) bindings[6], (ImageView) bindings[10], (TextView) bindings[8], (Button) bindings[26]);
    final ConstraintLayout userDeletionInfoLayout = (ConstraintLayout) bindings[3];
    final TextView userDeletionInfoDesc = (TextView) bindings[5];
    final ImageView userDeletionInfoIcon = (ImageView) bindings[4];
    final Guideline userDeletionOptionConcernsGuideline = (Guideline) bindings[19];
    final ImageView userDeletionOptionConcernsIcon = (ImageView) bindings[17];
    final Guideline userDeletionOptionNeedGuideline = (Guideline) bindings[14];
    final ImageView userDeletionOptionNeedIcon = (ImageView) bindings[12];
    final Guideline userDeletionOptionOtherGuideline = (Guideline) bindings[24];
    final ImageView userDeletionOptionOtherIcon = (ImageView) bindings[22];
    final Guideline userDeletionOptionUsefulGuideline = (Guideline) bindings[9];
    final ImageView userDeletionOptionUsefulIcon = (ImageView) bindings[7];
    final TextView userDeletionTitle = (TextView) bindings[2];
    // These four are the same check views just given to the superclass, such as bindings[10] for
    // the useful option, so both references reach one ImageView.
    this.userDeletionOptionUsefulCheck = (ImageView) bindings[10];
    this.userDeletionOptionNeedCheck = (ImageView) bindings[15];
    this.userDeletionOptionConcernsCheck = (ImageView) bindings[20];
    this.userDeletionOptionOtherCheck = (ImageView) bindings[25];
    // Only contentLayout, bindings[0], has its tag cleared; the root then gets this binding as its
    // dataBinding tag before h() runs.
    this.contentLayout.setTag(null);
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
    // No observable fields, so change callbacks never mark the binding dirty.
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      // There is nothing to bind; the pass only clears the bit so f returns false.
      mDirtyFlags = 0;
    }
  }
}
