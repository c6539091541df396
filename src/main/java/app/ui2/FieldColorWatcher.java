/*
 * Recolors icons and labels of a CustomSubFragment form as the user types, with one watcher per
 * field chosen by type. Only onTextChanged acts; the other two callbacks just pass s to c_2.r.
 * type 0 drives image18 and resets text32 and text33, type 1 drives image23, and any other value
 * drives image19. For types 0 and 1 the tint also follows the fragment's isFormDisabled flag, read
 * on each text change.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.ContentBinding2;

import com.garsanor.subx.R;

import i9.c_2;

public final class FieldColorWatcher implements TextWatcher {

    /**
     * Read on every text change for its binding, its Context through W(), and its isFormDisabled
     * flag.
     */
    public final CustomSubFragment fragment;

    /**
     * Selects the branch of onTextChanged. Values other than 0 and 1 all fall through to the
     * image19 case.
     */
    public final int type;

    public FieldColorWatcher(CustomSubFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        c_2.r(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        c_2.r(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CustomSubFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                c_2.r(s, "s");
                // This branch runs when c_2.e matches the text against an empty string. The icon
                // then gets colorDisabled or colorFont, depending on isFormDisabled.
                if (c_2.e(s.toString(), "")) {
                    if (fragment.isFormDisabled) {
                        ContentBinding2 binding = fragment.getBinding();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorDisabled);
                        binding.image18.setColorFilter(color);
                    } else {
                        ContentBinding2 binding = fragment.getBinding();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                        binding.image18.setColorFilter(color);
                    }
                } else {
                    // With text present, text33 and text32 are set back to colorFont, and the icon
                    // is tinted colorPrimaryDarkAlt unless the form is disabled.
                    ContentBinding2 binding = fragment.getBinding();
                    int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                    binding.text33.setTextColor(color);
                    ContentBinding2 binding1 = fragment.getBinding();
                    int color1 = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                    binding1.text32.setTextColor(color1);
                    if (fragment.isFormDisabled) {
                        ContentBinding2 binding2 = fragment.getBinding();
                        int color2 = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorDisabled);
                        binding2.image18.setColorFilter(color2);
                    } else {
                        ContentBinding2 binding2 = fragment.getBinding();
                        int color2 = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt);
                        binding2.image18.setColorFilter(color2);
                    }
                }
                break;
            }

            case 1: {
                c_2.r(s, "s");
                // Unlike case 0, no label colors change here. Only image23's tint follows the text
                // and isFormDisabled.
                if (c_2.e(s.toString(), "")) {
                    if (fragment.isFormDisabled) {
                        ContentBinding2 binding = fragment.getBinding();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorDisabled);
                        binding.image23.setColorFilter(color);
                    } else {
                        ContentBinding2 binding = fragment.getBinding();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                        binding.image23.setColorFilter(color);
                    }
                } else {
                    // Example: typing into an enabled form tints image23 colorPrimaryDarkAlt. With
                    // isFormDisabled set, it stays colorDisabled whether or not there is text.
                    if (fragment.isFormDisabled) {
                        ContentBinding2 binding = fragment.getBinding();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorDisabled);
                        binding.image23.setColorFilter(color);
                    } else {
                        ContentBinding2 binding = fragment.getBinding();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt);
                        binding.image23.setColorFilter(color);
                    }
                }
                break;
            }

            default: {
                c_2.r(s, "s");
                // This branch ignores isFormDisabled, so image19 is tinted colorFont or
                // colorPrimaryDarkAlt even on a disabled form.
                if (c_2.e(s.toString(), "")) {
                    ContentBinding2 binding = fragment.getBinding();
                    int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                    binding.image19.setColorFilter(color);
                } else {
                    ContentBinding2 binding = fragment.getBinding();
                    int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt);
                    binding.image19.setColorFilter(color);
                }
                break;
            }
        }
    }
}
