// Stands in for a library type under its minified name whose values kb.y0_2.b compares (kind 28 of
// app.ui2.SortComparator, its DEFAULT instance, which no app code calls).
package kb;

public interface z0_2 {
}
