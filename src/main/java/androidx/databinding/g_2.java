package androidx.databinding;

/**
 * ObservableField under its minified name: b is the value that bindings read, c(value) sets it.
 */
public class g_2<T> extends ObservableField<T> {

    /** The current value. */
    public T b;

    public g_2() {
    }

    public g_2(T value) {
        super(value);
        b = value;
    }

    /** set. */
    public void c(T value) {
        set(value);
    }

    @Override
    public void set(T value) {
        b = value;
        super.set(value);
    }
}
