package app.di;

/**
 * Holds the app's component graph for code that is not injected (the widget). SubXApp.onCreate
 * sets it before anything reads it.
 */
public final class AppInjector {
    public static AppComponent appComponent;

    private AppInjector() {
    }
}
