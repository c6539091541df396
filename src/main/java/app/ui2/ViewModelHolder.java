/*
 * Wraps one AddIntervalFragment reference, stored as given at construction and never reassigned.
 */
package app.ui2;

public final class ViewModelHolder {
    public final AddIntervalFragment viewModel;

    public ViewModelHolder(AddIntervalFragment cycleAddMode) {
        this.viewModel = cycleAddMode;
    }
}
