package app.ui;

/** Which tab the discounts screen shows: the list of discounts or the management of one's own. */
public enum HomeViewModel {
    LIST,
    MANAGE
}
