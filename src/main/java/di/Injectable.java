package di;

/**
 * Marks an activity that di.ActivityCallbacks injects when it is created.
 */
public interface Injectable {
}
