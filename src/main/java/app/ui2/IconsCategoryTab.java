package app.ui2;

/** Tab of the icon picker's lists (CustomSubIconsFragment.selectTab, CustomSubIconsDialogFragment.category): common icons, service icons or custom ones. */
public enum IconsCategoryTab {
    COMMON,
    SERVICES,
    CUSTOM
}
