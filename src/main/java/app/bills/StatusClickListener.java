/*
 * Sends the payment status chosen in BillsEditStatusesFragment to its BillsEditHelper through
 * showMainEditor.
 */
package app.bills;

import android.view.View;

import com.garsanor.subx.vo.PaymentStatus;
import i9.c_2;

public final class StatusClickListener implements View.OnClickListener {

    public final BillsEditStatusesFragment owner;
    public final int kind; // 0: no status, 1: PENDING, otherwise PAID

    public StatusClickListener(BillsEditStatusesFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        // Only the showMainEditor argument differs between the cases, as listed on kind;
        // primaryCard's kind 2 falls into the default case and sends PAID. Each case reads
        // viewModel from the fragment at click time, so the helper given to the fragment's
        // constructor is the one called.
        switch(kind) {
            case 0:
                kotlin.reflect.KProperty[] delegatedProperties = BillsEditStatusesFragment.delegatedProperties;
                BillsEditStatusesFragment fragment = this.owner;

                c_2.r(fragment, "this$0");
                BillsEditHelper _viewModel = fragment.viewModel;
                c_2.p(_viewModel);
                _viewModel.showMainEditor(null);
                break;
            case 1:
                delegatedProperties = BillsEditStatusesFragment.delegatedProperties;
                fragment = this.owner;

                c_2.r(fragment, "this$0");
                _viewModel = fragment.viewModel;
                c_2.p(_viewModel);
                _viewModel.showMainEditor(PaymentStatus.PENDING);
                break;
            default:
                delegatedProperties = BillsEditStatusesFragment.delegatedProperties;
                fragment = this.owner;

                c_2.r(fragment, "this$0");
                _viewModel = fragment.viewModel;
                c_2.p(_viewModel);
                _viewModel.showMainEditor(PaymentStatus.PAID);
        }
    }
}
