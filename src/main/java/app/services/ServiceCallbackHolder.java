/*
 * Holds one ServicesFilterDialog reference, fixed at construction.
 */
package app.services;

public final class ServiceCallbackHolder {
    public final ServicesFilterDialog delegate;

    public ServiceCallbackHolder(ServicesFilterDialog delegate) {
        this.delegate = delegate;
    }
}
