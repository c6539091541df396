package app.bills;

/**
 * One entry of a bills list, as ListEntryHolder keeps it.
 */
public interface ListEntry {
}
