package app.services;

/**
 * Order of the services catalog: by name or by popularity.
 */
public enum SortOrder {
    NAME,
    POPULARITY
}
