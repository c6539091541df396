package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CloudNotificationsFragment.
 */
public final class CloudNotificationsFragmentFactoryMarker {
    private CloudNotificationsFragmentFactoryMarker() {
    }
}
