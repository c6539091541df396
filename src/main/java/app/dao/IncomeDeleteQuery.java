/*
 * Supplies, through n, the SQL text of one of seven DELETE statements on the income tables, chosen
 * by the index fixed at construction.
 */
package app.dao;

import i.e_2;
import v1.a0_2;

public final class IncomeDeleteQuery extends e_2 {
    public final int caseIndex;

    public IncomeDeleteQuery(a0_2 appDatabase, int i) {
        super(appDatabase);
        this.caseIndex = i;
    }

    @Override
    public final String n() {
        // Cases 0 and 4 and the default leave one ? placeholder for a caller to bind, while the
        // others clear whole tables. Any index above 5 yields the interval delete by incomeFKId.
        switch (this.caseIndex) {
            case 0:
                return "DELETE FROM incomelabels WHERE labelId = ?";
            case 1:
                return "DELETE FROM incomes";
            case 2:
                return "DELETE FROM incomelabels";
            case 3:
                return "DELETE FROM incomeprices";
            case 4:
                return "DELETE FROM incomeprices WHERE incomeFKId = ?";
            case 5:
                return "DELETE FROM incomeintervals";
            default:
                return "DELETE FROM incomeintervals WHERE incomeFKId = ?";
        }
    }
}
