/*
 * Contract for a loaded value, with its class, its size and recycling.
 */
package cache;

public interface Resource<Z> {

    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
