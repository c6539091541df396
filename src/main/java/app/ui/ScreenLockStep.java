package app.ui;

/**
 * Page shown by the screen-lock options dialog: the options or the lock frequency.
 */
public enum ScreenLockStep {
    MAIN,
    FREQUENCY
}
