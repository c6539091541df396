/*
 * Handles taps on the period choices of a CustomSubCyclePeriodsFragment, with one listener per
 * choice selected by type. Types 0 to 3 pick DAILY, WEEKLY, MONTHLY and QUARTERLY, and any other
 * value picks YEARLY. Each tap passes the period, with false and 0, to the fragment's viewModel
 * and router when they are set, and then dismisses through the fragment's callbacks.
 */
package app.ui2;

import android.view.View;

import com.garsanor.subx.vo.RecurrenceInterval;

import i9.c_2;

public final class PeriodClickListener implements View.OnClickListener {
    /**
     * Mapped to a RecurrenceInterval in onClick. Every value outside 0 to 3 means YEARLY.
     */
    public final int type;

    public final CustomSubCyclePeriodsFragment fragment;

    public PeriodClickListener(CustomSubCyclePeriodsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View it) {
        CustomSubCyclePeriodsFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                c_2.r(fragment, "this$0");
                // Either receiver may be null, and each is skipped on its own, so the period still
                // reaches the other one.
                CustomSubViewBinder viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.setBillingCycle(RecurrenceInterval.DAILY, false, 0);
                }

                CustomIncomeRenderer typeListener = fragment.router;
                if (typeListener != null) {
                    typeListener.setPeriod(RecurrenceInterval.DAILY, false, 0);
                }
                // Dismissal comes last, after both receivers are updated. callbacks has no null
                // branch, so a null callbacks throws instead of dismissing.
                DialogDismisser callbacks = fragment.callbacks;
                c_2.p(callbacks);
                callbacks.dismiss();
                break;
            }

            case 1: {
                c_2.r(fragment, "this$0");
                CustomSubViewBinder viewListener = fragment.viewModel;
                if (viewListener != null) {
                    viewListener.setBillingCycle(RecurrenceInterval.WEEKLY, false, 0);
                }

                CustomIncomeRenderer typeListener = fragment.router;
                if (typeListener != null) {
                    typeListener.setPeriod(RecurrenceInterval.WEEKLY, false, 0);
                }
                DialogDismisser callbacks = fragment.callbacks;
                c_2.p(callbacks);
                callbacks.dismiss();
                break;
            }

            case 2: {
                c_2.r(fragment, "this$0");
                CustomSubViewBinder viewListener = fragment.viewModel;
                if (viewListener != null) {
                    viewListener.setBillingCycle(RecurrenceInterval.MONTHLY, false, 0);
                }

                CustomIncomeRenderer typeListener = fragment.router;
                if (typeListener != null) {
                    typeListener.setPeriod(RecurrenceInterval.MONTHLY, false, 0);
                }
                DialogDismisser callbacks = fragment.callbacks;
                c_2.p(callbacks);
                callbacks.dismiss();
                break;
            }

            case 3: {
                c_2.r(fragment, "this$0");
                CustomSubViewBinder viewListener = fragment.viewModel;
                if (viewListener != null) {
                    viewListener.setBillingCycle(RecurrenceInterval.QUARTERLY, false, 0);
                }

                CustomIncomeRenderer typeListener = fragment.router;
                if (typeListener != null) {
                    typeListener.setPeriod(RecurrenceInterval.QUARTERLY, false, 0);
                }
                DialogDismisser callbacks = fragment.callbacks;
                c_2.p(callbacks);
                callbacks.dismiss();
                break;
            }

            // Catches every type not handled above, not only 4.
            default: {
                c_2.r(fragment, "this$0");
                CustomSubViewBinder viewListener = fragment.viewModel;
                if (viewListener != null) {
                    viewListener.setBillingCycle(RecurrenceInterval.YEARLY, false, 0);
                }

                CustomIncomeRenderer typeListener = fragment.router;
                if (typeListener != null) {
                    typeListener.setPeriod(RecurrenceInterval.YEARLY, false, 0);
                }
                DialogDismisser callbacks = fragment.callbacks;
                c_2.p(callbacks);
                callbacks.dismiss();
                break;
            }
        }
    }
}
