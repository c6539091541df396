/*
 * Declares the view fields and bound values for the bills calendar screen, and leaves the setters
 * for viewState, loading, empty, refreshing, calendarVisible and summaryMode to a subclass. The
 * constructor stores each view it receives; the bills RecyclerView lands in three fields, the
 * shimmer in two and the total TextView in two, so code reading any of those names reaches the
 * same view. setMode and setNoCurrentYearBills only forward to the abstract setViewState and
 * setLoading, so those writes go through the subclass setter as well. setIsLoading is the one
 * method that acts on a view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.BillsFragmentHelper;
import app.bills.SummaryModeSource;
import app.bills.ViewState;

import com.garsanor.subx.vo.Currency;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendarview.CalendarView;

public abstract class CalendarFragmentBinding extends androidx.databinding.p_2 {

    /**
     * Only viewState, loading, empty, refreshing, calendarVisible and summaryMode have abstract
     * setters. total, currency, billsCount and fragmentHelper are written directly.
     */
    public double total;
    public Currency currency;
    public int billsCount;
    public SummaryModeSource summaryMode;
    public ViewState viewState;
    public boolean loading;
    public boolean empty;
    public boolean refreshing;
    public boolean calendarVisible;
    public BillsFragmentHelper fragmentHelper;
    /**
     * The calendar view from the kizitonwose library, passed in as the calendar argument.
     */
    public final CalendarView billsCalendar;
    public final TextView vCalendarTitle;
    public final ConstraintLayout vContent;
    public final ImageView vEmptyImage;
    public final LinearLayout vEmptyContainer;
    public final LinearLayout vListContainer;
    public final RecyclerView vRecycler;
    /** The bills list under the name the bill dialogs read. */
    public final RecyclerView recycler;
    public final CoordinatorLayout vCoordinator;
    public final TextView vMonth;
    public final TextView vMonthDate;
    public final TextView vMonthTotal;
    public final LinearLayout vMonthTotalContainer;
    public final TextView vPlaceholder;
    public final FloatingActionButton vAdd;
    /**
     * vSummaryCell, vFlag and vGuideline are nested layout bindings, not plain views.
     */
    public final LinearBinding vSummaryCell;
    public final ShimmerFrameLayout vShimmer;
    public final CardView vSummaryCard;
    public final TextView vTotalValue;
    public final ObservableFlagBinding vFlag;
    public final GuidelineLayoutBinding vGuideline;
    public final MaterialToolbar vToolbar;
    public final LinearLayout vToolbarContainer;
    /** The bills list, the loading shimmer and the bills-mode selector under the names the bills listeners read. */
    public final RecyclerView billsList;
    public final ShimmerFrameLayout loadingShimmer;
    public final TextView filterNameText;

    /**
     * Implemented by the subclass; setMode calls it too.
     */
    public abstract void setViewState(ViewState viewState);

    /**
     * Also reached from setNoCurrentYearBills, which passes its flag unchanged: true there means
     * true here.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setCalendarVisible(boolean calendarVisible);

    public abstract void setSummaryMode(SummaryModeSource summaryMode);

    /** The list's view state, as the options sheet sets it. */
    public void setMode(ViewState mode) {
        // Adds no logic of its own; the same ViewState reaches setViewState.
        setViewState(mode);
    }

    /** Hides the month total while no bill falls in the current year. */
    public void setNoCurrentYearBills(boolean noCurrentYearBills) {
        setLoading(noCurrentYearBills);
    }

    /** Shows the loading shimmer while the bills load, and hides it once they are in. */
    public void setIsLoading(boolean isLoading) {
        // Changes only the shimmer's visibility, not any bound field: isLoading true passes false
        // to setGone, and isLoading false passes true.
        app.ui.common.ViewBindingsKt.setGone(this.vShimmer, !isLoading);
    }

    public CalendarFragmentBinding(
            Object bindingComponent, View root, CalendarView calendar,
            TextView calendarTitle,
            ConstraintLayout content,
            ImageView emptyImage,
            LinearLayout emptyContainer,
            LinearLayout listContainer,
            RecyclerView recycler,
            CoordinatorLayout coordinator,
            TextView month,
            TextView monthDate,
            TextView monthTotal,
            LinearLayout monthTotalContainer,
            TextView placeholder,
            FloatingActionButton add,
            LinearBinding summaryCell,
            ShimmerFrameLayout shimmer,
            CardView summaryCard,
            TextView totalValue,
            ObservableFlagBinding flag,
            GuidelineLayoutBinding guideline,
            MaterialToolbar toolbar,
            LinearLayout toolbarContainer) {
        // Only the root, the binding component and the count 2 go to the base binding; no view is
        // passed up.
        super(2, root, bindingComponent);
        this.billsCalendar = calendar;
        this.vCalendarTitle = calendarTitle;
        this.vContent = content;
        this.vEmptyImage = emptyImage;
        this.vEmptyContainer = emptyContainer;
        this.vListContainer = listContainer;
        // The same recycler reference fills vRecycler, recycler and billsList, so passing a
        // different view here changes all three names at once.
        this.vRecycler = recycler;
        this.recycler = recycler;
        this.vCoordinator = coordinator;
        this.vMonth = month;
        this.vMonthDate = monthDate;
        this.vMonthTotal = monthTotal;
        this.vMonthTotalContainer = monthTotalContainer;
        this.vPlaceholder = placeholder;
        this.vAdd = add;
        this.vSummaryCell = summaryCell;
        // vShimmer and loadingShimmer share this view, so setIsLoading also changes what
        // loadingShimmer shows.
        this.vShimmer = shimmer;
        this.vSummaryCard = summaryCard;
        // vTotalValue and filterNameText share this TextView.
        this.vTotalValue = totalValue;
        this.vFlag = flag;
        this.vGuideline = guideline;
        this.vToolbar = toolbar;
        this.vToolbarContainer = toolbarContainer;
        this.billsList = recycler;
        this.loadingShimmer = shimmer;
        this.filterNameText = totalValue;
    }
}
