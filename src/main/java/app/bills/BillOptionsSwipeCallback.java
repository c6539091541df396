/*
 * Limits a bill row's swipe to a fifth of its width. It paints a gradient strip and a centered
 * options icon in the space the row uncovers. Once the row reaches that limit in the direction
 * chosen by startSwipe, it opens the options bottom sheet. Both canShowOptions and the helper's
 * shared isPending flag must allow opening, and both are set before the sheet is shown;
 * SheetDismissSetup is posted about 100 ms later.
 */
package app.bills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.BillWithSubscription;

import java.util.Objects;

import u1.m0_2;
import androidx.core.content.ContextCompat;

public final class BillOptionsSwipeCallback
        extends m0_2 {
    public final BillsAdapter adapter;
    public final BillsFragmentHelper optionsCallback;
    /**
     * True makes a rightward swipe that reaches the limit open the options; false makes a leftward
     * one do so.
     */
    public final boolean startSwipe;
    /**
     * Cleared when a sheet opens, so later frames of the same swipe, still at the capped offset,
     * open no second one.
     */
    public boolean canShowOptions;
    public final Drawable optionsIcon;
    public final Drawable gradientBackground;

    public BillOptionsSwipeCallback(Context context, BillsAdapter adapter, BillsFragmentHelper callback, boolean swipeStart) {
        this.adapter = adapter;
        this.optionsCallback = callback;
        this.startSwipe = swipeStart;
        canShowOptions = true;

        Objects.requireNonNull(context);
        optionsIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_more_horiz_white_24dp);
        gradientBackground = ContextCompat.getDrawable(context, R.drawable.app_gradient_background_alt);
    }

    @Override
    public final void d(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
    }

    @Override
    public final void e(final RecyclerView.ViewHolder viewHolder) {
        final int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRangeChanged(position, 1, null);
    }

    //this is the function we override from the recyclerview library
    @Override
    public final void c(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // getRight() is an int, so the division truncates before widening: a row ending at 1083 px
        // gives 216.
        float maxShiftDistanceX = viewHolder.itemView.getRight() / 5;
        float newTranslationX = dX;
        // Together with the branches below, this clamps dX to the range from -max to max in either
        // mode; with max 200, dX -350 becomes -200 and dX 120 stays 120.
        if ((!startSwipe && dX > 0) || (!startSwipe && dX <= -maxShiftDistanceX) ||
                (startSwipe && dX >= maxShiftDistanceX) || (startSwipe && dX < 0))
        {
            if (!startSwipe && dX <= -maxShiftDistanceX) {
                newTranslationX = -maxShiftDistanceX;
            } else if (!startSwipe && dX >= maxShiftDistanceX) {
                newTranslationX = maxShiftDistanceX;
            } else if (startSwipe && dX >= maxShiftDistanceX) {
                newTranslationX = maxShiftDistanceX;
            } else if (startSwipe && dX <= -maxShiftDistanceX) {
                newTranslationX = -maxShiftDistanceX;
            }
        }

        super.c(c, recyclerView, viewHolder, newTranslationX, dY, actionState, isCurrentlyActive);

        Drawable icon = optionsIcon;
        Objects.requireNonNull(icon);
        int iconSize = icon.getIntrinsicWidth();
        // Centers the icon horizontally inside the revealed strip: a 200 px strip and a 48 px icon
        // give a 76 px margin on each side.
        int iconMargin = ((int) maxShiftDistanceX - iconSize) / 2;

        int top = viewHolder.itemView.getTop() + (viewHolder.itemView.getHeight() - icon.getIntrinsicHeight())/2;
        int bottom = top + icon.getIntrinsicHeight();

        Drawable background = gradientBackground;
        if (newTranslationX > 0) { // Swiping to the right
            int left = viewHolder.itemView.getLeft() + iconMargin;
            int right = left + icon.getIntrinsicWidth();
            icon.setBounds(left, top, right, bottom);

            // The gradient covers only the uncovered part, from the row's left edge to the current
            // offset.
            background.setBounds(viewHolder.itemView.getLeft(),
                    viewHolder.itemView.getTop(),
                    viewHolder.itemView.getLeft() + (int) newTranslationX,
                    viewHolder.itemView.getBottom());
        } else if (newTranslationX < 0) { // Swiping to the left
            int left = viewHolder.itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
            int right = viewHolder.itemView.getRight() - iconMargin;
            icon.setBounds(left, top, right, bottom);

            background.setBounds(viewHolder.itemView.getRight() + (int) newTranslationX,
                    viewHolder.itemView.getTop(),
                    viewHolder.itemView.getRight(),
                    viewHolder.itemView.getBottom());
        } else { // view is unSwiped
            // Empty bounds make the draw below paint nothing while the row rests.
            background.setBounds(0, 0, 0, 0);
        }

        // Background first, so the icon ends up on top of the gradient.
        background.draw(c);
        icon.draw(c);

        // Exact float equality works because the clamp above assigns exactly plus or minus
        // maxShiftDistanceX once dX passes the limit.
        if ((startSwipe && newTranslationX == maxShiftDistanceX) ||
            (!startSwipe && newTranslationX == -maxShiftDistanceX))
        {
            if (viewHolder instanceof BillViewHolder) {
                BillViewHolder holder = (BillViewHolder) viewHolder;
                FragmentManager fm = holder.fragmentManager;
                if (fm != null && canShowOptions) {
                    if (!optionsCallback.isPending) {
                        optionsCallback.isPending = true;
                        canShowOptions = false;

                        BillWithSubscription item = holder.binding.item;
                        Objects.requireNonNull(item);

                        DialogFragment optionsDialog = new BillsOptionsSheet(item, holder.optionsCallback);
                        optionsDialog.show(fm, "BillsOptionsBottomSheet");

                        Looper looper = Looper.getMainLooper();
                        // The sheet is cast to a8.h_2 for SheetDismissSetup, so BillsOptionsSheet
                        // must be of that type or this throws ClassCastException.
                        new Handler(looper).postDelayed(new SheetDismissSetup(this, (a8.h_2) optionsDialog, 0), 100L);
                    }
                }
            }
        }
    }
}
