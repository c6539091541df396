package app.home

/** Told the bars a home chart animation ended on (one entry list per data set). */
interface BarAnimationListener : (List<*>) -> Unit
