package app.ui;

/**
 * Page shown by the feedback dialog: the options or the comments.
 */
public enum FeedbackStep {
    MAIN,
    COMMENTS
}
