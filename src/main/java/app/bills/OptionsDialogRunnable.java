/*
 * Puts an OptionsDismissListener on the Dialog held in a BillsOptionsSheet's w0 and passes on the
 * bill holder and the sheet. Variant 0 passes 0 to the listener and every other variant passes 1.
 */
package app.bills;

import android.app.Dialog;

public final class OptionsDialogRunnable implements Runnable {
    public final int variant;
    public final BillsOptionsSheet $optionsBottomSheet;
    public final BillViewHolder this$0;

    public OptionsDialogRunnable(int i10, BillViewHolder billViewHolder, BillsOptionsSheet billsOptionsSheet) {
        this.variant = i10;
        this.$optionsBottomSheet = billsOptionsSheet;
        this.this$0 = billViewHolder;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        BillViewHolder billViewHolder = this.this$0;
        BillsOptionsSheet billsOptionsSheet = this.$optionsBottomSheet;
        switch (variant) {
            case 0: {
                Dialog dialog = billsOptionsSheet.w0;
                // Checked on each run, so when w0 is null at that moment nothing is attached.
                if (dialog != null) {
                    dialog.setOnDismissListener(new OptionsDismissListener(0, billViewHolder, billsOptionsSheet));
                }
                return;
            }
            default: {
                Dialog dialog = billsOptionsSheet.w0;
                if (dialog != null) {
                    dialog.setOnDismissListener(new OptionsDismissListener(1, billViewHolder, billsOptionsSheet));
                }
                return;
            }
        }
    }
}
