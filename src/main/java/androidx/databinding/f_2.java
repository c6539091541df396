package androidx.databinding;

/** InverseBindingListener under its minified name: a() is onChange(). */
public interface f_2 extends InverseBindingListener {

    void a();

    @Override
    default void onChange() {
        a();
    }
}
