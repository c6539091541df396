package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CustomSubNotificationsFragment3.
 */
public final class CustomSubNotificationsFragment3FactoryMarker {
    private CustomSubNotificationsFragment3FactoryMarker() {
    }
}
