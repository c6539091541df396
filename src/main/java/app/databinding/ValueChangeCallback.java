/*
 * Copies one text input of the income form into the matching ObservableField<String> of
 * SubscriptionIncomeViewModel. Each instance is tied to one CustomIncomeBinding and one
 * sourceIndex, and data binding calls onChange when the view attribute it watches changes.
 * onChange then reads that one view's text through TextBindingAdapter.getTextString and stores it
 * in the field the index selects. Nothing is written when the binding's view model or the chosen
 * field is null, so an edit made before a view model is set is not kept. Indices 0 to 12 each have
 * their own view and field; every other value, negative ones included, takes the default branch.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import adapters.TextBindingAdapter;

import app.ui2.SubscriptionIncomeViewModel;

/**
 * Writes the text of one input of the income form back into the matching view model field.
 */
public final class ValueChangeCallback implements InverseBindingListener {
    /**
     * The binding whose views are read; its viewModel field is looked up again on every change, so
     * a view model set later is the one written.
     */
    public final CustomIncomeBinding viewDataBinding;
    /**
     * Fixed at construction; in onChange it selects both the source view and the target field.
     */
    public final int sourceIndex;

    /**
     * Neither argument is checked; a null binding throws a NullPointerException only once onChange
     * reads a view from it.
     */
    public ValueChangeCallback(
            CustomIncomeBinding viewDataBinding,
            int sourceIndex) {
        this.viewDataBinding = viewDataBinding;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final void onChange() {
        // Read from the view before the null checks, so the text is fetched even when nothing will
        // be written.
        String modelValue;
        ObservableField<String> modelField;
        // Each case repeats the same steps with a different view and field: read the text, check
        // the view model, check the field, then set it.
        switch (sourceIndex) {
            case 0:
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.chip3);
                final SubscriptionIncomeViewModel viewModel = this.viewDataBinding.viewModel;
                // Despite its name, the flag ends up true when the view model is present; it acts
                // as a plain guard.
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    // Example: sourceIndex 0 takes the chip3 text, say "Active", and stores it in
                    // statusText.
                    modelField = viewModel.statusText;
                    boolean statusTextJavaLangObjectNull = false;

                    statusTextJavaLangObjectNull = (modelField) != null;

                    if (statusTextJavaLangObjectNull) {
                        // ObservableField.set stores the value and notifies the field's callbacks
                        // when the new reference differs from the stored one, so observers of
                        // statusText hear of the change.
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 1:
                // Index 1 is the amount input, inputField3.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.inputField3);
                final SubscriptionIncomeViewModel viewModel1 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != null;
                if (viewModelJavaLangObjectNull1) {
                    modelField = viewModel1.amountText;
                    boolean amountTextJavaLangObjectNull = false;

                    amountTextJavaLangObjectNull = (modelField) != null;

                    if (amountTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 2:
                // Index 2 reads textView32 into dateText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView32);
                final SubscriptionIncomeViewModel viewModel2 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel2) != null;
                if (viewModelJavaLangObjectNull2) {
                    modelField = viewModel2.dateText;
                    boolean dateTextJavaLangObjectNull = false;

                    dateTextJavaLangObjectNull = (modelField) != null;

                    if (dateTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 3:
                // Index 3 reads textView35 into nameText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView35);
                final SubscriptionIncomeViewModel viewModel3 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull3 = false;

                viewModelJavaLangObjectNull3 = (viewModel3) != null;
                if (viewModelJavaLangObjectNull3) {
                    modelField = viewModel3.nameText;
                    boolean nameTextJavaLangObjectNull = false;

                    nameTextJavaLangObjectNull = (modelField) != null;

                    if (nameTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 4:
                // Index 4 reads textView39 into endText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView39);
                final SubscriptionIncomeViewModel viewModel4 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull4 = false;

                viewModelJavaLangObjectNull4 = (viewModel4) != null;
                if (viewModelJavaLangObjectNull4) {
                    modelField = viewModel4.endText;
                    boolean endTextJavaLangObjectNull = false;

                    endTextJavaLangObjectNull = (modelField) != null;

                    if (endTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 5:
                // Indices 5 and 6 both write titleText, from textView2 and textView5 respectively,
                // so the view that changed last decides the stored title.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView2);
                final SubscriptionIncomeViewModel viewModel5 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull5 = false;

                viewModelJavaLangObjectNull5 = (viewModel5) != null;
                if (viewModelJavaLangObjectNull5) {
                    modelField = viewModel5.titleText;
                    boolean titleTextJavaLangObjectNull = false;

                    titleTextJavaLangObjectNull = (modelField) != null;

                    if (titleTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 6:
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView5);
                final SubscriptionIncomeViewModel viewModel6 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull6 = false;

                viewModelJavaLangObjectNull6 = (viewModel6) != null;
                if (viewModelJavaLangObjectNull6) {
                    modelField = viewModel6.titleText;
                    boolean titleTextJavaLangObjectNull1 = false;

                    titleTextJavaLangObjectNull1 = (modelField) != null;

                    if (titleTextJavaLangObjectNull1) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 7:
                // Index 7 reads textView6 into startText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView6);
                final SubscriptionIncomeViewModel viewModel7 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull7 = false;

                viewModelJavaLangObjectNull7 = (viewModel7) != null;
                if (viewModelJavaLangObjectNull7) {
                    modelField = viewModel7.startText;
                    boolean startTextJavaLangObjectNull = false;

                    startTextJavaLangObjectNull = (modelField) != null;

                    if (startTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 8:
                // Index 8 copies textView9's text, such as "9.99", into priceText as a string; no
                // parsing happens here.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView9);
                final SubscriptionIncomeViewModel viewModel8 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull8 = false;

                viewModelJavaLangObjectNull8 = (viewModel8) != null;
                if (viewModelJavaLangObjectNull8) {
                    modelField = viewModel8.priceText;
                    boolean priceTextJavaLangObjectNull = false;

                    priceTextJavaLangObjectNull = (modelField) != null;

                    if (priceTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 9:
                // Index 9 reads textView12 into countText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView12);
                final SubscriptionIncomeViewModel viewModel9 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull9 = false;

                viewModelJavaLangObjectNull9 = (viewModel9) != null;
                if (viewModelJavaLangObjectNull9) {
                    modelField = viewModel9.countText;
                    boolean countTextJavaLangObjectNull = false;

                    countTextJavaLangObjectNull = (modelField) != null;

                    if (countTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 10:
                // Index 10 reads inputField1 into noteText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.inputField1);
                final SubscriptionIncomeViewModel viewModel10 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull10 = false;

                viewModelJavaLangObjectNull10 = (viewModel10) != null;
                if (viewModelJavaLangObjectNull10) {
                    modelField = viewModel10.noteText;
                    boolean noteTextJavaLangObjectNull = false;

                    noteTextJavaLangObjectNull = (modelField) != null;

                    if (noteTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 11:
                // Index 11 reads inputField2 into ownerText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.inputField2);
                final SubscriptionIncomeViewModel viewModel11 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull11 = false;

                viewModelJavaLangObjectNull11 = (viewModel11) != null;
                if (viewModelJavaLangObjectNull11) {
                    modelField = viewModel11.ownerText;
                    boolean ownerTextJavaLangObjectNull = false;

                    ownerTextJavaLangObjectNull = (modelField) != null;

                    if (ownerTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            case 12:
                // Index 12 reads textView21 into labelText.
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView21);
                final SubscriptionIncomeViewModel viewModel12 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull12 = false;

                viewModelJavaLangObjectNull12 = (viewModel12) != null;
                if (viewModelJavaLangObjectNull12) {
                    modelField = viewModel12.labelText;
                    boolean labelTextJavaLangObjectNull = false;

                    labelTextJavaLangObjectNull = (modelField) != null;

                    if (labelTextJavaLangObjectNull) {
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
            // Reached by index 13 and by any value outside 0 to 12, such as 20 or -1, and each of
            // these writes textView24's text into periodText.
            default:
                modelValue = TextBindingAdapter.getTextString(this.viewDataBinding.textView24);
                final SubscriptionIncomeViewModel viewModel13 = this.viewDataBinding.viewModel;
                boolean viewModelJavaLangObjectNull13 = false;

                viewModelJavaLangObjectNull13 = (viewModel13) != null;
                if (viewModelJavaLangObjectNull13) {
                    modelField = viewModel13.periodText;
                    boolean periodTextJavaLangObjectNull = false;

                    periodTextJavaLangObjectNull = (modelField) != null;

                    if (periodTextJavaLangObjectNull) {
                        // As in the other cases, a null periodText skips the write without any
                        // error.
                        modelField.set(((String) (modelValue)));
                    }
                }
                break;
        }
    }
}
