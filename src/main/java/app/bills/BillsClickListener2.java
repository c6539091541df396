/*
 * Handles five kinds of click on the bills screen, chosen by id. 0 opens the drawer at the start
 * edge, 1 shows the detailed total sheet, 2 jumps list and calendar back to today, 3 switches the
 * period mode between year and month, and any other id shows the mode sheet. Case 1 and the
 * default share the fragment's lastClickTime, so an accepted click in either throttles both for
 * 500 ms.
 */
package app.bills;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.kizitonwose.calendarview.CalendarView;

import java.time.LocalDate;
import java.util.Objects;

public final class BillsClickListener2 implements View.OnClickListener {
    public final int id;
    public final BillsFragment fragment;

    public BillsClickListener2(BillsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.id) {
            case 0: {
                Activity activity = fragment.i();
                DrawerLayout drawerLayout = null;
                // When fragment.i() yields no activity or the layout has no drawer with that id,
                // the click does nothing.
                if (activity != null) {
                    drawerLayout = (DrawerLayout) activity.findViewById(R.id.activity_drawerLayout);
                }
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
                }
                return;
            }
            case 1: {
                // Ignores clicks that come less than 500 ms after the previous one
                boolean throttled = true;
                // lastClickTime moves only on accepted clicks: accepted at 10,000 ms, a click at
                // 10,300 is dropped and one at 10,600 goes through.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime >= 500L) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                    throttled = false;
                }
                if (!throttled) {
                    DialogFragment sheet = new BillsTotalDetailedSheet(fragment.getViewModel(), fragment.totalDetailedListener);
                    FragmentActivity hostActivity = fragment.hostActivity;
                    // The sheet is built first but only shown when the host activity and its
                    // fragment manager are present.
                    if (hostActivity != null) {
                        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            sheet.show(fragmentManager, "BillsTotalDetailedBottomSheet");
                        }
                    }
                }
                return;
            }
            case 2: {
                // Stops any fling in progress so it cannot carry the list away from the position
                // scrolled to next.
                fragment.getBinding().vRecycler.stopScroll();
                fragment.getViewModel().selectedPosition = fragment.getViewModel().todayPosition;
                LinearLayoutManager layoutManager = fragment.layoutManager;
                Objects.requireNonNull(layoutManager);
                // Offset 0 puts today's row at the top edge of the list.
                layoutManager.scrollToPositionWithOffset(fragment.getViewModel().todayPosition, 0);
                CalendarView calendar = fragment.getBinding().billsCalendar;
                LocalDate today = fragment.today;
                CalendarView.x0(calendar, today);
                return;
            }
            case 3: {
                BillsViewModel viewModel = fragment.getViewModel();
                // Ordinal 0 switches to YEAR and ordinal 1 to MONTH, each by launching a
                // CalendarModeCoroutine through ac.r_2.X; any other ordinal leaves the mode alone.
                int ordinal = viewModel.periodMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        SummaryModeSource mode = SummaryModeSource.MONTH;
                        ac.r_2.X(x4.i_2.t(viewModel), null, 0, new CalendarModeCoroutine(viewModel, mode, null), 3);
                    }
                } else {
                    SummaryModeSource mode = SummaryModeSource.YEAR;
                    ac.r_2.X(x4.i_2.t(viewModel), null, 0, new CalendarModeCoroutine(viewModel, mode, null), 3);
                }
                return;
            }
            default: {
                // Ignores clicks that come less than 500 ms after the previous one
                boolean throttled = true;
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime >= 500L) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                    throttled = false;
                }
                if (!throttled) {
                    // Unlike case 1, this sheet receives the view model's current filter and a new
                    // BillsFragmentListener for the fragment.
                    DialogFragment sheet = new BillsModeSheet(fragment.getViewModel().filter, new BillsFragmentListener(fragment));
                    FragmentActivity hostActivity = fragment.hostActivity;
                    if (hostActivity != null) {
                        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            sheet.show(fragmentManager, "BillsModeBottomSheet");
                        }
                    }
                }
                return;
            }
        }
    }
}
