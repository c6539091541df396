package app.di;

/**
 * Marks a fragment that di.ActivityCallbacks injects before it attaches to its ui.MainHost.
 */
public interface ScreenFragment {
}
