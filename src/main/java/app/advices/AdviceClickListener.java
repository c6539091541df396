/*
 * Sends a click on an advice card button to the owner view holder's callback, passing a
 * subscription or plan taken from the advice item. The kind picks both the getter and the action.
 * Kinds 0, 3 and 5 show cancellation options for the current subscription, but only when it is
 * non-null. Kinds 1 and 2 pass getSubA or getSubB without a check. Kinds 4 and 6 open the preset
 * dialog with the optimal plan, and any other kind opens it with getPlanA. The two constructors
 * differ only in argument order.
 */
package app.advices;

import android.view.View;

import com.garsanor.subx.vo.AdviceItem;
import com.garsanor.subx.vo.BillGenerator;

// Declare a onClick listener class
public final class AdviceClickListener implements View.OnClickListener {
    /**
     * Values above 6 and negative values take the default branch, so kind 9 opens the preset
     * dialog with getPlanA.
     */
    public final int kind; // which advice button this listener serves
    public final AdviceViewHolder owner;
    public final AdviceItem advice;

    public AdviceClickListener(AdviceItem advice, AdviceViewHolder owner, int kind) {
        this.kind = kind;
        this.advice = advice;
        this.owner = owner;
    } // end of initialization of instance

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                AdviceItem promo0 = advice;
                AdviceViewHolder holder0 = owner;
                i9.c_2.r(promo0, "$adviceItem");
                i9.c_2.r(holder0, "this$0");
                // When getCurrentSub returns null, this kind does nothing on click.
                BillGenerator actA = promo0.getCurrentSub();
                if (actA != null) {
                    holder0.callback.showCancellationOptions(actA);
                }
                break;
            case 1:
                AdviceViewHolder cancel1 = owner;
                AdviceItem adviceItem1 = advice;
                i9.c_2.r(cancel1, "this$0");
                i9.c_2.r(adviceItem1, "$adviceItem");
                // Unlike kinds 0, 3 and 5, the result of getSubA is passed straight to the
                // callback without a null check in this method.
                cancel1.callback.showCancellationOptions(adviceItem1.getSubA());
                break;
            case 2:
                AdviceViewHolder cancel2 = owner;
                AdviceItem adviceItem2 = advice;
                i9.c_2.r(cancel2, "this$0");
                i9.c_2.r(adviceItem2, "$adviceItem");
                cancel2.callback.showCancellationOptions(adviceItem2.getSubB());
                break;
            case 3:
                AdviceItem promo3 = advice;
                AdviceViewHolder holder3 = owner;
                i9.c_2.r(promo3, "$adviceItem");
                i9.c_2.r(holder3, "this$0");
                BillGenerator actA2 = promo3.getCurrentSub();
                if (actA2 != null) {
                    holder3.callback.showCancellationOptions(actA2);
                }
                break;
            case 4:
                AdviceViewHolder promo4 = owner;
                AdviceItem adviceItem4 = advice;
                i9.c_2.r(promo4, "this$0");
                i9.c_2.r(adviceItem4, "$adviceItem");
                // Kinds 4 and 6 behave the same way: both send getOptimalPlan to showPresetDialog.
                promo4.callback.showPresetDialog(adviceItem4.getOptimalPlan());
                break;
            case 5:
                AdviceItem repeatedSub5 = advice;
                AdviceViewHolder rmAddDel = owner;
                i9.c_2.r(repeatedSub5, "$adviceItem");
                i9.c_2.r(rmAddDel, "this$0");
                BillGenerator optimalPlan = repeatedSub5.getCurrentSub();
                if (optimalPlan != null) {
                    rmAddDel.callback.showCancellationOptions(optimalPlan);
                }
                break;
            case 6:
                AdviceViewHolder showPreset6 = owner;
                AdviceItem adviceItem6 = advice;
                i9.c_2.r(showPreset6, "this$0");
                i9.c_2.r(adviceItem6, "$adviceItem");
                showPreset6.callback.showPresetDialog(adviceItem6.getOptimalPlan());
                break;
            default:
                AdviceViewHolder showPresetA = owner;
                AdviceItem adviceItem7 = advice;
                i9.c_2.r(showPresetA, "this$0");
                i9.c_2.r(adviceItem7, "$adviceItem");
                showPresetA.callback.showPresetDialog(adviceItem7.getPlanA());
        }
    } // end of onClick()

    /**
     * Sets the same three fields as the first constructor; only the parameter order differs.
     */
    public AdviceClickListener(AdviceViewHolder owner, AdviceItem advice, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.advice = advice;
    }
}
