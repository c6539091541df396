package app.services;

/**
 * Which sheet the services filter button opens: the category filter or the sort order.
 */
public enum FilterMode {
    FILTER,
    ORDER
}
