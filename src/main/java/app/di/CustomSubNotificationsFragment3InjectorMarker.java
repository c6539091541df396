package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CustomSubNotificationsFragment3.
 */
public final class CustomSubNotificationsFragment3InjectorMarker {
    private CustomSubNotificationsFragment3InjectorMarker() {
    }
}
