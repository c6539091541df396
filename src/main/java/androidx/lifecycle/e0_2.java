package androidx.lifecycle;

/** MediatorLiveData under its minified name. */
public class e0_2<T> extends f0_2<T> {

    public e0_2() {
    }
}
