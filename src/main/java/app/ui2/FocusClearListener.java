/*
 * Reacts to focus loss by pulling focus out of input fields in one of several fragments, with type
 * choosing the fragment class that the stored Fragment is cast to. Every branch ignores focus
 * being gained. Types 0, 2, 3, 5, 6 and 7 clear a single input. Types 1 and 4 clear all inputs of
 * their form, collapse optional fields whose view-model text is empty, and move focus to the
 * fragment's root view. Any other type clears the activity's focused EditText. Each branch
 * swallows every Throwable, so a wrong cast or an absent binding leaves the screen as it was
 * instead of crashing.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.listeners.FocusChangeListener;

import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;

public final class FocusClearListener implements FocusChangeListener {
    /**
     * Must match the concrete class of fragment: 0 AddIntervalEditFragment, 1
     * CustomIncomeFragment, 2 CustomSubCurrenciesDialogFragment, 3 CustomSubDiscountMainFragment,
     * 4 CustomSubFragment, 5 CustomSubIconsFragment, 6 RegionsDialogFragment, 7
     * CustomSubTaxesFragment, anything else SubscriptionsFragment.
     */
    public final int type;
    public final Fragment fragment;

    public FocusClearListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChanged(boolean focused) {
        CharSequence text;
        View view;
        switch (this.type) {
            case 0:
                if (!focused) {
                    try {
                        ((AddIntervalEditFragment) this.fragment).getBinding().addIntervalEditAmountInput.clearFocus();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 1:
                if (!focused) {
                    // A failure partway through keeps the steps already done, for example inputs
                    // cleared but no field collapsed.
                    try {
                        ((CustomIncomeFragment) this.fragment).getBinding().inputField3.clearFocus();
                        ((CustomIncomeFragment) this.fragment).getBinding().inputField1.clearFocus();
                        ((CustomIncomeFragment) this.fragment).getBinding().inputField2.clearFocus();
                        // Hide empty optional fields once focus is gone
                        text = (CharSequence) ((CustomIncomeFragment) this.fragment).getViewModel().noteText.b;
                        // Null and empty text both count as empty; text made only of spaces does
                        // not.
                        if (text == null || text.length() == 0) {
                            view = ((CustomIncomeFragment) this.fragment).getBinding().inputLayout1;
                            // Only a field that is currently visible (0) is collapsed, so repeated
                            // focus loss does not collapse it twice.
                            if (view.getVisibility() == 0) {
                                ((CustomIncomeFragment) this.fragment).collapseField(EditField.NAME);
                                // The hidden state is recorded in the view model only when
                                // incomeId is null.
                                if (((CustomIncomeFragment) this.fragment).incomeId == null) {
                                    ((CustomIncomeFragment) this.fragment).getViewModel().nameHidden = true;
                                }
                            }
                        }
                        // In this branch ownerText controls the NOTES field (inputLayout2), while
                        // noteText above controls the NAME field.
                        text = (CharSequence) ((CustomIncomeFragment) this.fragment).getViewModel().ownerText.b;
                        if (text == null || text.length() == 0) {
                            view = ((CustomIncomeFragment) this.fragment).getBinding().inputLayout2;
                            if (view.getVisibility() == 0) {
                                ((CustomIncomeFragment) this.fragment).collapseField(EditField.NOTES);
                            }
                        }
                        // Root view takes focus after the inputs are cleared, so no EditText is
                        // left holding it; a null view is skipped.
                        view = ((CustomIncomeFragment) this.fragment).getView();
                        if (view != null) {
                            view.requestFocus();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 2:
                if (!focused) {
                    try {
                        ((CustomSubCurrenciesDialogFragment) this.fragment).getBinding().searchInput.clearFocus();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 3:
                if (!focused) {
                    try {
                        ((CustomSubDiscountMainFragment) this.fragment).getBinding().customSubDiscountMainPriceEditText.clearFocus();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 4:
                if (!focused) {
                    try {
                        ((CustomSubFragment) this.fragment).getBinding().customSubPriceEdit.clearFocus();
                        ((CustomSubFragment) this.fragment).getBinding().customSubNameEdit.clearFocus();
                        ((CustomSubFragment) this.fragment).getBinding().customSubPlanEdit.clearFocus();
                        ((CustomSubFragment) this.fragment).getBinding().customSubNotesEdit.clearFocus();
                        // Hide empty optional fields once focus is gone
                        text = (CharSequence) ((CustomSubFragment) this.fragment).getViewModel().descriptionInput.b;
                        // Same collapse rule as type 1, over three fields: descriptionInput
                        // controls NAME, endDateInput controls PLAN and iconInput controls NOTES,
                        // each only if its value view is visible.
                        if (text == null || text.length() == 0) {
                            view = ((CustomSubFragment) this.fragment).getBinding().customSubNameValue;
                            if (view.getVisibility() == 0) {
                                ((CustomSubFragment) this.fragment).hideField(CustomSubField.NAME);
                                // As in type 1, nameHidden is recorded only when subscriptionId is
                                // null.
                                if (((CustomSubFragment) this.fragment).subscriptionId == null) {
                                    ((CustomSubFragment) this.fragment).getViewModel().nameHidden = true;
                                }
                            }
                        }
                        text = (CharSequence) ((CustomSubFragment) this.fragment).getViewModel().endDateInput.b;
                        if (text == null || text.length() == 0) {
                            view = ((CustomSubFragment) this.fragment).getBinding().customSubPlanValue;
                            if (view.getVisibility() == 0) {
                                ((CustomSubFragment) this.fragment).hideField(CustomSubField.PLAN);
                            }
                        }
                        text = (CharSequence) ((CustomSubFragment) this.fragment).getViewModel().iconInput.b;
                        if (text == null || text.length() == 0) {
                            view = ((CustomSubFragment) this.fragment).getBinding().customSubNotesValue;
                            if (view.getVisibility() == 0) {
                                ((CustomSubFragment) this.fragment).hideField(CustomSubField.NOTES);
                            }
                        }
                        // Focus goes to the root view last, as in type 1.
                        view = ((CustomSubFragment) this.fragment).getView();
                        if (view != null) {
                            view.requestFocus();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 5:
                if (!focused) {
                    try {
                        ((CustomSubIconsFragment) this.fragment).getBinding().searchInput.clearFocus();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 6:
                if (!focused) {
                    try {
                        ((RegionsDialogFragment) this.fragment).getBinding().searchInput.clearFocus();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            case 7:
                if (!focused) {
                    try {
                        ((CustomSubTaxesFragment) this.fragment).getBinding().taxInput.clearFocus();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                if (!focused) {
                    try {
                        Activity activity = ((SubscriptionsFragment) this.fragment).i();
                        // When i() returns null, view stays null and nothing is cleared.
                        if (activity != null) {
                            view = activity.getCurrentFocus();
                        } else {
                            view = null;
                        }
                        // Only an EditText loses focus here; any other focused view keeps it.
                        if (view instanceof EditText) {
                            ((EditText) view).clearFocus();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
        }
    }
}
