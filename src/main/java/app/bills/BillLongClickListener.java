/*
 * Opens a bill's options bottom sheet on a long press of its row and flashes the row colour as
 * feedback. The isPending flag on the holder's optionsCallback blocks a second sheet while one is
 * opening. The flag is set just before the animation and show, and a follow-up runnable holding
 * the holder and the sheet is posted on the main looper 100 ms after show.
 */
package app.bills;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.BillWithSubscription;

public final class BillLongClickListener implements View.OnLongClickListener {
    public final BillWithSubscription bill;
    public final BillViewHolder holder;

    public BillLongClickListener(BillViewHolder holder, BillWithSubscription bill) {
        this.holder = holder;
        this.bill = bill;
    }

    @Override
    public final boolean onLongClick(View view) {
        final BillViewHolder billViewHolder = this.holder;
        // While isPending is set, returning false leaves the press unconsumed and opens nothing.
        if (billViewHolder.optionsCallback.isPending) {
            return false;
        }
        BillsFragmentHelper billOptionsListener = billViewHolder.optionsCallback;
        final BillWithSubscription bill = this.bill;
        final BillsOptionsSheet sheet = new BillsOptionsSheet(bill, billOptionsListener);
        // Without a fragment manager the sheet cannot be shown; this check runs before isPending
        // is set, so the flag is not left on.
        if (billViewHolder.fragmentManager == null) {
            return false;
        }
        billViewHolder.optionsCallback.isPending = true;

        // Flash the row from its current colour to the ripple colour and back.
        int rowColor = billViewHolder.binding.expandableLayout.getContext().getColor(R.color.colorWhite);
        // Expanded rows start from their expanded background, so the flash returns to the colour
        // the row already had.
        if (billViewHolder.binding.expandableLayout.isExpanded()) {
            rowColor = billViewHolder.binding.expandableLayout.getContext().getColor(R.color.colorExpandLayoutExpanded);
        }
        Object[] toRipple = new Object[2];
        Object[] fromRipple = new Object[2];
        final int rippleColor = billViewHolder.binding.expandableLayout.getContext().getColor(R.color.colorExpandLayoutRipple);
        fromRipple[0] = rowColor;
        fromRipple[1] = rippleColor;
        final ValueAnimator colorAnimation1 = ValueAnimator.ofObject(new ArgbEvaluator(), fromRipple);
        toRipple[0] = rippleColor;
        toRipple[1] = rowColor;
        final ValueAnimator colorAnimation2 = ValueAnimator.ofObject(new ArgbEvaluator(), toRipple);
        // Two 150 ms halves played one after the other give a 300 ms flash, from the row colour to
        // the ripple colour and back.
        colorAnimation1.setDuration(150);
        colorAnimation2.setDuration(150);
        colorAnimation1.addUpdateListener(new ColorAnimatorListener(billViewHolder, 1));
        colorAnimation2.addUpdateListener(new ColorAnimatorListener(billViewHolder, 2));
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playSequentially(colorAnimation1, colorAnimation2);
        animationSet.start();
        sheet.show(billViewHolder.fragmentManager, "BillsOptionsBottomSheet");
        new Handler(Looper.getMainLooper()).postDelayed(new OptionsDialogRunnable(1, billViewHolder, sheet), 100);
        // Returning true consumes the long press.
        return true;
    }
}
