package o;

import androidx.collection.LongSparseArray;

/** LongSparseArray under its minified name, as Room's relation maps use it. */
public class d_2 extends LongSparseArray<Object> {

    /** isEmpty. */
    public boolean f() {
        return isEmpty();
    }

    /** size. */
    public int i() {
        return size();
    }

    /** containsKey. */
    public boolean c(long key) {
        return containsKey(key);
    }

    /** put, with the value first. */
    public void h(Object value, long key) {
        put(key, value);
    }

    /** get, with the default value first. */
    public Object e(Object valueIfKeyNotFound, long key) {
        return get(key, valueIfKeyNotFound);
    }
}
