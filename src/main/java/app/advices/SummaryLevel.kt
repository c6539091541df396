package app.advices

/**
 * How urgent the advice summary is: NO_DATA with nothing to judge, LEVEL_1 when some advice is
 * negative, LEVEL_2 for many informative ones, LEVEL_3 otherwise.
 */
enum class SummaryLevel {
    NO_DATA,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3
}
