// Stands in for a library helper under its minified name: b compares two kb.z0_2 values for
// app.ui2.SortComparator's kind 28.
package kb;

public final class y0_2 {
    private y0_2() {
    }

    /** 0 for the same value; null when the two cannot be ordered, which the caller counts as equal. */
    public static Integer b(z0_2 first, z0_2 second) {
        return first == second ? Integer.valueOf(0) : null;
    }
}
