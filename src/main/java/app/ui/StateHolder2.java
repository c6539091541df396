/*
 * Holds one CurrencyDrawerFragment reference, set once at construction.
 */
package app.ui;

public final class StateHolder2 {
    public final CurrencyDrawerFragment state;

    public StateHolder2(CurrencyDrawerFragment state) {
        this.state = state;
    }

}
