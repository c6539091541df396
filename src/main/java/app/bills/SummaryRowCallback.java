package app.bills;

/**
 * Receives the clicks of a summary row of the bills totals; the holder only keeps it.
 */
public interface SummaryRowCallback {
}
