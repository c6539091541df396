/*
 * Runs one change, chosen by kind, on a CustomIncomeFragment's view model and detail binding. Kind
 * 0 renames the current payment method to paymentName. Kind 1 clears the payment method if its
 * name matches. Any other kind removes every label whose name matches. Each branch also expands or
 * collapses the matching field and recolors its icon: colorPrimaryDarkAlt while a value is
 * present, colorFont once it is gone.
 */
package app.ui2;

import android.view.View;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.google.android.material.chip.ChipGroup;

import app.databinding.SubscriptionDetailBinding5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentLabelUpdater implements Runnable {
    public final CustomIncomeFragment fragment;
    public final int kind;
    /**
     * Holds a payment-method name for kinds 0 and 1, and a label name for every other kind.
     */
    public final String paymentName;

    public PaymentLabelUpdater(CustomIncomeFragment fragment, String paymentName, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.paymentName = paymentName;
    }

    @Override
    public void run() {
        int kind = this.kind;
        String paymentName = this.paymentName;
        CustomIncomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                i9.c_2.r(fragment, "this$0");
                i9.c_2.r(paymentName, "$paymentName");
                // With no payment method set, nothing happens; none is created.
                if (fragment.getViewModel().paymentMethod != null) {
                    PaymentMethod tempPayment = fragment.getViewModel().paymentMethod;
                    i9.c_2.p(tempPayment);
                    // When the name already matches, the run does nothing, so running again with
                    // the same name changes nothing.
                    if (!i9.c_2.e(tempPayment.getName(), paymentName)) {
                        PaymentMethod tempPayment1 = fragment.getViewModel().paymentMethod;
                        i9.c_2.p(tempPayment1);
                        tempPayment1.setName(paymentName);
                        fragment.getViewModel().statusText.c(paymentName);
                        View binding = fragment.getBinding60().chip3;
                        i9.c_2.q(binding, "customIncomePaymentValue");
                        // The field is expanded only when the value view's visibility is not 0, so
                        // a field that is already shown is left as it is.
                        if (binding.getVisibility() != 0) {
                            fragment.expandField(EditField.PAYMENT_METHOD);
                        }
                        SubscriptionDetailBinding5 binding1 = fragment.getBinding60();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt);
                        binding1.imageView15.setColorFilter(color);
                    }
                }
                return;
            case 1:
                i9.c_2.r(fragment, "this$0");
                i9.c_2.r(paymentName, "$paymentName");
                if (fragment.getViewModel().paymentMethod != null) {
                    PaymentMethod tempPayment = fragment.getViewModel().paymentMethod;
                    i9.c_2.p(tempPayment);
                    if (i9.c_2.e(tempPayment.getName(), paymentName)) {
                        // Clearing happens only on an exact name match, so a name other than the
                        // current method's leaves the method in place.
                        fragment.getViewModel().paymentMethod = null;
                        fragment.collapseField(EditField.PAYMENT_METHOD);
                        fragment.getViewModel().statusText.c("");
                        SubscriptionDetailBinding5 binding = fragment.getBinding60();
                        int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                        binding.imageView15.setColorFilter(color);
                    }
                }
                return;
            default:
                i9.c_2.r(fragment, "this$0");
                i9.c_2.r(paymentName, "$labelName");
                Collection labels = (Collection) fragment.getViewModel().bills;
                // A null or empty label list skips the whole branch, so nothing is collapsed or
                // recolored.
                if (labels != null && !labels.isEmpty()) {
                    List currentLabels = fragment.getViewModel().bills;
                    i9.c_2.p(currentLabels);
                    boolean hasLabel = false;
                    for (Object element : (Iterable) currentLabels) {
                        if (i9.c_2.e(((Label) element).getName(), paymentName)) {
                            hasLabel = true;
                            break;
                        }
                    }
                    // The scan for a match comes before filtering, so the list is left untouched
                    // when no label has this name.
                    if (hasLabel) {
                        List remainingSource = fragment.getViewModel().bills;
                        i9.c_2.p(remainingSource);
                        // Every label with the matching name is dropped, not just the first;
                        // labels A, B, A with name A leave only B.
                        ArrayList destination = new ArrayList();
                        for (Object element : (Iterable) remainingSource) {
                            if (!i9.c_2.e(((Label) element).getName(), paymentName)) {
                                destination.add(element);
                            }
                        }

                        // The filtered copy replaces bills before the check below reads it back.
                        fragment.getViewModel().bills = destination;
                        Collection remaining = (Collection) fragment.getViewModel().bills;
                        // An emptied list collapses the labels field and clears its chips; if
                        // labels remain, they are rebound instead.
                        if (remaining == null || remaining.isEmpty()) {
                            fragment.collapseField(EditField.LABELS);
                            fragment.getBinding60().chipGroup1.removeAllViews();
                            SubscriptionDetailBinding5 binding = fragment.getBinding60();
                            int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorFont);
                            binding.imageView9.setColorFilter(color);
                        } else {
                            ChipGroup group = fragment.getBinding60().chipGroup1;
                            i9.c_2.q(group, "customIncomeLabelsValue");
                            // The chips are rebuilt from the filtered list, so removed labels
                            // disappear from the group.
                            CustomIncomeFragment.bindLabelChips(fragment, group, fragment.getViewModel().bills);
                            View labelsValue = fragment.getBinding60().chipGroup1;
                            i9.c_2.q(labelsValue, "customIncomeLabelsValue");
                            if (labelsValue.getVisibility() != 0) {
                                fragment.expandField(EditField.LABELS);
                            }
                            SubscriptionDetailBinding5 binding1 = fragment.getBinding60();
                            int color = androidx.core.content.ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt);
                            binding1.imageView9.setColorFilter(color);
                        }
                    }
                }
        }
    }
}
