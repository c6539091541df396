package app.databinding;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The subscription form's price row (custom_sub_fragment) as the amount field's text watcher reads
 * it: the price title, the currency sign and the amount field of the form's binding.
 */
public final class FragmentCustomSubBinding {
    public final TextView customSubPriceTitle;
    public final TextView customSubPriceSign;
    public final TextInputEditText customSubPriceInput;

    public FragmentCustomSubBinding(TextView customSubPriceTitle, TextView customSubPriceSign,
            TextInputEditText customSubPriceInput) {
        this.customSubPriceTitle = customSubPriceTitle;
        this.customSubPriceSign = customSubPriceSign;
        this.customSubPriceInput = customSubPriceInput;
    }
}
