/*
 * Holds a single ListEntry in a final field.
 */
package app.bills;

public final class ListEntryHolder {
    public final ListEntry entry;

    public ListEntryHolder(ListEntry entry) {
        this.entry = entry;
    }
}
