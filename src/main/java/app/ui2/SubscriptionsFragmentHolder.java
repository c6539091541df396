/*
 * Pairs a subscriptions fragment, fixed at construction, with a mutable selected flag that starts
 * false.
 */
package app.ui2;

import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;

public final class SubscriptionsFragmentHolder {
    public boolean selected;
    public final SubscriptionsFragment fragment;

    public SubscriptionsFragmentHolder(SubscriptionsFragment subscriptionsFragment) {
        this.fragment = subscriptionsFragment;
    }
}
