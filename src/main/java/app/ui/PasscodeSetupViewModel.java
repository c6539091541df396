package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import app.repository.SystemParameterQueries;
import i9.c_2;

/**
 * Holds passcode setup state. The stored passcode parameter is fetched once, at construction. The
 * flow starts at ENTER with empty input, and inputLocked starts false.
 */
public final class PasscodeSetupViewModel extends ViewModel {
    public final SystemParameterQueries systemParameterRepository;
    public final LiveData passcodeParameter;
    public final androidx.lifecycle.f0_2 enteredCode;
    public PasscodeStep passcodeStep;
    public String passcodeInput;
    public boolean inputLocked;

    public PasscodeSetupViewModel(SystemParameterQueries systemParameterRepository) {
        c_2.r(systemParameterRepository, "systemParameterRepository");
        this.systemParameterRepository = systemParameterRepository;
        // This key must match the name under which the screen lock passcode parameter is stored.
        this.passcodeParameter = systemParameterRepository.getSystemParameter("SCREEN_LOCK_PASSCODE");
        this.enteredCode = new androidx.lifecycle.f0_2();
        this.passcodeStep = PasscodeStep.ENTER;
        this.passcodeInput = "";
    }
}
