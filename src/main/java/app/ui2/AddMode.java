package app.ui2;

/** Mode of the label picker: picking entries for the item, or managing the list. */
public enum AddMode {
    ADD,
    MANAGE
}
