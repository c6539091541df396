/*
 * Keeps an icon's alpha and enabled state in line with whether the watched text is empty. Kinds 0
 * and 1 act on binding.helpIcon and any other kind acts on binding.closeIcon. Only onTextChanged
 * changes anything; the before and after callbacks do nothing beyond their per-kind call on s.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.AddItemBinding;

public final class ButtonStateWatcher implements TextWatcher {
    public final AddItemBinding binding;
    /**
     * Picks which icon the watcher drives; kinds 0 and 1 behave the same.
     */
    public final int kind;

    public ButtonStateWatcher(AddItemBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                i9.c_2.r(s, "s");
                return;
            case 1:
                i9.c_2.r(s, "s");
                return;
            default:
                i9.c_2.r(s, "s");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int kind = this.kind;
        AddItemBinding binding = this.binding;
        // Dim and disable the button while the text is empty
        switch (kind) {
            case 0:
                i9.c_2.r(s, "s");
                // Alpha and enabled come from the same comparison, so the icon is either at 0.5
                // and disabled or at 1.0 and enabled, never a mix of the two.
                binding.helpIcon.setAlpha(i9.c_2.e(s.toString(), "") ? 0.5f : 1.0f);
                boolean enabled = !i9.c_2.e(s.toString(), "");
                binding.helpIcon.setEnabled(enabled);
                return;
            case 1:
                i9.c_2.r(s, "s");
                binding.helpIcon.setAlpha(i9.c_2.e(s.toString(), "") ? 0.5f : 1.0f);
                boolean enabled1 = !i9.c_2.e(s.toString(), "");
                binding.helpIcon.setEnabled(enabled1);
                return;
            default:
                i9.c_2.r(s, "s");
                // Same logic as kinds 0 and 1, but it targets closeIcon instead of helpIcon.
                binding.closeIcon.setAlpha(i9.c_2.e(s.toString(), "") ? 0.5f : 1.0f);
                boolean enabled2 = !i9.c_2.e(s.toString(), "");
                binding.closeIcon.setEnabled(enabled2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                i9.c_2.r(s, "s");
                return;
            case 1:
                i9.c_2.r(s, "s");
                return;
            default:
                i9.c_2.r(s, "s");
        }
    }
}
