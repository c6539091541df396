/*
 * Turns a click into one applyDiscount call on the fragment's callbacks, with a second argument
 * that depends on kind: 0 passes null, 1 passes BILLED_FIRST_CYCLE, and any other value passes
 * BILLED_EACH_CYCLE. The first argument is always null.
 */
package app.ui2;

import android.view.View;

import com.garsanor.subx.vo.BillingCycleMode;

import kotlin.reflect.KProperty;

public final class BillingCycleClickListener implements View.OnClickListener {
    public final DiscountTypesFragment fragment;
    /**
     * Chooses the branch in onClick, and every value other than 0 and 1 falls to the default
     * branch.
     */
    public final int kind;

    public BillingCycleClickListener(DiscountTypesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        int kind = this.kind;
        DiscountTypesFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                KProperty[] delegates = DiscountTypesFragment.delegatedProperties;
                i9.c_2.r(fragment, "this$0");
                // callbacks is read from the fragment when the click happens, not when the
                // listener is built, so a listener made before callbacks was assigned still
                // reaches the value present at click time.
                DiscountUpdater callbacks = fragment.callbacks;
                i9.c_2.p(callbacks);
                callbacks.applyDiscount(null, null);
                return;
            case 1:
                KProperty[] delegates1 = DiscountTypesFragment.delegatedProperties;
                i9.c_2.r(fragment, "this$0");
                DiscountUpdater callbacks1 = fragment.callbacks;
                i9.c_2.p(callbacks1);
                callbacks1.applyDiscount(null, BillingCycleMode.BILLED_FIRST_CYCLE);
                return;
            default:
                KProperty[] delegates2 = DiscountTypesFragment.delegatedProperties;
                i9.c_2.r(fragment, "this$0");
                DiscountUpdater callbacks2 = fragment.callbacks;
                i9.c_2.p(callbacks2);
                callbacks2.applyDiscount(null, BillingCycleMode.BILLED_EACH_CYCLE);
        }
    }
}
