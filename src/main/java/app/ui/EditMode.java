package app.ui;

/**
 * Whether the label list is idle, creating a new label or updating one.
 */
public enum EditMode {
    NONE,
    CREATE,
    UPDATE
}
