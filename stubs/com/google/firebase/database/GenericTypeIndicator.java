// Stand-in for Firebase Realtime Database's GenericTypeIndicator (no registry serves firebase-database):
// subclassed as `new GenericTypeIndicator<T>() {}` to carry T for DataSnapshot.getValue.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

    /** The T that the subclass names. */
    Type type() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericTypeIndicator.class) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + t);
        }
        return ((ParameterizedType) t).getActualTypeArguments()[0];
    }
}
