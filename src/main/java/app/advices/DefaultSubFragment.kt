package app.advices

/**
 * Whether the advice cards are folded or unfolded; the toolbar's fold button switches it.
 */
enum class DefaultSubFragment {
    FOLD,
    UNFOLD
}
