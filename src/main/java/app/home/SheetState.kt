package app.home

/**
 * Whether the home start-tips section shows its first row only or all of its tips.
 */
enum class SheetState {
    COLLAPSED,
    EXPANDED,

    /** The region picker's close button: the picker is left without a choice. */
    CONFIRM_DISCARD
}
