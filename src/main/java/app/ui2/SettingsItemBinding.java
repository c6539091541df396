package app.ui2;

/** The page shown in the reminder dialog (CustomSubNotificationsFragment2): the preset list or the custom form. */
public enum SettingsItemBinding {
    MAIN,
    CUSTOM
}
