/*
 * Runnable that applies one edit, keyed by a name, to a ServicesSummaryFragment's state and views.
 * The mode picks the edit: 0 clears the payment method if its name matches, 1 removes labels with
 * that name, and any other value renames the payment method. It reads and replaces the owner's
 * billingOption and labels fields directly. It also updates the owner's views and icon tints
 * through getBinding48(), so it should run where those views may be touched.
 */
package app.services;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Label;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SummaryUpdater implements Runnable {
    /**
     * Mode values 0 and 1 have their own cases; every other value takes the default rename case.
     */
    public final int mode;
    public final ServicesSummaryFragment owner;
    public final String name;

    public SummaryUpdater(ServicesSummaryFragment owner, String name, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // remove payment method chip
                if (this.owner.billingOption != null && Objects.equals(this.owner.billingOption.getName(), this.name)) {
                    this.owner.billingOption = null;
                    boolean updateValueVisibility = this.owner.getBinding48().servicesSummaryPaymentValue.getVisibility() == View.VISIBLE;
                    if (updateValueVisibility) {
                        ServicesSummaryFragment.expandPanel3(this.owner);
                    }

                    this.owner.getBinding48().servicesSummaryPaymentValue.setText("");
                    // Resets the payment icon to the neutral colorFont tint once no payment method
                    // is set.
                    this.owner.getBinding48().tenthCardIcon.setColorFilter(ContextCompat.getColor(this.owner.W(), R.color.colorFont));
                }
                return;
            case 1:
                // remove label chip
                if (this.owner.labels != null && !this.owner.labels.isEmpty()) {
                    // The first pass only checks for a match, so the owner's list is replaced only
                    // when a label with this name actually exists.
                    boolean hasLabel = false;
                    for (Label label : this.owner.labels) {
                        if (Objects.equals(label.getName(), this.name)) {
                            hasLabel = true;
                            break;
                        }
                    }
                    if (hasLabel) {
                        // Builds a new list instead of editing the owner's list, and drops every
                        // label with the name. For example, [A, B, A] with name A becomes [B].
                        List<Label> remaining = new ArrayList<>();
                        for (Label label : this.owner.labels) {
                            if (!Objects.equals(label.getName(), this.name)) {
                                remaining.add(label);
                            }
                        }
                        this.owner.labels = remaining;
                        // If no labels remain, the chips are cleared and the icon goes neutral.
                        // Otherwise the remaining chips are rebound, the value view is shown if
                        // hidden, and the icon gets the accent tint.
                        if (remaining.isEmpty()) {
                            if (this.owner.getBinding48().servicesSummaryLabelsValue.getVisibility() == View.VISIBLE) {
                                ServicesSummaryFragment.hideLabelsValue(this.owner);
                            }
                            this.owner.getBinding48().servicesSummaryLabelsValue.removeAllViews();
                            this.owner.getBinding48().labelsIcon.setColorFilter(ContextCompat.getColor(this.owner.W(), R.color.colorFont));
                        } else {
                            ChipGroup labelsValue = this.owner.getBinding48().servicesSummaryLabelsValue;
                            ServicesSummaryFragment.bindLabelChips(this.owner, labelsValue, this.owner.labels);
                            if (this.owner.getBinding48().servicesSummaryLabelsValue.getVisibility() != View.VISIBLE) {
                                ServicesSummaryFragment.showLabelsValue(this.owner);
                            }
                            this.owner.getBinding48().labelsIcon.setColorFilter(ContextCompat.getColor(this.owner.W(), R.color.colorPrimaryDarkAlt));
                        }
                    }
                }
                return;
            default:
                // rename payment method chip
                if (this.owner.billingOption != null && !Objects.equals(this.owner.billingOption.getName(), this.name)) {
                    this.owner.billingOption.setName(this.name);
                    this.owner.getBinding48().servicesSummaryPaymentValue.setText(this.name);
                    // The value view is shown only if it is not already visible, so a visible view
                    // is left as it is.
                    if (this.owner.getBinding48().servicesSummaryPaymentValue.getVisibility() != View.VISIBLE) {
                        ServicesSummaryFragment.showPaymentValue(this.owner);
                    }
                    this.owner.getBinding48().tenthCardIcon.setColorFilter(ContextCompat.getColor(this.owner.W(), R.color.colorPrimaryDarkAlt));
                }
                return;
        }
    }
}
