package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for ServicesFragment2.
 */
public final class ServicesFragment2InjectorMarker {
    private ServicesFragment2InjectorMarker() {
    }
}
