// Stands in for a chart library listener interface under its minified name; its one implementer
// (app.reports.ReportsCallback) is handed around as a callback and calls no member of it.
package h6;

public interface d_2 {
}
