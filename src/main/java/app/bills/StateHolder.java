package app.bills;

/** What the rows of the bills totals sheet reach: the sheet, for its view model. */
public final class StateHolder {
    public final BillsTotalDetailedSheet fragment;

    public StateHolder(BillsTotalDetailedSheet fragment) {
        this.fragment = fragment;
    }
}
