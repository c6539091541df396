/*
 * Holds what one list card needs: the card binding, the navigation callback, an optional selected
 * id and a Calendar taken when the holder is built.
 */
package app.services;

import java.util.Calendar;

import app.databinding.AbstractCardBinding;
import app.recycler.BaseViewHolder;

public final class PresetItem extends BaseViewHolder {
    public static final int STABILITY;
    public final AbstractCardBinding host;
    public final NavigationActions navigationCallback;
    public final Long selectedId;
    public final Calendar calendar;

    static {
        STABILITY = 0;
    }

    public PresetItem(AbstractCardBinding abstractCardBinding, NavigationActions navigationActions, Long l) {
        super(abstractCardBinding.e);
        i9.c_2.r(navigationActions, "navigationCallback");
        this.host = abstractCardBinding;
        this.navigationCallback = navigationActions;
        this.selectedId = l;
        // Each holder gets its own Calendar, set to the time the holder was constructed.
        this.calendar = Calendar.getInstance();
    }
}
