package androidx.appcompat.widget;

/**
 * The builder of the app's component graph under its minified name: b holds the module and c the
 * Application, both read by AppComponent's constructor.
 */
public final class c1_2 {
    public Object b;
    public Object c;

    public c1_2(Object unused) {
    }
}
