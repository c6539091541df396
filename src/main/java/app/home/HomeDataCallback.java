package app.home;

/** What the home cells and sheets hold to reach the home screen; HomeFragmentCallback is the one kept. */
public interface HomeDataCallback {
}
