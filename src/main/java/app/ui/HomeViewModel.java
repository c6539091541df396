package app.ui;

/**
 * Page of the discounts screen, shown by its tabs: the discounts list or the management of the
 * discount alerts.
 */
public enum HomeViewModel {
    LIST,
    MANAGE
}
