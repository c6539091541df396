package app.bills;

/** The pages of the bill edit dialog: the main form, and the status choice. */
public enum BillsEditPage {
    MAIN,
    STATUSES
}
