/*
 * Holds one DrawerRegionsFragment reference, fixed at construction.
 */
package app.ui;

public final class ModelWrapper {
    public final DrawerRegionsFragment model;

    public ModelWrapper(DrawerRegionsFragment model) {
        this.model = model;
    }
}
