package app.advices;

import android.view.View;

import com.garsanor.subx.vo.AdviceItem;
import com.garsanor.subx.vo.BillGenerator;

// Declare a onClick listener class
public final class AdviceClickListener implements View.OnClickListener {
    public final int kind; // which advice button this listener serves
    public final BillingPeriod owner;
    public final AdviceItem advice;

    public AdviceClickListener(AdviceItem advice, BillingPeriod owner, int kind) {
        this.kind = kind;
        this.advice = advice;
        this.owner = owner;
    } // end of initialization of instance

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                AdviceItem promo0 = advice;
                BillingPeriod holder0 = owner;
                i9.c_2.r(promo0, "$adviceItem");
                i9.c_2.r(holder0, "this$0");
                BillGenerator actA = promo0.getCurrentSub();
                if (actA != null) {
                    holder0.handler.showCancellationOptions(actA);
                }
                break;
            case 1:
                BillingPeriod cancel1 = owner;
                AdviceItem adviceItem1 = advice;
                i9.c_2.r(cancel1, "this$0");
                i9.c_2.r(adviceItem1, "$adviceItem");
                cancel1.handler.showCancellationOptions(adviceItem1.getSubA());
                break;
            case 2:
                BillingPeriod cancel2 = owner;
                AdviceItem adviceItem2 = advice;
                i9.c_2.r(cancel2, "this$0");
                i9.c_2.r(adviceItem2, "$adviceItem");
                cancel2.handler.showCancellationOptions(adviceItem2.getSubB());
                break;
            case 3:
                AdviceItem promo3 = advice;
                BillingPeriod holder3 = owner;
                i9.c_2.r(promo3, "$adviceItem");
                i9.c_2.r(holder3, "this$0");
                BillGenerator actA2 = promo3.getCurrentSub();
                if (actA2 != null) {
                    holder3.handler.showCancellationOptions(actA2);
                }
                break;
            case 4:
                BillingPeriod promo4 = owner;
                AdviceItem adviceItem4 = advice;
                i9.c_2.r(promo4, "this$0");
                i9.c_2.r(adviceItem4, "$adviceItem");
                promo4.handler.showPresetDialog(adviceItem4.getOptimalPlan());
                break;
            case 5:
                AdviceItem repeatedSub5 = advice;
                BillingPeriod rmAddDel = owner;
                i9.c_2.r(repeatedSub5, "$adviceItem");
                i9.c_2.r(rmAddDel, "this$0");
                BillGenerator optimalPlan = repeatedSub5.getCurrentSub();
                if (optimalPlan != null) {
                    rmAddDel.handler.showCancellationOptions(optimalPlan);
                }
                break;
            case 6:
                BillingPeriod showPreset6 = owner;
                AdviceItem adviceItem6 = advice;
                i9.c_2.r(showPreset6, "this$0");
                i9.c_2.r(adviceItem6, "$adviceItem");
                showPreset6.handler.showPresetDialog(adviceItem6.getOptimalPlan());
                break;
            default:
                BillingPeriod showPresetA = owner;
                AdviceItem adviceItem7 = advice;
                i9.c_2.r(showPresetA, "this$0");
                i9.c_2.r(adviceItem7, "$adviceItem");
                showPresetA.handler.showPresetDialog(adviceItem7.getPlanA());
        }
    } // end of onClick()

    public AdviceClickListener(BillingPeriod owner, AdviceItem advice, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.advice = advice;
    }
}
