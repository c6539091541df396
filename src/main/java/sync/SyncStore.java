/*
 * A contract with two operations: test an object with matches, and read value.
 */
package sync;

public interface SyncStore {

    boolean matches(Object obj);

    Object value();

}
