package app.ui2;

/** Mode of the payment method picker: picking entries for the item, or managing the list. */
public enum AddMode2 {
    ADD,
    MANAGE
}
