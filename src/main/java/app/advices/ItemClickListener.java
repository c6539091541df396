/*
 * A click listener that opens the preset dialog through the owner view holder's callback, passing
 * the PresetPlanWithRelations captured at construction.
 */
package app.advices;

import android.view.View;

import com.garsanor.subx.vo.PresetPlanWithRelations;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind; // every kind opens the preset dialog
    /**
     * The plan handed to showPresetDialog on each click. It is final, so it stays fixed for this
     * listener's lifetime.
     */
    public final PresetPlanWithRelations item;
    public final AdviceViewHolder owner;

    public ItemClickListener(AdviceViewHolder owner, PresetPlanWithRelations item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    } // end of initialization of instance

    /**
     * Both branches run the same code, so kind has no effect on what a click does.
     */
    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdviceViewHolder repeatedSub = this.owner;
                PresetPlanWithRelations presetPlanWithRelations = this.item;
                i9.c_2.r(repeatedSub, "this$0");
                i9.c_2.r(presetPlanWithRelations, "$it");
                repeatedSub.callback.showPresetDialog(presetPlanWithRelations);
                break;
            default:
                AdviceViewHolder repeatedSub2 = this.owner;
                PresetPlanWithRelations presetPlanWithRelations2 = this.item;
                i9.c_2.r(repeatedSub2, "this$0");
                i9.c_2.r(presetPlanWithRelations2, "$it");
                repeatedSub2.callback.showPresetDialog(presetPlanWithRelations2);
        }
    } // end of onClick()
}
