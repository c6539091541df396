package androidx.lifecycle;

/** MutableLiveData under its minified name. */
public class f0_2<T> extends c0_2<T> {

    public f0_2() {
    }

    public f0_2(T value) {
        super(value);
    }
}
