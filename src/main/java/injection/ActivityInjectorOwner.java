package injection;

/**
 * An application that injects its activities (see di.ActivityCallbacks).
 */
public interface ActivityInjectorOwner {
    DispatchingInjector activityInjector();
}
