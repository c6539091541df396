package app.ui;

/**
 * Passcode setup step: the first entry, then its confirmation.
 */
public enum PasscodeStep {
    ENTER,
    CONFIRMATION
}
