// Stands in for a library type under its minified name that app.ui2.SortComparator's last kind
// orders by its text (no app code asks for that kind); only toString is read.
package xc;

public interface g0_2 {
}
