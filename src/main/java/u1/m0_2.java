package u1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper.SimpleCallback under its minified name, for rows swiped to either side: the
 * short methods that the swipe callbacks override and call, each handing on to the real one.
 */
public abstract class m0_2 extends ItemTouchHelper.SimpleCallback {

    public m0_2() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    /** onChildDraw. */
    public void c(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /** onMove; rows are never moved. */
    public abstract void d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    /** onSwiped. */
    public abstract void e(RecyclerView.ViewHolder viewHolder);

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        c(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        d(recyclerView, viewHolder, target);
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        e(viewHolder);
    }
}
