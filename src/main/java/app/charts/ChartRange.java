package app.charts;

/** The span a chart covers: a whole year, or one month. */
public enum ChartRange {
    YEAR,
    MONTH
}
