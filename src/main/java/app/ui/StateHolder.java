/*
 * Holds one MultiTypeListAdapter reference in a final state field.
 */
package app.ui;

public final class StateHolder {
    public final MultiTypeListAdapter state;

    public StateHolder(MultiTypeListAdapter multiTypeListAdapter) {
        this.state = multiTypeListAdapter;
    }
}
