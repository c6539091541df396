/*
 * RecyclerView row holder for a preset cell that keeps its PresetCellBaseBinding and the router
 * used for navigation; the binding's e is what the base ViewHolder receives.
 */
package app.ui;

import app.databinding.PresetCellBaseBinding;
import i9.c_2;

public final class NavigationRouteHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final PresetCellBaseBinding binding;
    public final AddDiscountNotificationRouter navigationCallback;

    public NavigationRouteHolder(PresetCellBaseBinding binding, AddDiscountNotificationRouter navigationCallback) {
        super(binding.e);
        c_2.r(navigationCallback, "navigationCallback");
        this.binding = binding;
        this.navigationCallback = navigationCallback;
    }

}
