package app.ui2;

/** Page shown in the discount dialog (CustomSubDiscountDialog.screen): the main form, the discount types or the discount periods. */
public enum Screen {
    MAIN,
    TYPES,
    PERIODS
}
