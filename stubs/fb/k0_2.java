// Stands in for a library type under its minified name that app.ui2.SortComparator orders by name
// (its kind 27, which no app code asks for); only the name is read.
package fb;

public interface k0_2 {
    String getName();
}
