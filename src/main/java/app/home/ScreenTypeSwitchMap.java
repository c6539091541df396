/*
 * Maps each StartTip constant's ordinal to a case number from 1 to 14 for use as a switch key; the
 * mapping is built once, when the class is initialised.
 */
package app.home;

import com.garsanor.subx.vo.StartTip;

public abstract class ScreenTypeSwitchMap {
    /**
     * Indexed by ordinal; slots for constants not listed below keep the default 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$StartTip;

    static {
        int[] indices = new int[StartTip.values().length];
        // Each assignment has its own try, so if a constant is absent from StartTip at run time,
        // the NoSuchFieldError is caught, its slot stays 0, and the remaining slots are still
        // filled.
        try {
            indices[StartTip.DEFAULT_REGION_CURRENCY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.SUBSCRIPTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.INCOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.NOTIFICATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.PAYMENT_METHODS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.LABELS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.PAYMENTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.REPORTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.SCREEN_LOCK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.CANCEL_SUBSCRIPTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.REQUEST_MORE_SERVICES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.WIDGET.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.RATE_SUBX.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            indices[StartTip.SUBX_PRO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$StartTip = indices;
    }
}
