package app.ui

/** The page the new-service dialog shows: the main form or the plan form. */
enum class ScreenType {
    MAIN,
    PLAN
}
