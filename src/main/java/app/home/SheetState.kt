package app.home

/**
 * Whether the home start-tips section shows its first row only or all of its tips.
 */
enum class SheetState {
    COLLAPSED,
    EXPANDED
}
