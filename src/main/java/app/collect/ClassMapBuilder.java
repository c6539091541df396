package app.collect;

import java.util.LinkedHashMap;

/**
 * Collects class-keyed entries; map keeps them in the order they were put.
 */
public final class ClassMapBuilder {
    public final LinkedHashMap<Class<?>, Object> map = new LinkedHashMap<>();

    public void put(Class<?> key, Object value) {
        map.put(key, value);
    }
}
