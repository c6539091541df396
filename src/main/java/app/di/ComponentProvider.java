/*
 * Supplies ComponentFactory objects from the AppComponent: kind 0 gives the MainActivity factory,
 * and any other kind gives the SubXFirebaseMessagingService one, through an untyped null that
 * selects the Object overload.
 */
package app.di;

public final class ComponentProvider implements javax.inject.Provider {
    public final int kind;
    public final AppComponent component;

    public ComponentProvider(AppComponent appComponent, int i) {
        this.kind = i;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        AppComponent component = this.component;
        switch (kind) {
            case 0:
                return new ComponentFactory(component);
            default:
                return new ComponentFactory(component, null);
        }
    }
}
