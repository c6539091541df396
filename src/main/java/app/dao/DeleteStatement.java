/*
 * Returns one of seven fixed DELETE texts over the subscriptions table and its label, price and
 * interval tables, chosen by kind; kinds 0, 4 and the default carry one ? placeholder.
 */
package app.dao;

import i.e_2;
import v1.a0_2;

public final class DeleteStatement extends e_2 {
    // Selects which delete query this statement runs
    public final int kind;

    public DeleteStatement(final a0_2 database, final int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String n() {
        switch(this.kind) {
            case 0:
                return "DELETE FROM subscriptionlabels WHERE labelId = ?";
            case 1:
                return "DELETE FROM subscriptions";
            case 2:
                return "DELETE FROM subscriptionlabels";
            case 3:
                return "DELETE FROM subscriptionprices";
            case 4:
                return "DELETE FROM subscriptionprices WHERE subscriptionFKId = ?";
            case 5:
                return "DELETE FROM subscriptionintervals";
            // Any kind outside 0 to 5, negatives included, lands here and deletes intervals
            // filtered by subscriptionFKId.
            default:
                return "DELETE FROM subscriptionintervals WHERE subscriptionFKId = ?";
        }
    }
}
