/*
 * A ViewModel with no state or methods of its own; its constructor only calls the superclass
 * constructor.
 */
package app.subscription2;

import androidx.lifecycle.ViewModel;

import app.repository.SubscriptionQueries;

public final class SubscriptionViewModel extends ViewModel {
    public SubscriptionViewModel(final SubscriptionQueries subscriptionRepository) {
        // constructor
        super();
    }
}
