package androidx.lifecycle;

/** Observer under its minified name: d(value) is onChanged. */
public interface g0_2<T> extends Observer<T> {

    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
