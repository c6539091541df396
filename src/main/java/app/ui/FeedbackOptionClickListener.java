/*
 * Single click handler for the feedback options screen, where optionIndex picks the behavior.
 * Index 0 hides the keyboard and dismisses the feedback dialog. Indexes 1 to 6 each mark one
 * reason as chosen by showing its check view and enabling the next button. Every other index reads
 * which check is visible, stores a matching type code on the dialog fragment and moves the dialog
 * to the comments step. The choice lives only in the check views' visibility, so the last branch
 * depends on an earlier option click, and index 0 and the last branch share the fragment's
 * startTime for a 500 ms debounce.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.view.View;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetPlanWithRelations;

public final class FeedbackOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 closes, 1 to 6 select an option, and anything else proceeds
     * to comments.
     */
    public final int optionIndex;
    public final FeedbackMainFragment feedbackFragment;

    public FeedbackOptionClickListener(FeedbackMainFragment feedbackMainFragment, int i) {
        this.optionIndex = i;
        this.feedbackFragment = feedbackMainFragment;
    }

    @Override
    public final void onClick(View view) {
        // z means the click is ignored. It starts true and becomes false only when the debounce
        // lets the click through.
        boolean z = true;
        switch (this.optionIndex) {
            case 0: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                // Ignore clicks that come within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - this.feedbackFragment.startTime >= 500) {
                    // startTime moves only on accepted clicks, so a rejected tap does not extend
                    // the window. With startTime 1000 and taps at 1300 and 1600 ms, the first tap
                    // is dropped (300 < 500) and the second goes through (600 >= 500).
                    this.feedbackFragment.startTime = SystemClock.elapsedRealtime();
                    z = false;
                }
                if (!z) {
                    // When feedbackArgs is null nothing happens, not even the keyboard hide.
                    FeedbackArgs args = this.feedbackFragment.feedbackArgs;
                    if (args != null) {
                        FeedbackDialogFragment feedbackDialogFragment = args.details;
                        FeedbackDialogFragment.hideKeyboard(feedbackDialogFragment);
                        // The dialog read from w0 can be null, in which case the click ends after
                        // the keyboard hide.
                        Dialog hostDialog = feedbackDialogFragment.w0;
                        if (hostDialog != null) {
                            hostDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                // Each of cases 1 to 6 sets exactly one of the six check views to VISIBLE (0) and
                // the other five to GONE (8). That single visible check is the only record of the
                // choice, and the default branch reads it back, so a new option must be added to
                // every case and to that read-back chain.
                this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.setVisibility(0);
                this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDataCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionCancelCheck.setVisibility(8);
                // The button is enabled and tinted colorPrimaryAlt on every option click. Nothing
                // in this class disables it again, so once any option is picked it stays enabled.
                this.feedbackFragment.getBinding().nextButton.setEnabled(true);
                this.feedbackFragment.getBinding().nextButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.feedbackFragment.W(), R.color.colorPrimaryAlt)));
                return;
            }
            case 2: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.setVisibility(0);
                this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDataCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionCancelCheck.setVisibility(8);
                this.feedbackFragment.getBinding().nextButton.setEnabled(true);
                this.feedbackFragment.getBinding().nextButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.feedbackFragment.W(), R.color.colorPrimaryAlt)));
                return;
            }
            case 3: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.setVisibility(0);
                this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDataCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionCancelCheck.setVisibility(8);
                this.feedbackFragment.getBinding().nextButton.setEnabled(true);
                this.feedbackFragment.getBinding().nextButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.feedbackFragment.W(), R.color.colorPrimaryAlt)));
                return;
            }
            case 4: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.setVisibility(0);
                this.feedbackFragment.getBinding().feedbackOptionDataCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionCancelCheck.setVisibility(8);
                this.feedbackFragment.getBinding().nextButton.setEnabled(true);
                this.feedbackFragment.getBinding().nextButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.feedbackFragment.W(), R.color.colorPrimaryAlt)));
                return;
            }
            case 5: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDataCheck.setVisibility(0);
                this.feedbackFragment.getBinding().feedbackOptionCancelCheck.setVisibility(8);
                this.feedbackFragment.getBinding().nextButton.setEnabled(true);
                this.feedbackFragment.getBinding().nextButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.feedbackFragment.W(), R.color.colorPrimaryAlt)));
                return;
            }
            case 6: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionDataCheck.setVisibility(8);
                this.feedbackFragment.getBinding().feedbackOptionCancelCheck.setVisibility(0);
                this.feedbackFragment.getBinding().nextButton.setEnabled(true);
                this.feedbackFragment.getBinding().nextButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.feedbackFragment.W(), R.color.colorPrimaryAlt)));
                return;
            }
            default: {
                kotlin.reflect.KProperty[] propertyDelegates = FeedbackMainFragment.propertyDelegates;
                i9.c_2.r(this.feedbackFragment, "this$0");
                // Ignore clicks that come within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - this.feedbackFragment.startTime < 500) {
                    z = true;
                } else {
                    this.feedbackFragment.startTime = SystemClock.elapsedRealtime();
                    z = false;
                }
                if (!z) {
                    // Code of the selected feedback option
                    String feedbackType;
                    // The checks are tested in a fixed order and the first visible one wins. The
                    // codes do not follow the case numbers: unavailable, increased and subscribe
                    // give "0", "1" and "2", but the discount check (case 4) gives "5", data (case
                    // 5) gives "3" and cancel (case 6) gives "4".
                    if (this.feedbackFragment.getBinding().feedbackOptionUnavailableCheck.getVisibility() == 0) {
                        feedbackType = "0";
                    } else if (this.feedbackFragment.getBinding().feedbackOptionIncreasedCheck.getVisibility() == 0) {
                        feedbackType = "1";
                    } else if (this.feedbackFragment.getBinding().feedbackOptionSubscribeCheck.getVisibility() == 0) {
                        feedbackType = "2";
                    } else if (this.feedbackFragment.getBinding().feedbackOptionDataCheck.getVisibility() == 0) {
                        feedbackType = "3";
                    } else if (this.feedbackFragment.getBinding().feedbackOptionCancelCheck.getVisibility() == 0) {
                        feedbackType = "4";
                    } else if (this.feedbackFragment.getBinding().feedbackOptionDiscountCheck.getVisibility() == 0) {
                        feedbackType = "5";
                    } else {
                        // If no check is VISIBLE the type is null, and the flow still moves on
                        // with it.
                        feedbackType = null;
                    }
                    FeedbackArgs args = this.feedbackFragment.feedbackArgs;
                    i9.c_2.p(args);
                    FeedbackDialogFragment feedbackDialogFragment = args.details;
                    // The type is written to the dialog fragment before the comments fragment is
                    // built. That fragment also receives the dialog's preset, its callback and the
                    // same args instance.
                    feedbackDialogFragment.feedbackType = feedbackType;
                    Object companion = FeedbackCommentsFragment.propertyDelegates;
                    kotlin.reflect.KProperty[] dialogPropertyDelegates = FeedbackDialogFragment.propertyDelegates;
                    // maxHeight is the pixel height of the dialog's view at the moment of the
                    // click.
                    Integer maxHeight = feedbackDialogFragment.getView().getHeight();
                    PresetPlanWithRelations preset = feedbackDialogFragment.preset;
                    kotlin.jvm.functions.Function1 callback = feedbackDialogFragment.callback;
                    FeedbackCommentsFragment commentsFragment = new FeedbackCommentsFragment(maxHeight, preset, callback, args);
                    androidx.fragment.app.FragmentManager fragmentManager = feedbackDialogFragment.j();
                    // The transaction runs on the FragmentManager returned by j() on the dialog
                    // fragment, so the swap happens inside that dialog's feedback_container.
                    androidx.fragment.app.FragmentTransaction feedbackTransaction = util.StringFormatter.newTransaction(fragmentManager, fragmentManager);
                    // Allowing reordering lets the framework optimize the replace and back-stack
                    // operations together.
                    feedbackTransaction.setReorderingAllowed(true);
                    // The four animations are enter, exit, pop enter and pop exit. Moving forward
                    // slides the comments in from the right, and going back slides the options in
                    // from the left.
                    feedbackTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    feedbackTransaction.replace(R.id.feedback_container, commentsFragment);
                    // Adding to the back stack under "FeedbackCommentsFragment" lets a back press
                    // pop the comments step and restore the previous fragment with the reverse
                    // slide.
                    feedbackTransaction.addToBackStack("FeedbackCommentsFragment");
                    feedbackTransaction.commit();
                    // commit only schedules the transaction, so currentStep is set to COMMENTS
                    // before the swap has actually run.
                    feedbackDialogFragment.currentStep = FeedbackStep.COMMENTS;
                    return;
                }
                return;
            }
        }
    }
}
