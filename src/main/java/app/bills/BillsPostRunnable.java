/*
 * Runs later against one adapter position of the bills list. Action 0 clicks that row's options
 * button. Any other action sets openingItem, then schedules BillExpandRunnable on the row after
 * 100 ms and BillsRefreshRunnable after 400 ms. When no row is bound at the position, the
 * adapter's openPositions is reduced to that single position instead. Every exception, including a
 * failed cast to BillViewHolder, is swallowed.
 */
package app.bills;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.ui.bills.BillsFragment;

import java.util.HashSet;

public final class BillsPostRunnable
        implements Runnable {
    public final int action;
    public final BillsFragment fragment;
    public final int position;

    public BillsPostRunnable(BillsFragment fragment, int position, int action) {
        this.action = action;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                try {
                    // Returns null when no laid-out row currently shows this position, for example
                    // after it has scrolled off screen.
                    RecyclerView.ViewHolder holder = fragment.getBinding().vRecycler.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        ((BillViewHolder) holder).binding.optionsButton.performClick();
                    } else {
                        // Remembers the position so it can be handled once its row is bound
                        BillsAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            HashSet openPositions = adapter.openPositions;
                            if (openPositions != null) {
                                // Clearing before adding keeps at most this one position in
                                // openPositions.
                                openPositions.clear();
                            }
                        }
                        BillsAdapter currentAdapter = fragment.adapter;
                        if (currentAdapter != null) {
                            HashSet openPositions = currentAdapter.openPositions;
                            if (openPositions != null) {
                                openPositions.add(position);
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
                return;
            default:
                try {
                    RecyclerView.ViewHolder holder = fragment.getBinding().vRecycler.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        // openingItem is set before either delayed task runs.
                        fragment.openingItem = true;
                        Handler handler = fragment.handler;
                        // Both delays count from now on the fragment's handler, so the refresh
                        // runs about 300 ms after the expand.
                        handler.postDelayed(new BillExpandRunnable((BillViewHolder) holder), 100L);
                        Handler delayHandler = fragment.handler;
                        delayHandler.postDelayed(new BillsRefreshRunnable(fragment, 2), 400L);
                    } else {
                        // Remembers the position so it can be handled once its row is bound
                        BillsAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            HashSet openPositions = adapter.openPositions;
                            if (openPositions != null) {
                                openPositions.clear();
                            }
                        }
                        BillsAdapter currentAdapter = fragment.adapter;
                        if (currentAdapter != null) {
                            HashSet openPositions = currentAdapter.openPositions;
                            if (openPositions != null) {
                                openPositions.add(position);
                            }
                        }
                        // itemOpenPending is reset only here, when the row was not bound; the
                        // bound branch leaves it as it was.
                        fragment.itemOpenPending = false;
                    }
                } catch (Exception e) {
                    // ignored
                }
                return;
        }
    }
}
