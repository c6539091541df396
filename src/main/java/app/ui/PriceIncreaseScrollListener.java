/*
 * Scrolls the price-increase list to the item whose id equals fragment.name once a layout pass has
 * run, then clears that name. Each layout callback first looks the id up in the view model's
 * plans, then finds its index in the displayed uiState list. The listener removes itself after
 * scrolling, after reporting the item missing, or when there is no name; while the id is absent
 * from plans it stays registered and tries again on the next layout.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ToolbarListBinding;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PriceIncreaseItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PriceIncreaseScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PriceIncreasesFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PriceIncreaseScrollListener(PriceIncreasesFragment fragmentref, LinearLayoutManager layoutmanager) {
       fragment = fragmentref;
       layoutManager = layoutmanager;
    }

    @Override
    public final void onGlobalLayout() {
        PriceIncreasesFragment fragment = this.fragment;
        String name = fragment.name;

        // A null or empty name means there is nothing to find, so the listener removes itself at
        // once.
        if (name != null && name.length() != 0) {
            ArrayList items = ma.n_2.o2((Collection) fragment.getViewModel().plans);
            boolean found = false;

            if (!items.isEmpty()) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    PriceIncreaseItem item = (PriceIncreaseItem) iterator.next();
                    // A null entry in plans yields a null id for the comparison.
                    if (i9.c_2.e(item != null ? item.getPriceIncreaseItemId() : null, fragment.name)) {
                        found = true;
                        break;
                    }
                }
            }

            // When plans lack the id nothing is done and the listener stays, so a later layout
            // after plans change gets another try.
            if (found) {
                List list = (List) fragment.getViewModel().uiState.getValue();
                int position = -1;
                if (list != null) {
                    int index = 0;
                    // position is an index into the uiState list, the one the layout manager
                    // scrolls; for example, a list [A, B, C] with name equal to C's id gives 2.
                    for (PriceIncreaseItem item : (List<PriceIncreaseItem>) list) {
                        if (i9.c_2.e(item.getPriceIncreaseItemId(), fragment.name)) {
                            position = index;
                            break;
                        }
                        index++;
                    }
                }

                if (position != -1) {
                    // Removing the listener before scrolling keeps the layout pass caused by the
                    // scroll from calling back in, and clearing name leaves nothing to search for
                    // later.
                    fragment.getBinding23().list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fragment.name = null;
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    // The runnable runs on the main thread at least 100 ms later, after this
                    // layout callback has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new PriceIncreaseExpandRunnable(position, fragment), 100L);
                } else {
                    // Here the item is in plans but not in the displayed list, so the search ends
                    // and the not-found string is passed with the toolbar to w8.l_2.
                    fragment.getBinding23().list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fragment.name = null;
                    ToolbarListBinding binding = fragment.getBinding23();
                    String message = fragment.getString(R.string.DRAWER_PRICE_INCREASES_NOT_FOUND);
                    w8.l_2.f(binding.toolbar, message).g();
                }
            }
        } else {
            fragment.getBinding23().list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

    }
}
