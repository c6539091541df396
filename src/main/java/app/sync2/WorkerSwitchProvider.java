/*
 * Dagger factory that builds a new WorkerFactory on every get, passing both stored providers
 * through unchanged along with a number chosen from index.
 */
package app.sync2;

public final class WorkerSwitchProvider implements dagger.internal.Factory {

    /**
     * Fixed per instance, so every get on one instance makes factories with the same number.
     */
    public final int index;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public WorkerSwitchProvider(
            final javax.inject.Provider firstProvider,
            final javax.inject.Provider secondProvider,
            final int index
    ) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Index 0 to 5 maps to index plus 15, e.g. 3 gives 18; any other index, negative ones
        // included, gives 21.
        switch (index) {
            case 0:
                return new WorkerFactory(firstProvider, secondProvider, 15);
            case 1:
                return new WorkerFactory(firstProvider, secondProvider, 16);
            case 2:
                return new WorkerFactory(firstProvider, secondProvider, 17);
            case 3:
                return new WorkerFactory(firstProvider, secondProvider, 18);
            case 4:
                return new WorkerFactory(firstProvider, secondProvider, 19);
            case 5:
                return new WorkerFactory(firstProvider, secondProvider, 20);
            default:
                return new WorkerFactory(firstProvider, secondProvider, 21);
        }
    }
}
