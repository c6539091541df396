/*
 * Implements h6.d_2 while only storing the ReportsFragment it was created for; it declares no
 * methods.
 */
package app.reports;

import com.garsanor.subx.ui.reports.ReportsFragment;

public final class ReportsCallback implements h6.d_2 {

    public final ReportsFragment fragment;

    public ReportsCallback(ReportsFragment reportsFragment) {
        this.fragment = reportsFragment;
    }
}
