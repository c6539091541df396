package app.ui2;

/** Mode of the custom icons list (IconPickerViewModel.actionState): picking an icon or deleting custom ones. */
public enum IconsActionMode {
    ADD,
    DELETE
}
