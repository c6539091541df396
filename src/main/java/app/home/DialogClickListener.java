/*
 * Handles a click on one of the tip dialog's buttons. The action number fixed at construction
 * picks which of the fragment's callbacks receives the fragment's tip, and then the dialog the
 * fragment holds is dismissed. Action 0 goes to onPrimaryClick and action 6 to onSecondaryClick.
 * Every other number, including those outside 0 to 12, goes to onTipClick. Each callback is
 * optional; when it is null, the click only dismisses the dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.vo.StartTip;

/**
 * Behaviour depends only on actionId, so separate instances built with different numbers send
 * different buttons to different callbacks.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Final and set once, so a listener's target callback never changes after construction.
     */
    public final int actionId;
    public final HomeTipFragment dialogFragment;

    /**
     * Keeps a reference to the fragment, not copies of its callbacks, tip or dialog, so anything
     * changed on the fragment after construction is seen by later clicks.
     */
    public DialogClickListener(HomeTipFragment homeTipFragment, int actionId) {
        this.actionId = actionId;
        this.dialogFragment = homeTipFragment;
    }

    @Override
    public final void onClick(View view) {
        // The field and the fragment are each read once into locals, and the switch uses them for
        // the whole click.
        int actionId = this.actionId;
        HomeTipFragment fragment = dialogFragment;
        // Each case ends in return, so exactly one branch runs per click and none falls through
        // into the next.
        switch (actionId) {
            // The primary action is the only case that reads onPrimaryClick.
            case 0:
                {
                    // In each case the delegated-properties array is read into a local and the
                    // fragment is passed to i9.c_2.r before anything else; neither step changes
                    // which callback runs.
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    // The callback is skipped when null, and the dialog below is dismissed whether
                    // or not it ran.
                    kotlin.jvm.functions.Function1 callback = fragment.onPrimaryClick;
                    if (callback != null) {
                        StartTip tip = fragment.tip;
                        i9.c_2.p(tip);
                        callback.invoke(tip);
                    }
                    // Dismissal comes after the callback, so the callback runs while the dialog is
                    // still showing, and if the callback throws, the dialog stays open.
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            // Cases 1 to 5 and 7 to 12 behave exactly like the default: onTipClick, when set,
            // receives the fragment's tip, and the dialog is dismissed either way.
            case 1:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    // Read from the fragment on every click, so replacing onTipClick on the
                    // fragment affects later clicks through this listener.
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    // A null dialog is skipped, so a click that arrives while the fragment holds
                    // no dialog still reaches the callback without failing.
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 4:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 5:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            // Action 6 is the only one routed to onSecondaryClick; with that callback unset, the
            // click just dismisses the dialog.
            case 6:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onSecondaryClick;
                    if (callback != null) {
                        // The tip is read from the fragment at click time, as in the onTipClick
                        // cases.
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 7:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 8:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 9:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 10:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 11:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 12:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            // Reached for any number not listed, such as 13 or -1, and handled like the onTipClick
            // cases.
            default:
                {
                    kotlin.reflect.KProperty[] properties = HomeTipFragment.$$delegatedProperties;
                    i9.c_2.r(fragment, "this$0");
                    kotlin.jvm.functions.Function1 callback = fragment.onTipClick;
                    if (callback != null) {
                        callback.invoke(fragment.tip);
                    }
                    // The default also dismisses, so every action number closes the dialog when
                    // the fragment holds one.
                    Dialog dialog = fragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
