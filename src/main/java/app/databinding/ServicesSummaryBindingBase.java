/*
 * Declares view fields and two observable date slots for summary bindings. Subclasses pass
 * nineteen views in a fixed order. setDateA and setDateB pass an ObservableField to p with local
 * field 0 or 1, keep it in mBindingA or mBindingB, then call invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.p_2;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ServicesSummaryBindingBase extends p_2 {
  /**
   * Null until setDateA runs; not final, since the setter replaces it.
   */
  public ObservableField mBindingA;
  public ObservableField mBindingB;
  public final ImageView mIconLeft;
  public final ImageView mIconRight;
  public final CardView mPrimaryCard;
  public final ImageView mStatusIcon;
  public final TextView mTitleView;
  public final TextView mSubtitleView;
  public final TextView mDetailView;
  public final ConstraintLayout mContainer;
  public final CardView mSecondaryCard;
  public final TextView mValueView;
  public final TextView mLabelView;
  public final TextInputEditText mInputField;
  public final ImageView mActionIcon;
  public final CardView mActionCard;
  public final ImageView mBadgeIcon;
  public final TextView mFooterText;
  public final TextView mHintText;
  public final TextView mAmountText;
  public final TextView mNoteText;

  /**
   * Subclasses must pass the views in exactly this order. Neighbouring parameters of the same
   * type, such as mTitleView to mDetailView, would swap silently if reordered.
   */
  public ServicesSummaryBindingBase(Object _bindingComponent, View _root, ImageView mIconLeft, ImageView mIconRight,
      CardView mPrimaryCard, ImageView mStatusIcon, TextView mTitleView, TextView mSubtitleView, TextView mDetailView,
      ConstraintLayout mContainer, CardView mSecondaryCard, TextView mValueView, TextView mLabelView,
      TextInputEditText mInputField, ImageView mActionIcon, CardView mActionCard, ImageView mBadgeIcon, TextView mFooterText,
      TextView mHintText, TextView mAmountText, TextView mNoteText) {
    // The 2 pairs with the two local field numbers, 0 and 1, that the setters pass to p.
    super(2, _root, _bindingComponent);
    this.mIconLeft = mIconLeft;
    this.mIconRight = mIconRight;
    this.mPrimaryCard = mPrimaryCard;
    this.mStatusIcon = mStatusIcon;
    this.mTitleView = mTitleView;
    this.mSubtitleView = mSubtitleView;
    this.mDetailView = mDetailView;
    this.mContainer = mContainer;
    this.mSecondaryCard = mSecondaryCard;
    this.mValueView = mValueView;
    this.mLabelView = mLabelView;
    this.mInputField = mInputField;
    this.mActionIcon = mActionIcon;
    this.mActionCard = mActionCard;
    this.mBadgeIcon = mBadgeIcon;
    this.mFooterText = mFooterText;
    this.mHintText = mHintText;
    this.mAmountText = mAmountText;
    this.mNoteText = mNoteText;
  }

  /** Sets the observable of the first date text (local field 0) and rebinds. */
  public void setDateA(ObservableField dateA) {
    // Registers before storing, so both the registration and the field change in one call; a later
    // call with another observable replaces the stored one.
    p(0, dateA);
    this.mBindingA = dateA;
    // Runs even when dateA is the observable already held.
    invalidateAll();
  }

  /** Sets the observable of the second date text (local field 1) and rebinds. */
  public void setDateB(ObservableField dateB) {
    p(1, dateB);
    // Same steps as setDateA, with slot 1 and mBindingB.
    this.mBindingB = dateB;
    invalidateAll();
  }
}
