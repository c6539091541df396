/*
 * Lets subclasses handle rows as BaseViewHolder: the final overrides of c, d and e cast each
 * RecyclerView.ViewHolder argument and pass it to the same-named overload, which throws
 * ClassCastException for a row of another holder type.
 */
package app.recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The swipe callback of lists whose rows are BaseViewHolders: the row methods take the app's
 * holder type.
 */
public abstract class BaseSwipeCallback extends u1.m0_2 {

    /** Draws the row at its swiped offset. */
    public void c(Canvas canvas, RecyclerView recyclerView, BaseViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.c(canvas, recyclerView, (RecyclerView.ViewHolder) viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public abstract void d(RecyclerView recyclerView, BaseViewHolder viewHolder, BaseViewHolder target);

    public abstract void e(BaseViewHolder viewHolder);

    @Override
    public final void c(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The cast picks the BaseViewHolder overload; without it this call would resolve to this
        // very method and recurse without end.
        c(canvas, recyclerView, (BaseViewHolder) viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final void d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both holders are cast, so target must also be a BaseViewHolder.
        d(recyclerView, (BaseViewHolder) viewHolder, (BaseViewHolder) target);
    }

    @Override
    public final void e(RecyclerView.ViewHolder viewHolder) {
        e((BaseViewHolder) viewHolder);
    }
}
