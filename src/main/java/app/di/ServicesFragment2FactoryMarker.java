package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for ServicesFragment2.
 */
public final class ServicesFragment2FactoryMarker {
    private ServicesFragment2FactoryMarker() {
    }
}
