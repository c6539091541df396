/*
 * Dims and disables an icon in a transaction form while the watched text is empty, and restores it
 * once text is entered. The type picks the icon: 0 and 1 both drive colorIcon, and any other value
 * drives repeatIcon. The before and after callbacks only check their argument for null.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.TransactionFormBinding;

public final class RequiredTextWatcher implements TextWatcher {
    /**
     * Chosen by the caller; 0 and 1 behave the same.
     */
    public final int type;

    public final TransactionFormBinding binding;

    public RequiredTextWatcher(TransactionFormBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }

    // The icon is dimmed and disabled while the text is empty
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "a" sets alpha 1.0 and enables the icon; deleting back to "" sets alpha
        // 0.5 and disables it.
        float enabledAlpha = 1.0F;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                // Only an exactly empty string counts as empty, so text of just spaces keeps the
                // icon enabled.
                binding.colorIcon.setAlpha(Intrinsics.areEqual(s.toString(), "") ? 0.5F : enabledAlpha);
                boolean enabled = !Intrinsics.areEqual(s.toString(), "");
                binding.colorIcon.setEnabled(enabled);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(s, "s");
                binding.colorIcon.setAlpha(Intrinsics.areEqual(s.toString(), "") ? 0.5F : enabledAlpha);
                boolean enabled = !Intrinsics.areEqual(s.toString(), "");
                binding.colorIcon.setEnabled(enabled);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "s");
                // Any type outside 0 and 1 lands here and drives repeatIcon instead.
                binding.repeatIcon.setAlpha(Intrinsics.areEqual(s.toString(), "") ? 0.5F : enabledAlpha);
                boolean enabled = !Intrinsics.areEqual(s.toString(), "");
                binding.repeatIcon.setEnabled(enabled);
                return;
            }
        }
    }

}
