/*
 * Handles the two actions of BillsOptionsSheet. Kind 0 asks the helper to show all bills through
 * the sheet's dialog. Any other kind narrows the bills list to the sheet's one subscription or
 * income: it resets both filters, sets the matching one, switches the view model to SPECIAL_DATES,
 * refreshes the list through the selected row or the date listener, labels the filter and
 * dismisses the dialog.
 */
package app.bills;

import android.os.Handler;
import android.view.View;

import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import i9.c_2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;

public final class OptionsClickListener implements View.OnClickListener {

    public final BillsOptionsSheet sheet;
    public final int kind;

    public OptionsClickListener(BillsOptionsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        switch(kind) {
            case 0:
                int defaultMode = BillsOptionsSheet.DEFAULT_MODE;
                c_2.r(sheet, "this$0");

                com.google.android.material.bottomsheet.BottomSheetDialog _dialog = sheet.dialog;
                if (_dialog == null)
                    c_2.k0("dialog");
                sheet.callback.showAllBills(_dialog);
                break;
            default:
                int defaultMode2 = BillsOptionsSheet.DEFAULT_MODE;
                c_2.r(sheet, "this$0");
                BillWithSubscription _subscription = sheet.subscription;
                c_2.p(_subscription);
                SubscriptionIncomeWithRelations sub = _subscription.getSub();

                com.google.android.material.bottomsheet.BottomSheetDialog _dialog2 = sheet.dialog;
                if (_dialog2 == null)
                    c_2.k0("dialog");
                BillsFragmentHelper _callback = sheet.callback;
                final BillsFragment fragment = (_callback).fragment;

                // Both filters are cleared before one is set, so only the item's own type keeps an
                // id; an income item leaves subscriptionFilter null and incomeFilter holding its
                // id.
                fragment.getViewModel().subscriptionFilter.setSubscriptionIds(null);
                (fragment).getViewModel().incomeFilter.setSubscriptionIds(null);

                (sub.getType() == ItemType2.SUBSCRIPTION ? (fragment).getViewModel().subscriptionFilter : (fragment).getViewModel().incomeFilter)
                        .setSubscriptionIds(g9.m_2.H0(sub.getId()));

                // The binding is given the mode read back from the view model, so the two always
                // match.
                fragment.getViewModel().billsMode = ViewState.SPECIAL_DATES;
                fragment.getBinding().setMode(fragment.getViewModel().billsMode);

                BillsAdapter _fragment$adapter = fragment.adapter;
                c_2.p(_fragment$adapter);
                // If a row is selected and its holder is on screen, its card is clicked and
                // ActionRunnable 9 is posted 300 ms later; if the holder is not on screen, the
                // selection is cleared and the list is reloaded directly.
                Integer pos = (Integer) ma.n_2.G1(_fragment$adapter.selectedPositions);
                if (pos != null) {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = fragment.getBinding().vRecycler.findViewHolderForAdapterPosition((int) pos);
                    if (holder != null) {
                        ((BillViewHolder) holder).binding.itemCard.performClick();

                        Handler _fragment$handler = fragment.handler;
                        if (_fragment$handler == null)
                            c_2.k0("handler");
                        _fragment$handler.postDelayed(new actions.ActionRunnable(9, fragment, sub), 300L);
                    } else {
                        BillsAdapter _fragment$adapter2 = fragment.adapter;
                        c_2.p(_fragment$adapter2);
                        _fragment$adapter2.selectedPositions.clear();

                        LocalDate date = fragment.getViewModel().selectedDate;
                        if (date != null) {
                            // The selected LocalDate becomes a calendar at midnight in the system
                            // default zone before it goes to incomeListener.
                            GregorianCalendar calendar = GregorianCalendar.from(
                                    date.atStartOfDay(ZoneId.systemDefault()));
                            c_2.p(calendar);
                            fragment.incomeListener.onDateSelected(calendar);
                        }

                        // The item's type picks which list is shown, the same choice made when no
                        // row is selected.
                        if (sub.getType() == ItemType2.SUBSCRIPTION) {
                            (fragment).getViewModel().showSubscriptions();
                        } else {
                            (fragment).getViewModel().showIncomes();
                        }
                    }
                } else if (sub.getType() == ItemType2.SUBSCRIPTION) {
                    (fragment).getViewModel().showSubscriptions();
                } else {
                    (fragment).getViewModel().showIncomes();
                }

                // Every path of this branch ends here: the filter label gets the item's name and
                // the dialog closes last.
                fragment.getBinding().filterNameText.setText(sub.getName());
                _dialog2.dismiss();
        }
    }
}
