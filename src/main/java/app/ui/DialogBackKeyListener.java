/*
 * Serves as the shared back-key handler for five dialog fragments, with kind choosing which type
 * the stored DialogFragment is cast to: 0 add discount notification, 1 feedback, 2 new service, 3
 * screen lock options, and any other value sign-in. Every branch acts only on key code 4 with
 * action 1 and returns false otherwise, leaving the key to the system. At step ordinal 0 the
 * dialog is dismissed; ordinal 1 goes back one page, and the sign-in branch also handles ordinals
 * 2 and 3. A kind that doesn't match the fragment's real type makes the cast throw
 * ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

// Handles the back key: steps back inside the dialog or dismisses it
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;
    /**
     * Must match the fragment passed in, because each branch casts it without a check.
     */
    public final int kind;

    public DialogBackKeyListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean z;
        int i = this.kind;
        DialogFragment dialogFragment = this.fragment;
        switch (i) {
            case 0:
                // Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP; the down event
                // and a null event return false, so each press is acted on once, on release.
                if (keyCode == 4) {
                    if (event == null || event.getAction() != 1) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        AddDiscountNotificationFragment addDiscountNotificationFragment = (AddDiscountNotificationFragment) dialogFragment;
                        // Ordinal 0 dismisses the dialog, ordinal 1 returns to the presets page,
                        // and any other ordinal does nothing but still consumes the key.
                        int ordinal = addDiscountNotificationFragment.mode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                AddDiscountNotificationFragment addDiscountNotificationFragment2 = addDiscountNotificationFragment;
                                AddDiscountNotificationFragment.hideKeyboard(addDiscountNotificationFragment2);
                                // popBackStack with flags 0 pops the entries above the one named
                                // AddDiscountNotificationPresetsFragment and keeps that entry; if
                                // no entry has that name, nothing is popped.
                                addDiscountNotificationFragment2.getChildFragmentManager().popBackStack("AddDiscountNotificationPresetsFragment", 0);
                                // Resetting mode keeps it in step with the page now shown, and the
                                // next back press reads it.
                                addDiscountNotificationFragment2.mode = PresetMode.PRESETS;
                                return true;
                            }
                        } else {
                            Dialog dialog2 = addDiscountNotificationFragment.getDialog();
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                        }
                        return true;
                    }
                }
                return false;
            case 1:
                if (keyCode == 4) {
                    if (event == null || event.getAction() != 1) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) dialogFragment;
                        int ordinal = feedbackDialogFragment.currentStep.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                // Step 1 works on the fragment held in navigator.details rather
                                // than on feedbackDialogFragment itself: it hides the keyboard,
                                // pops to FeedbackMainFragment and sets the step to MAIN there.
                                FeedbackArgs feedbackNavigator = feedbackDialogFragment.navigator;
                                FeedbackDialogFragment feedbackDialogFragment2 = feedbackNavigator.details;
                                FeedbackDialogFragment.hideKeyboard(feedbackDialogFragment2);
                                feedbackDialogFragment2.getChildFragmentManager().popBackStack("FeedbackMainFragment", 0);
                                feedbackDialogFragment2.currentStep = FeedbackStep.MAIN;
                                return true;
                            }
                        } else {
                            // A null dialog here skips the dismiss, but the key is still consumed.
                            Dialog dialog3 = feedbackDialogFragment.w0;
                            if (dialog3 != null) {
                                dialog3.dismiss();
                            }
                        }
                        return true;
                    }
                }
                return false;
            case 2:
                if (keyCode == 4) {
                    if (event == null || event.getAction() != 1) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        NewServiceFragment newServiceFragment = (NewServiceFragment) dialogFragment;
                        // For new service, step 1 hands going back to helper.navigateBack(); step
                        // 0 dismisses.
                        int ordinal2 = newServiceFragment.getCurrentScreen().ordinal();
                        if (ordinal2 != 0) {
                            if (ordinal2 == 1) {
                                newServiceFragment.helper.navigateBack();
                                return true;
                            }
                        } else {
                            Dialog dialog4 = newServiceFragment.getDialog();
                            if (dialog4 != null) {
                                dialog4.dismiss();
                            }
                        }
                        return true;
                    }
                }
                return false;
            case 3:
                if (keyCode == 4) {
                    if (event == null || event.getAction() != 1) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        ScreenLockOptionsFragment2 screenLockOptionsFragment2 = (ScreenLockOptionsFragment2) dialogFragment;
                        int ordinal3 = screenLockOptionsFragment2.currentStep.ordinal();
                        if (ordinal3 != 0) {
                            if (ordinal3 == 1) {
                                // For screen lock, going back from step 1 is expressed as
                                // selecting no lock option, by passing null.
                                screenLockOptionsFragment2.controller.onLockOptionSelected(null);
                                return true;
                            }
                        } else {
                            Dialog dialog5 = screenLockOptionsFragment2.getDialog();
                            if (dialog5 != null) {
                                dialog5.dismiss();
                            }
                        }
                        return true;
                    }
                }
                return false;
            default:
                if (keyCode == 4) {
                    if (event == null || event.getAction() != 1) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        SignInDialogFragment signInDialogFragment = (SignInDialogFragment) dialogFragment;
                        // While dismissPending is set, the press is swallowed with no step change
                        // and no dismiss.
                        if (!signInDialogFragment.dismissPending) {
                            int ordinal4 = signInDialogFragment.currentStep.ordinal();
                            if (ordinal4 != 0) {
                                SignInNavigator signInNavigator = signInDialogFragment.stepController;
                                // Sign-in steps: 1 pops to SignInProvidersFragment and sets
                                // PROVIDERS, 2 and 3 both return to email login, and any higher
                                // ordinal does nothing.
                                if (ordinal4 != 1) {
                                    if (ordinal4 != 2) {
                                        if (ordinal4 == 3) {
                                            signInNavigator.showEmailLogin();
                                        }
                                    } else {
                                        signInNavigator.showEmailLogin();
                                    }
                                } else {
                                    // Step 1 reaches the fragment through the navigator's host
                                    // field, not through signInDialogFragment directly.
                                    SignInDialogFragment signInDialogFragment3 = signInNavigator.host;
                                    signInDialogFragment3.getChildFragmentManager().popBackStack("SignInProvidersFragment", 0);
                                    signInDialogFragment3.currentStep = LoginMode.PROVIDERS;
                                }
                            } else {
                                Dialog dialog6 = signInDialogFragment.getDialog();
                                if (dialog6 != null) {
                                    dialog6.dismiss();
                                }
                            }
                        }
                        return true;
                    }
                }
                return false;
        }
    }
}
