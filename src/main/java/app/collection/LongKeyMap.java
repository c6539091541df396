package app.collection;

import o.d_2;

/**
 * A relation map keyed by row id, as the preset queries fill it: put and get take the value
 * first and the key second. It is the map the DAOs' batch loaders fill in.
 */
public class LongKeyMap extends d_2 {

    /** Maps key to value, replacing any earlier value. */
    public void put(Object value, long key) {
        put(key, value);
    }

    /** The value of key, or valueIfKeyNotFound when the key is absent. */
    public Object get(Object valueIfKeyNotFound, long key) {
        return get(key, valueIfKeyNotFound);
    }
}
