package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.CurrencyRepository;

/**
 * View model of the new-service dialog: it reaches the currencies, whose region query gives the
 * currency of the region the user picks.
 */
public final class NewServiceViewModel extends ViewModel {
    public final CurrencyRepository presetRepository;

    public NewServiceViewModel(CurrencyRepository presetRepository) {
        this.presetRepository = presetRepository;
    }
}
