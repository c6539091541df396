/*
 * Adds four named fields for the interval dialog's amount row on top of the summary binding. The
 * constructor passes its nineteen views on to the superclass unchanged, then reads the four row
 * views straight out of the same bindings array by slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The interval dialog's amount row (add_interval_edit) as the amount field's text watcher reads
 * it: the price row's icon, label, field and leading currency symbol, taken from the bindings
 * array.
 */
public abstract class FragmentAddIntervalEditBinding extends ServicesSummaryBindingBase {
  public final ImageView addIntervalEditAmountIcon;
  public final TextView addIntervalEditAmountTitle;
  public final TextInputEditText addIntervalEditAmountInput;
  public final TextView addIntervalEditAmountSign;

  protected FragmentAddIntervalEditBinding(Object bindingComponent, View root, ImageView mIconLeft,
      ImageView mIconRight, CardView mPrimaryCard, ImageView mStatusIcon, TextView mTitleView,
      TextView mSubtitleView, TextView mDetailView, ConstraintLayout mContainer, CardView mSecondaryCard,
      TextView mValueView, TextView mLabelView, TextInputEditText mInputField, ImageView mActionIcon,
      CardView mActionCard, ImageView mBadgeIcon, TextView mFooterText, TextView mHintText,
      TextView mAmountText, TextView mNoteText, Object[] views) {
    super(bindingComponent, root, mIconLeft, mIconRight, mPrimaryCard, mStatusIcon, mTitleView,
        mSubtitleView, mDetailView, mContainer, mSecondaryCard, mValueView, mLabelView, mInputField,
        mActionIcon, mActionCard, mBadgeIcon, mFooterText, mHintText, mAmountText, mNoteText);
    // Slots are read out of order: the input is slot 19 and the sign is slot 17. Each cast is
    // checked at run time, so a slot holding another type makes the constructor throw
    // ClassCastException, and a null slot leaves the field null.
    this.addIntervalEditAmountIcon = (ImageView) views[15];
    this.addIntervalEditAmountTitle = (TextView) views[16];
    this.addIntervalEditAmountInput = (TextInputEditText) views[19];
    this.addIntervalEditAmountSign = (TextView) views[17];
  }
}
