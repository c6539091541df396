package app.ui2;

/** Page shown in the icon picker dialog (CustomSubIconsDialogFragment.currentTab): the icon lists or the custom icon editor. */
public enum IconScreen {
    MAIN,
    CUSTOM
}
