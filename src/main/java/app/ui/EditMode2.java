package app.ui;

/**
 * Whether the payment method list is idle, creating a new method or updating one.
 */
public enum EditMode2 {
    NONE,
    CREATE,
    UPDATE
}
