/*
 * Reacts when an advice row's expandable layout finishes expanding or collapsing. On each change
 * it first stretches the fragment's badgeIcon view to at least the screen height and reschedules
 * the fragment's pending action. It then records or drops the row's adapter position in the
 * holder's expandedPositions and animates the row's arrow, summary and title. Finally it asks the
 * handler to update the unfold state. It shares expandedPositions with BillViewHolder and the
 * pendingAction runnable with AdvicesFragment.
 */
package app.advices;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import app.recycler.BaseViewHolder;

import com.garsanor.subx.vo.AdviceItem;

import expandable.OnExpandListener;

public final class ExpandToggleCallback implements OnExpandListener {
    /**
     * The advice shown by this row; its index in the adapter's item list is looked up again on
     * every toggle.
     */
    public final AdviceItem advice;
    /**
     * Cast to BillingPeriod on every use in onToggle, so it must be one; otherwise the first cast
     * throws ClassCastException.
     */
    public final BaseViewHolder target;
    public final BillViewHolder holder;

    public ExpandToggleCallback(BillViewHolder holder, AdviceItem advice, BaseViewHolder target) {
        this.holder = holder;
        this.advice = advice;
        this.target = target;
    } // end of initialization of instance

    /** The layout finished expanding (true) or collapsing (false). */
    @Override
    public final void onExpandChanged(boolean expanded) {
        onToggle(expanded);
    }

    public final void onToggle(boolean toggled) {
        BillViewHolder viewHolder = this.holder;

        // Make the content at least as tall as the screen, then post the pending action
        AdvicesFragment fragment = viewHolder.handler.fragment;
        // Any exception in this resizing block is swallowed, so the position bookkeeping and
        // animations below still run.
        try {
            // The earlier runnable is removed before a new one is posted, so only one delayed
            // action stays queued. Quick repeated toggles restart the 350 ms wait instead of
            // stacking runs.
            Runnable runnable = fragment.pendingAction;
            if (runnable != null)
                fragment.getBinding5().badgeIcon.removeCallbacks(runnable);

            // The metrics stay zero if the activity, window manager or display is null.
            // heightPixels is then 0 and the view keeps its current height.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Activity activity = fragment.i();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();

                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(displayMetrics);
                    }
                }
            }

            int realHeight = fragment.getBinding5().badgeIcon.getHeight();
            ViewGroup.LayoutParams layoutParams =
                    fragment.getBinding5().badgeIcon.getLayoutParams();
            // Example: a 1200 px tall view on a 2000 px screen gets height 2000, while a 2400 px
            // view keeps 2400.
            layoutParams.height =
                    realHeight < displayMetrics.heightPixels ? displayMetrics.heightPixels : realHeight;

            fragment.getBinding5().badgeIcon.requestLayout();
            fragment.pendingAction = new androidx.activity.b_2(fragment, 7);
            // The new pending action runs 350 ms after the layout request above.
            fragment.getBinding5().badgeIcon.postDelayed(fragment.pendingAction, 350L);
        } catch (Exception e) {}

        // Position of this advice in the adapter's items
        int clickedPosition = viewHolder.adapter.items.indexOf(this.advice);

        // indexOf returns -1 when the advice is no longer among the adapter's items. The position
        // bookkeeping is then skipped, but the animations still run.
        if (toggled) {
            if (clickedPosition != -1) {
                // The contains check keeps each position at most once in the list.
                if (!viewHolder.expandedPositions.contains(clickedPosition))
                    viewHolder.expandedPositions.add(clickedPosition);
            }
            ((BillingPeriod) this.target).binding.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ((BillingPeriod) this.target)
                    .binding
                    .expandIcon
                    .animate()
                    .rotation(180f)
                    .setDuration(viewHolder.animationDuration)
                    .start();
            // FadeAnimation mode 0 takes alpha from 1 down to 0 as the animation runs; the
            // collapse branch uses mode 1 to go from 0 back to 1.
            Animation animation = new FadeAnimation(this.target, 0);
            animation.setDuration(viewHolder.animationDuration);
            ((BillingPeriod) this.target).binding.summaryText.startAnimation(animation);
            ((BillingPeriod) this.target)
                    .binding
                    .titleText
                    .animate()
                    .translationY(viewHolder.translationY)
                    .setDuration(viewHolder.animationDuration)
                    .start();
        } else {
            if (clickedPosition != -1) {
                if (viewHolder.expandedPositions.contains(clickedPosition))
                    viewHolder.expandedPositions.remove(clickedPosition);
            }
            ((BillingPeriod) this.target).binding.titleText.setEllipsize(TextUtils.TruncateAt.END);
            ((BillingPeriod) this.target)
                    .binding
                    .expandIcon
                    .animate()
                    .rotation(0f)
                    .setDuration(viewHolder.animationDuration)
                    .start();
            Animation animationfadeOut = new FadeAnimation(this.target, 1);
            animationfadeOut.setDuration(viewHolder.animationDuration);
            ((BillingPeriod) this.target).binding.summaryText.startAnimation(animationfadeOut);
            ((BillingPeriod) this.target)
                    .binding
                    .titleText
                    .animate()
                    .translationY(0)
                    .setDuration(viewHolder.animationDuration)
                    .start();
        }

        // Runs after either branch, so the handler sees expandedPositions already updated.
        viewHolder.handler.updateUnfoldState();
    } // end of onToggle()
}
