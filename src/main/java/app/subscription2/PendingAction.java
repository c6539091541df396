package app.subscription2;

/**
 * What the PRO screen asked billing for, so the result is handled as a purchase or a restore.
 */
public enum PendingAction {
    PURCHASE,
    RESTORE
}
