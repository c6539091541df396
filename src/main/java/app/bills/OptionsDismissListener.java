/*
 * When the options sheet's dialog is dismissed, clears isPending on the bill holder's options
 * callback and then forwards the event to the sheet's own onDismiss.
 */
package app.bills;

import android.content.DialogInterface;

public final class OptionsDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final BillsOptionsSheet $optionsBottomSheet;
    public final BillViewHolder this$0;

    public OptionsDismissListener(int i10, BillViewHolder billViewHolder, BillsOptionsSheet billsOptionsSheet) {
        this.variant = i10;
        this.$optionsBottomSheet = billsOptionsSheet;
        this.this$0 = billViewHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int variant = this.variant;
        BillsOptionsSheet optionsBottomSheet = this.$optionsBottomSheet;
        BillViewHolder billViewHolder = this.this$0;
        switch (variant) {
            // Both variants run the same steps, so the number passed in by OptionsDialogRunnable
            // changes nothing here; pending is cleared before the sheet handles the dismissal.
            case 0:
                billViewHolder.optionsCallback.isPending = false;
                optionsBottomSheet.onDismiss(dialogInterface);
                return;
            default:
                billViewHolder.optionsCallback.isPending = false;
                optionsBottomSheet.onDismiss(dialogInterface);
                return;
        }
    }
}
