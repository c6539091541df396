package app.ui2;

import java.util.Calendar;
import java.util.Timer;

import app.databinding.SubscriptionDetailBinding2;

/**
 * State for the delayed save. The Timer is shared with DelayedTextWatcher, which cancels and
 * replaces it on every edit.
 */
public final class InputDebounceState extends app.recycler.BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public final SubscriptionDetailBinding2 model;
    public final SubscriptionsFragmentHolder optionsCallback;
    public final SubscriptionsMenuHandler addersCallback;
    public final SubscriptionsMenuHandler notesCallback;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public Timer timer;
    // Milliseconds to wait after the last edit
    public final long delay;
    public final Calendar calendar;

    public InputDebounceState(SubscriptionDetailBinding2 subscriptionDetailBinding2, SubscriptionsFragmentHolder subscriptionsFragmentHolder, SubscriptionsMenuHandler subscriptionsMenuHandler, SubscriptionsMenuHandler subscriptionsMenuHandler2, androidx.fragment.app.FragmentManager fragmentManager) {
        super(subscriptionDetailBinding2.getRoot());
        i9.c_2.r(subscriptionsFragmentHolder, "optionsCallback");
        i9.c_2.r(subscriptionsMenuHandler, "addersCallback");
        i9.c_2.r(subscriptionsMenuHandler2, "notesCallback");
        this.model = subscriptionDetailBinding2;
        this.optionsCallback = subscriptionsFragmentHolder;
        this.addersCallback = subscriptionsMenuHandler;
        this.notesCallback = subscriptionsMenuHandler2;
        this.fragmentManager = fragmentManager;
        // Starts with a live Timer so that the first onTextChanged has something to cancel.
        this.timer = new Timer();
        this.delay = 1000L;
        // Calendar.getInstance captures the current time in the default time zone and locale at
        // construction.
        this.calendar = Calendar.getInstance();
    }

    /** The row's cell binding, under the name the adapter's Kotlin code reads. */
    public final SubscriptionDetailBinding2 getBinding() {
        return model;
    }

    /** The handler of the row's menu clicks that the cell binding is given. */
    public final SubscriptionsMenuHandler getNestedBinding() {
        return addersCallback;
    }

    /** The time the row was made, for its date checks. */
    public final Calendar getNow() {
        return calendar;
    }
}
