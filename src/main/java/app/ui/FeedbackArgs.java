/*
 * Holds the FeedbackDialogFragment whose feedbackType the comment screen reads.
 */
package app.ui;

public final class FeedbackArgs {
    public final FeedbackDialogFragment details;

    public FeedbackArgs(FeedbackDialogFragment feedbackDialogFragment) {
        this.details = feedbackDialogFragment;
    }
}
