package app.reports;

/** The chart the reports screen shows: bars by month, a pie by group, or stats per item. */
public enum ChartType {
    BAR,
    PIE,
    STATS
}
