package app.provider;

/**
 * A provider of one binding of the app's object graph.
 */
public interface ProviderRef extends dagger.internal.Provider<Object> {
}
