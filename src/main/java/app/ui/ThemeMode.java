package app.ui;

/**
 * Theme chosen in the theme dialog: follow the system, light or night.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    NIGHT
}
