package app.bills;

/**
 * Opens a bill row as if it were tapped, once the list has scrolled to it.
 */
public final class BillExpandRunnable implements Runnable {
    public final BillViewHolder holder;

    public BillExpandRunnable(BillViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.binding.expandableLayout.performClick();
    }
}
