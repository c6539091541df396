package app.ui2;

/** Edit state of the label list (LabelListViewModel.selectionMode): browsing, adding or renaming a label. */
public enum AccountPicker {
    NONE,
    CREATE,
    UPDATE
}
