/*
 * One-method contract for objects that run setup work in initialize.
 */
package cache;

public interface Initializer {

    void initialize();
}
