/*
 * Copies edited text from the subscription edit form back into its view model, one instance per
 * field. index selects both the owner's view to read and the observable field on mViewModel to
 * write. Each a() call reads the view's current text through TextBindingAdapter.getText and passes
 * it to c() on that field. When the view model or the target field is null, the text is dropped
 * without error.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import androidx.databinding.g_2;

import app.ui2.SubscriptionEditViewModel;

public final class TextAttrRunnable implements androidx.databinding.f_2 {
    /**
     * Fixed at construction; values 0 to 19 pick a specific field, and every other value falls to
     * the default branch.
     */
    public final int index;
    /**
     * The owner supplies both the source views and mViewModel, and both are read on every call, so
     * a view model attached later receives later edits.
     */
    public final CustomSubscriptionBinding owner;

    public TextAttrRunnable(CustomSubscriptionBinding binding, int i) {
        this.index = i;
        this.owner = binding;
    }

    @Override
    public final void a() {
        CustomSubscriptionBinding binding = this.owner;
        switch (this.index) {
            // Reminder text from text29 goes to reminderInput.
            case 0:
                String string = TextBindingAdapter.getText(binding.text29);
                SubscriptionEditViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    g_2 observableField = viewModel.reminderInput;
                    if (!(observableField == null)) {
                        observableField.c(string);
                        return;
                    }
                    return;
                }
                return;
            // Description from editText1 goes to descriptionInput.
            case 1:
                String string2 = TextBindingAdapter.getText(binding.editText1);
                SubscriptionEditViewModel viewModel2 = binding.mViewModel;
                if (viewModel2 != null) {
                    g_2 observableField2 = viewModel2.descriptionInput;
                    if (!(observableField2 == null)) {
                        observableField2.c(string2);
                        return;
                    }
                    return;
                }
                return;
            // Icon text from editText2 goes to iconInput.
            case 2:
                String string3 = TextBindingAdapter.getText(binding.editText2);
                SubscriptionEditViewModel viewModel3 = binding.mViewModel;
                if (viewModel3 != null) {
                    g_2 observableField3 = viewModel3.iconInput;
                    if (!(observableField3 == null)) {
                        observableField3.c(string3);
                        return;
                    }
                    return;
                }
                return;
            // Text from text38 goes to colorInput.
            case 3:
                String string4 = TextBindingAdapter.getText(binding.text38);
                SubscriptionEditViewModel viewModel4 = binding.mViewModel;
                if (viewModel4 != null) {
                    g_2 observableField4 = viewModel4.colorInput;
                    if (!(observableField4 == null)) {
                        observableField4.c(string4);
                        return;
                    }
                    return;
                }
                return;
            // The chip's text from chip3 goes to tagInput.
            case 4:
                String string5 = TextBindingAdapter.getText(binding.chip3);
                SubscriptionEditViewModel viewModel5 = binding.mViewModel;
                if (viewModel5 != null) {
                    g_2 observableField5 = viewModel5.tagInput;
                    if (!(observableField5 == null)) {
                        observableField5.c(string5);
                        return;
                    }
                    return;
                }
                return;
            // Text from editText3 goes to endDateInput.
            case 5:
                String string6 = TextBindingAdapter.getText(binding.editText3);
                SubscriptionEditViewModel viewModel6 = binding.mViewModel;
                if (viewModel6 != null) {
                    g_2 observableField6 = viewModel6.endDateInput;
                    if (!(observableField6 == null)) {
                        observableField6.c(string6);
                        return;
                    }
                    return;
                }
                return;
            // The amount text from editText4 goes to amountInput as a string, with no parsing
            // here.
            case 6:
                String string7 = TextBindingAdapter.getText(binding.editText4);
                SubscriptionEditViewModel viewModel7 = binding.mViewModel;
                if (viewModel7 != null) {
                    g_2 observableField7 = viewModel7.amountInput;
                    if (!(observableField7 == null)) {
                        observableField7.c(string7);
                        return;
                    }
                    return;
                }
                return;
            // Text from text49 goes to startDateInput.
            case 7:
                String string8 = TextBindingAdapter.getText(binding.text49);
                SubscriptionEditViewModel viewModel8 = binding.mViewModel;
                if (viewModel8 != null) {
                    g_2 observableField8 = viewModel8.startDateInput;
                    if (!(observableField8 == null)) {
                        observableField8.c(string8);
                        return;
                    }
                    return;
                }
                return;
            // Text from text52 goes to iconStatus.
            case 8:
                String string9 = TextBindingAdapter.getText(binding.text52);
                SubscriptionEditViewModel viewModel9 = binding.mViewModel;
                if (viewModel9 != null) {
                    g_2 observableField9 = viewModel9.iconStatus;
                    if (!(observableField9 == null)) {
                        observableField9.c(string9);
                        return;
                    }
                    return;
                }
                return;
            // Text from text55 goes to categoryInput.
            case 9:
                String string10 = TextBindingAdapter.getText(binding.text55);
                SubscriptionEditViewModel viewModel10 = binding.mViewModel;
                if (viewModel10 != null) {
                    g_2 observableField10 = viewModel10.categoryInput;
                    if (!(observableField10 == null)) {
                        observableField10.c(string10);
                        return;
                    }
                    return;
                }
                return;
            // Text from text4 goes to installmentsInput, unparsed.
            case 10:
                String string11 = TextBindingAdapter.getText(binding.text4);
                SubscriptionEditViewModel viewModel11 = binding.mViewModel;
                if (viewModel11 != null) {
                    g_2 observableField11 = viewModel11.installmentsInput;
                    if (!(observableField11 == null)) {
                        observableField11.c(string11);
                        return;
                    }
                    return;
                }
                return;
            // Text from text59 goes to priceInput, unparsed.
            case 11:
                String string12 = TextBindingAdapter.getText(binding.text59);
                SubscriptionEditViewModel viewModel12 = binding.mViewModel;
                if (viewModel12 != null) {
                    g_2 observableField12 = viewModel12.priceInput;
                    if (!(observableField12 == null)) {
                        observableField12.c(string12);
                        return;
                    }
                    return;
                }
                return;
            // Text from text62 goes to regionInput.
            case 12:
                String string13 = TextBindingAdapter.getText(binding.text62);
                SubscriptionEditViewModel viewModel13 = binding.mViewModel;
                if (viewModel13 != null) {
                    g_2 observableField13 = viewModel13.regionInput;
                    if (!(observableField13 == null)) {
                        observableField13.c(string13);
                        return;
                    }
                    return;
                }
                return;
            // Text from text7 goes to paymentMethodInput.
            case 13:
                String string14 = TextBindingAdapter.getText(binding.text7);
                SubscriptionEditViewModel viewModel14 = binding.mViewModel;
                if (viewModel14 != null) {
                    g_2 observableField14 = viewModel14.paymentMethodInput;
                    if (!(observableField14 == null)) {
                        observableField14.c(string14);
                        return;
                    }
                    return;
                }
                return;
            // Text from text10 goes to noteInput.
            case 14:
                String string15 = TextBindingAdapter.getText(binding.text10);
                SubscriptionEditViewModel viewModel15 = binding.mViewModel;
                if (viewModel15 != null) {
                    g_2 observableField15 = viewModel15.noteInput;
                    if (!(observableField15 == null)) {
                        observableField15.c(string15);
                        return;
                    }
                    return;
                }
                return;
            // Text from text13 goes to renewalInput.
            case 15:
                String string16 = TextBindingAdapter.getText(binding.text13);
                SubscriptionEditViewModel viewModel16 = binding.mViewModel;
                if (viewModel16 != null) {
                    g_2 observableField16 = viewModel16.renewalInput;
                    if (!(observableField16 == null)) {
                        observableField16.c(string16);
                        return;
                    }
                    return;
                }
                return;
            // Text from text14 goes to nameInput.
            case 16:
                String string17 = TextBindingAdapter.getText(binding.text14);
                SubscriptionEditViewModel viewModel17 = binding.mViewModel;
                if (viewModel17 != null) {
                    g_2 observableField17 = viewModel17.nameInput;
                    if (!(observableField17 == null)) {
                        observableField17.c(string17);
                        return;
                    }
                    return;
                }
                return;
            // Text from text17 also goes to nameInput.
            case 17:
                String string18 = TextBindingAdapter.getText(binding.text17);
                SubscriptionEditViewModel viewModel18 = binding.mViewModel;
                if (viewModel18 != null) {
                    g_2 observableField18 = viewModel18.nameInput;
                    if (!(observableField18 == null)) {
                        observableField18.c(string18);
                        return;
                    }
                    return;
                }
                return;
            // Text from text18 goes to frequencyInput.
            case 18:
                String string19 = TextBindingAdapter.getText(binding.text18);
                SubscriptionEditViewModel viewModel19 = binding.mViewModel;
                if (viewModel19 != null) {
                    g_2 observableField19 = viewModel19.frequencyInput;
                    if (!(observableField19 == null)) {
                        observableField19.c(string19);
                        return;
                    }
                    return;
                }
                return;
            // Text from text24 goes to currencyInput.
            case 19:
                String string20 = TextBindingAdapter.getText(binding.text24);
                SubscriptionEditViewModel viewModel20 = binding.mViewModel;
                if (viewModel20 != null) {
                    g_2 observableField20 = viewModel20.currencyInput;
                    if (!(observableField20 == null)) {
                        observableField20.c(string20);
                        return;
                    }
                    return;
                }
                return;
            // Any index not listed, including negatives and values above 19, writes text25 into
            // presetInput.
            default:
                String string21 = TextBindingAdapter.getText(binding.text25);
                SubscriptionEditViewModel viewModel21 = binding.mViewModel;
                if (viewModel21 != null) {
                    g_2 observableField21 = viewModel21.presetInput;
                    if (!(observableField21 == null)) {
                        observableField21.c(string21);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
