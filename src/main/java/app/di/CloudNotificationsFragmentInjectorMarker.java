package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CloudNotificationsFragment.
 */
public final class CloudNotificationsFragmentInjectorMarker {
    private CloudNotificationsFragmentInjectorMarker() {
    }
}
