package androidx.lifecycle;

/**
 * LiveData under its minified name, with the short members that callers use. It is built on
 * MediatorLiveData so that f0_2 (mutable) and e0_2 (mediator) can share it.
 */
public class c0_2<T> extends MediatorLiveData<T> {

    public c0_2() {
    }

    public c0_2(T value) {
        super(value);
    }

    /** getValue. */
    public T d() {
        return getValue();
    }

    /** setValue. */
    public void i(T value) {
        setValue(value);
    }

    /** postValue. */
    public void k(T value) {
        postValue(value);
    }

    /** observe. */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** addSource. */
    public <S> void l(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }
}
