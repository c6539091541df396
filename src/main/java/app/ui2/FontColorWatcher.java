/*
 * Recolors the icons and labels of a CustomIncomeFragment's input fields as their text changes,
 * with one watcher per field chosen by kind. Only onTextChanged does any work. On each change it
 * fetches the fragment's binding again and resolves colors from the fragment's context, so the
 * fragment must stay attached while the field can still change, since requireContext throws
 * otherwise. Empty text gives the icon the plain font color, and any text gives it
 * colorPrimaryDarkAlt.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import app.databinding.SubscriptionDetailBinding5;
import com.garsanor.subx.R;

public final class FontColorWatcher implements TextWatcher {
    public final CustomIncomeFragment fragment;
    /**
     * Kind 0 selects the field tied to imageView10, textView15 and textView16; every other value
     * selects the field tied to imageView11.
     */
    public final int kind;

    public FontColorWatcher(CustomIncomeFragment customIncomeFragment, int kind) {
        this.kind = kind;
        this.fragment = customIncomeFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only whether the whole text is empty matters, so pasting or deleting many characters
        // acts like a single keystroke, and a text of only spaces counts as non-empty.
        switch (this.kind) {
            case 0:
                CustomIncomeFragment customIncomeFragment = this.fragment;
                if (charSequence.toString().equals("")) {
                    SubscriptionDetailBinding5 binding60 = customIncomeFragment.getBinding60();
                    int color = ContextCompat.getColor(customIncomeFragment.requireContext(), R.color.colorFont);
                    binding60.imageView10.setColorFilter(color);
                    // Clearing the field resets only the icon; textView15 and textView16 keep
                    // whatever color they were last given.
                    return;
                }
                // With any text present, the two labels are set to the font color and the icon to
                // colorPrimaryDarkAlt.
                SubscriptionDetailBinding5 binding602 = customIncomeFragment.getBinding60();
                int color2 = ContextCompat.getColor(customIncomeFragment.requireContext(), R.color.colorFont);
                binding602.textView16.setTextColor(color2);
                SubscriptionDetailBinding5 binding603 = customIncomeFragment.getBinding60();
                int color3 = ContextCompat.getColor(customIncomeFragment.requireContext(), R.color.colorFont);
                binding603.textView15.setTextColor(color3);
                SubscriptionDetailBinding5 binding604 = customIncomeFragment.getBinding60();
                int color4 = ContextCompat.getColor(customIncomeFragment.requireContext(), R.color.colorPrimaryDarkAlt);
                binding604.imageView10.setColorFilter(color4);
                return;
            default:
                CustomIncomeFragment customIncomeFragment2 = this.fragment;
                if (charSequence.toString().equals("")) {
                    SubscriptionDetailBinding5 binding605 = customIncomeFragment2.getBinding60();
                    int color5 = ContextCompat.getColor(customIncomeFragment2.requireContext(), R.color.colorFont);
                    binding605.imageView11.setColorFilter(color5);
                    return;
                }
                SubscriptionDetailBinding5 binding606 = customIncomeFragment2.getBinding60();
                int color6 = ContextCompat.getColor(customIncomeFragment2.requireContext(), R.color.colorPrimaryDarkAlt);
                binding606.imageView11.setColorFilter(color6);
                return;
        }
    }
}
