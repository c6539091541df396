/*
 * A Runnable that applies one deferred change, keyed by a name, to the payment or label field of a
 * CustomSubFragment form, with the change chosen by kind. Kind 0 clears the selected payment
 * method when it carries that name. Kind 1 renames the selected one to that name. Any other kind
 * removes labels with that name from the view model's list. Each branch then hides or shows the
 * matching form field and tints its icon with colorFont when the field is emptied, or
 * colorPrimaryDarkAlt when it holds a value.
 */
package app.ui2;

import android.view.View;

import app.databinding.ContentBinding2;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.google.android.material.chip.ChipGroup;
import i9.c_2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SubscriptionFormUpdater implements Runnable {
    public final int kind;

    public final CustomSubFragment owner;
    public final String name;

    public SubscriptionFormUpdater(CustomSubFragment owner, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Starts at 1 and drops to 0 only when the checked view is not VISIBLE. A value of 0 then
        // triggers showField, so a field already on screen is not shown again.
        int visible = 1;
        String name = this.name;
        CustomSubFragment owner = this.owner;
        switch (kind) {
            case 0:
                c_2.r(owner, "this$0");
                c_2.r(name, "$paymentName");
                // With no payment selected, or with a selection under a different name, kind 0
                // changes nothing.
                if (owner.getViewModel().selectedCurrency != null) {
                    PaymentMethod paymentMethod = owner.getViewModel().selectedCurrency;
                    c_2.p(paymentMethod);
                    if (c_2.e(paymentMethod.getName(), name)) {
                        // The selection is dropped, the payment field hidden, the tag input given
                        // an empty string and the icon tinted back to the plain font colour.
                        owner.getViewModel().selectedCurrency = null;
                        owner.hideField(CustomSubField.PAYMENT);
                        owner.getViewModel().tagInput.c("");
                        ContentBinding2 binding = owner.getBinding();
                        int color = ContextCompat.getColor(owner.W(), R.color.colorFont);
                        binding.image22.setColorFilter(color);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                c_2.r(owner, "this$0");
                c_2.r(name, "$paymentName");
                if (owner.getViewModel().selectedCurrency != null) {
                    PaymentMethod paymentMethod2 = owner.getViewModel().selectedCurrency;
                    c_2.p(paymentMethod2);
                    // Only a differing name triggers any work; renaming to the same name leaves
                    // the form untouched.
                    if (!c_2.e(paymentMethod2.getName(), name)) {
                        PaymentMethod paymentMethod3 = owner.getViewModel().selectedCurrency;
                        c_2.p(paymentMethod3);
                        // The selected PaymentMethod object is renamed in place rather than
                        // replaced, so every holder of that object sees the new name.
                        paymentMethod3.setName(name);
                        owner.getViewModel().tagInput.c(name);
                        View paymentValue = owner.getBinding().chip3;
                        c_2.q(paymentValue, "customSubPaymentValue");
                        if (paymentValue.getVisibility() != 0) {
                            visible = 0;
                        }
                        if (visible == 0) {
                            owner.showField(CustomSubField.PAYMENT);
                        }
                        ContentBinding2 binding2 = owner.getBinding();
                        int color2 = ContextCompat.getColor(owner.W(), R.color.colorPrimaryDarkAlt);
                        binding2.image22.setColorFilter(color2);
                        return;
                    }
                    return;
                }
                return;
            default:
                c_2.r(owner, "this$0");
                c_2.r(name, "$labelName");
                Collection collection = (Collection) owner.getViewModel().presetList;
                // A null or empty label list leaves nothing to remove.
                if (collection == null || collection.isEmpty()) {
                    return;
                }
                List labels = owner.getViewModel().presetList;
                c_2.p(labels);
                // Only react when a label with this name is present
                boolean found = false;
                for (Object label : labels) {
                    if (c_2.e(((Label) label).getName(), name)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    SubscriptionEditViewModel viewModel = owner.getViewModel();
                    List currentLabels = owner.getViewModel().presetList;
                    c_2.p(currentLabels);
                    // Builds a new list that drops every label with the name, not only the first;
                    // for example, removing A from [A, B, A] leaves [B].
                    ArrayList remaining = new ArrayList<>();
                    for (Object label : currentLabels) {
                        if (!c_2.e(((Label) label).getName(), name)) {
                            remaining.add(label);
                        }
                    }
                    // The filtered list replaces presetList instead of the old list being edited.
                    viewModel.presetList = remaining;
                    Collection collection2 = (Collection) owner.getViewModel().presetList;
                    // If no labels remain, the field is hidden, its chips removed and the icon set
                    // to the plain font colour; otherwise the chips are rebuilt from the remaining
                    // labels.
                    if (collection2 == null || collection2.isEmpty()) {
                        owner.hideField(CustomSubField.LABELS);
                        owner.getBinding().chipGroup.removeAllViews();
                        ContentBinding2 binding3 = owner.getBinding();
                        int color3 = ContextCompat.getColor(owner.W(), R.color.colorFont);
                        binding3.image17.setColorFilter(color3);
                    } else {
                        ChipGroup chipGroup = owner.getBinding().chipGroup;
                        c_2.q(chipGroup, "customSubLabelsValue");
                        CustomSubFragment.bindLabelChips(owner, chipGroup, owner.getViewModel().presetList);
                        ChipGroup chipGroup2 = owner.getBinding().chipGroup;
                        c_2.q(chipGroup2, "customSubLabelsValue");
                        if (chipGroup2.getVisibility() != 0) {
                            visible = 0;
                        }
                        if (visible == 0) {
                            owner.showField(CustomSubField.LABELS);
                        }
                        ContentBinding2 binding4 = owner.getBinding();
                        int color4 = ContextCompat.getColor(owner.W(), R.color.colorPrimaryDarkAlt);
                        binding4.image17.setColorFilter(color4);
                    }
                }
                return;
        }
    }
}
