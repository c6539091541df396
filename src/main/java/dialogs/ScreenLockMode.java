package dialogs;

/**
 * What the passcode screen does: set up a new passcode, or verify the stored one (the lock shown
 * when the app returns to the foreground).
 */
public enum ScreenLockMode {
    SETUP,
    VERIFY
}
