package app.ui2;

/** Page shown in the billing cycle dialog (CustomSubCycleDialogFragment.currentTab): the period list or the custom period form. */
public enum SubCyclePage {
    PERIODS,
    CUSTOM_PERIOD
}
