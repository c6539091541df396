package app.ui;

/**
 * What the discount notification dialog lists: presets, search results, regions, plans or the requested service.
 */
public enum PresetMode {
    PRESETS,
    SEARCH,
    REGIONS,
    PLANS,
    REQUESTED
}
