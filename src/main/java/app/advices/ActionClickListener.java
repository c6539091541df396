/*
 * Handles a click on an advice action button. The kind fixed at construction picks the action.
 * Each action reaches the hosting AdvicesFragment through the owner view holder's callback, opens
 * a screen or dialog, and then calls dismissDialog on that fragment. Kind 0 opens custom income,
 * kind 1 the payment-method dialog, kind 2 the region score dialog, and any other kind opens
 * presets.
 */
package app.advices;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.overview.RegionScoreFragment;
import app.ui.ManagePaymentMethodDialog;

import com.garsanor.subx.MainActivity;

// Declare a onClick listener class
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 and 2 falls through to the default branch, so kind 3 and kind 7
     * both open presets.
     */
    public final int kind; // selects which action the click runs
    public final AdviceViewHolder owner;

    public ActionClickListener(AdviceViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    } // end of initialization of instance

    @Override public final void onClick(View view) {
        AdviceViewHolder holder;
        AdvicesFragment host;
        switch (kind) {
            case 0:
                AdviceViewHolder comp0 = owner;
                i9.c_2.r(comp0, "this$0");
                holder = comp0;
                // The activity from requireActivity is cast to MainActivity, so this branch needs
                // the fragment to be attached and hosted by MainActivity; otherwise
                // requireActivity or the cast throws.
                host = holder.callback.fragment;
                ((MainActivity) host.requireActivity()).openCustomIncome();
                host.dismissDialog();
                break;
            case 1:
                AdviceViewHolder comp1 = owner;
                i9.c_2.r(comp1, "this$0");
                holder = comp1;
                host = holder.callback.fragment;
                // The tag passed to show is the name the dialog is registered under in the
                // activity's fragment manager.
                new ManagePaymentMethodDialog().show(host.requireActivity().getSupportFragmentManager(), "ManagePaymentMethodFragment");
                host.dismissDialog();
                break;
            case 2:
                AdviceViewHolder comp2 = owner;
                i9.c_2.r(comp2, "this$0");
                CancellationHandler handler = comp2.callback;
                handler.getClass();
                DialogFragment customDialog = new RegionScoreFragment();
                AdvicesFragment fragment = handler.fragment;
                FragmentActivity mActivity = fragment.getActivity();
                // Unlike the other kinds, this branch uses getActivity and skips showing the
                // dialog when the fragment has no activity. dismissDialog below still runs either
                // way.
                if (mActivity != null) {
                    FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        customDialog.show(supportFragmentManager, "RegionScoreFragment");
                    }
                }

                fragment.dismissDialog();
                break;
            default:
                AdviceViewHolder newProd = owner;
                i9.c_2.r(newProd, "this$0");
                holder = newProd;
                host = holder.callback.fragment;
                ((MainActivity) host.requireActivity()).showPresetsOrAdd();
                host.dismissDialog();
        }
    } // end of onClick()
}
