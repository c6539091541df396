/*
 * Binds the bills screen: each setter stores a value for view state, loading, empty, refreshing,
 * calendar visibility, summary mode or totals, ORs one bit into mDirtyFlags and requests a rebind.
 * c() then snapshots and clears those bits under the object's lock and updates only the views
 * whose bits are dirty. It also updates every view when the full-pass bit 0x1000, set by h(), is
 * dirty. Empty, refreshing and calendar visibility combine into two selected flags that go to the
 * two included no-bills layouts. A tap on the empty image asks the fragment helper to reset and
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendarview.CalendarView;

import app.bills.BillsFragmentHelper;
import app.bills.SummaryModeSource;
import app.bills.ViewState;
import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.util.ViewFinder;

import kotlin.NoWhenBranchMatchedException;

/**
 * The views it binds are declared by CalendarFragmentBinding; this class adds the summary text,
 * the details layout and the click listener.
 */
public final class BillsFragmentBinding extends CalendarFragmentBinding implements ClickHandler {

    /**
     * The layout has 43 binding slots; slot 7 hosts the two no-bills includes, whose roots land in
     * slots 28 and 29.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expressions to their slot in the array built by
     * mapBindings; for example, the toolbar goes to slot 30.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView summaryView;
    public final LinearLayout detailsLayout;
    /**
     * Created once in the constructor with this binding as handler, and attached to the empty
     * image on the full pass.
     */
    public final ClickListener clickHandler;
    /**
     * Bit set of pending updates; h() in the constructor replaces the initial all-ones value with
     * 0x1000 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        IncludedLayouts includes = new IncludedLayouts(43);
        sIncludes = includes;
        includes.setIncludes(7, new String[]{"bills_fragment_no_bills", "bills_fragment_no_bills_mini"}, new int[]{28, 29}, new int[]{R.layout.bills_fragment_no_bills, R.layout.bills_fragment_no_bills_mini});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bills_legend, 14);
        sparseIntArray.put(R.id.bills_toolbar, 30);
        sparseIntArray.put(R.id.bills_toolbar_total_selector, 31);
        sparseIntArray.put(R.id.bills_details_due_label, 32);
        sparseIntArray.put(R.id.bills_details_separator, 33);
        sparseIntArray.put(R.id.bills_coordinator_backdrop, 34);
        sparseIntArray.put(R.id.bills_calendar_container, 35);
        sparseIntArray.put(R.id.bills_calendar_header, 36);
        sparseIntArray.put(R.id.bills_calendar, 37);
        sparseIntArray.put(R.id.bills_header, 38);
        sparseIntArray.put(R.id.bills_mode_selector_text, 39);
        sparseIntArray.put(R.id.bills_loading, 40);
        sparseIntArray.put(R.id.bills_contentLayout_recycler, 41);
        sparseIntArray.put(R.id.bills_fab, 42);
    }

    /**
     * Walks root once to build the 43-slot array, then hands it to the private constructor.
     */
    public BillsFragmentBinding(View root) {
        this(root, mapBindings(root));
    }

    private BillsFragmentBinding(View root, Object[] bindings) {
        // Every slot index here must agree with sIncludes and sViewsWithIds. The legend in slot 14
        // goes through linearBinding, which throws if any legend text is absent.
        super(null, root, (CalendarView) bindings[37], (TextView) bindings[36], (ConstraintLayout) bindings[6], (ImageView) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[13], (RecyclerView) bindings[41], (CoordinatorLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[9], (FloatingActionButton) bindings[42], linearBinding(bindings[14]), (ShimmerFrameLayout) bindings[40], (CardView) bindings[8], (TextView) bindings[39], (ObservableFlagBinding) bindings[28], (GuidelineLayoutBinding) bindings[29], (MaterialToolbar) bindings[30], (LinearLayout) bindings[31]);

        // Clears the tag of each bound view once it has been placed in its slot.
        this.vContent.setTag(null);
        this.vEmptyImage.setTag(null);
        this.vEmptyContainer.setTag(null);
        this.vListContainer.setTag(null);
        this.vCoordinator.setTag(null);
        this.vMonth.setTag(null);
        this.vMonthDate.setTag(null);
        this.vMonthTotal.setTag(null);
        this.vMonthTotalContainer.setTag(null);
        this.vPlaceholder.setTag(null);
        this.vSummaryCard.setTag(null);

        // The included bindings are registered as contained bindings only when their slots
        // resolved to a binding.
        if (this.vFlag != null) {
            setContainedBinding(this.vFlag);
        }

        if (this.vGuideline != null) {
            setContainedBinding(this.vGuideline);
        }

        this.summaryView = (TextView) bindings[1];
        this.summaryView.setTag(null);

        this.detailsLayout = (LinearLayout) bindings[11];
        this.detailsLayout.setTag(null);
        ((LinearLayout) bindings[12]).setTag(null);

        // Nested shimmer placeholders in slots 15 to 27; a slot that mapped to no view is skipped
        // rather than bound.
        for (View nestedView : new View[]{
                (View) bindings[15],
                (View) bindings[24],
                (View) bindings[25],
                (View) bindings[26],
                (View) bindings[27],
                (View) bindings[16],
                (View) bindings[17],
                (View) bindings[18],
                (View) bindings[19],
                (View) bindings[20],
                (View) bindings[22],
                (View) bindings[21],
                (View) bindings[23]
        }) {
            if (nestedView != null) {
                ShimmerBinding.bind(nestedView);
            }
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.clickHandler = new ClickListener(1, 0, this);
        // Runs after every field is assigned, because the full pass it requests reads
        // clickHandler, summaryView and detailsLayout.
        h();
    }

    /**
     * Delegates to the library mapping helper with the 43-slot count and both tables; every index
     * used in the constructor depends on this layout of the array.
     */
    private static Object[] mapBindings(View root) {
        return androidx.databinding.p_2.j(root, 43, sIncludes, sViewsWithIds);
    }

    // Binds the legend include; every legend text view is required.
    private static LinearBinding linearBinding(Object obj) {
        if (obj != null) {
            View root = (View) obj;

            LinearLayout view0 = (LinearLayout) root;
            // i always holds the id being looked up, so the exception names the first missing
            // legend text; if legendText3 is absent, the chain falls through with i still set to
            // legendText3.
            int i = R.id.legendText1;
            TextView view1 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText1);

            if (view1 != null) {
                i = R.id.legendText2;
                TextView view2 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText2);

                if (view2 != null) {
                    i = R.id.legendText3;
                    TextView view3 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText3);

                    if (view3 != null) {
                        i = R.id.legendText4;
                        TextView view4 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText4);

                        if (view4 != null) {
                            i = R.id.legendText5;
                            TextView view5 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText5);

                            if (view5 != null) {
                                i = R.id.legendText6;
                                TextView view6 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText6);

                                if (view6 != null) {
                                    i = R.id.legendText7;
                                    TextView view7 = (TextView) ViewFinder.findChildViewById(root, R.id.legendText7);

                                    if (view7 != null) {
                                        return new LinearBinding(view0);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(i));
        }

        // A null slot means the layout has no legend view, so the legend binding is null rather
        // than an error.
        return null;
    }

    /**
     * sourceId is ignored; in this binding the handler is attached only to the empty image. The
     * helper is copied to a local so that the null check and the call see the same object.
     */
    @Override
    public final void onClick(int sourceId) {
        BillsFragmentHelper fragmentHelper = this.fragmentHelper;

        if (fragmentHelper != null) {
            fragmentHelper.resetAndRefresh(null);
        }
    }

    /**
     * Each block below runs when any bit of its mask is dirty, and 0x1000 is in every mask. For
     * example, setLoading sets 0x800, and 0x800 & 0x1800 = 0x800, so only the month-total
     * container block runs.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        boolean calendarVisible;
        boolean empty;
        boolean refreshing;
        Currency currency;
        double total;
        int billsCount;
        ViewState viewState;
        SummaryModeSource summaryMode;
        boolean loading;
        boolean notEmpty;
        String billsCountString;
        boolean specialDates;
        boolean standard;
        boolean refreshingWithoutCalendar;
        boolean refreshingWithCalendar;

        // Snapshotting and clearing under the same lock the setters use means a bit set during
        // this pass survives into the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are read after the lock is released, so a value changed mid-pass is picked up now
        // and its bit also schedules another pass.
        calendarVisible = this.calendarVisible;
        empty = this.empty;
        refreshing = this.refreshing;
        currency = this.currency;
        total = this.total;
        billsCount = this.billsCount;
        viewState = this.viewState;
        summaryMode = this.summaryMode;
        loading = this.loading;

        // Mask 0x101c covers calendarVisible (0x4), empty (0x8), refreshing (0x10) and the full
        // pass (0x1000); notEmpty is only computed under that mask.
        if ((dirtyFlags & 0x101cL) != 0L) {
            notEmpty = !empty;

            if ((dirtyFlags & 0x101cL) != 0L) {
                dirtyFlags |= notEmpty ? 0x40000L : 0x20000L;
            }
        } else {
            notEmpty = false;
        }

        // The count text is formatted only when billsCount (0x100) or the full pass is dirty;
        // otherwise it stays null and is not used.
        if ((dirtyFlags & 0x1100L) != 0L) {
            billsCountString = Integer.toString(billsCount);
        } else {
            billsCountString = null;
        }

        // View-state bit 0x200: at most one of specialDates and standard is true, and both are
        // false for any other value or null.
        if ((dirtyFlags & 0x1200L) != 0L) {
            specialDates = viewState == ViewState.SPECIAL_DATES;
            standard = viewState == ViewState.STANDARD;
        } else {
            specialDates = false;
            standard = false;
        }

        // Refreshing only counts when the list is not empty; for example, empty=true and
        // refreshing=true give refreshing=false, so both include flags end up false.
        if ((dirtyFlags & 0x101cL) != 0L) {
            refreshing = notEmpty ? refreshing : false;

            if ((dirtyFlags & 0x101cL) != 0L) {
                dirtyFlags |= refreshing ? 0x4000L : 0x2000L;
                dirtyFlags |= refreshing ? 0x10000L : 0x8000L;
            }
        } else {
            refreshing = false;
        }

        // Bit 0x4000 was set just above only when the reduced refreshing value is true, so
        // calendar visibility is consulted only in that case.
        if (((dirtyFlags & 0x14000L) != 0L) && ((dirtyFlags & 0x4000L) != 0L)) {
            refreshingWithoutCalendar = !calendarVisible;
        } else {
            refreshingWithoutCalendar = false;
        }

        // Worked case: empty=false, refreshing=true and calendarVisible=false give
        // refreshingWithoutCalendar=true and refreshingWithCalendar=false. The full no-bills
        // include is selected and the mini one is not.
        boolean includesDirty = (dirtyFlags & 0x101cL) != 0L;
        if (includesDirty) {
            refreshingWithoutCalendar = refreshing ? refreshingWithoutCalendar : false;

            refreshingWithCalendar = refreshing ? calendarVisible : false;
        } else {
            refreshingWithoutCalendar = false;
            refreshingWithCalendar = false;
        }

        // In the standard state, true is passed to setGone for the empty image and the
        // placeholder; in the special-dates state, true is passed for the summary card.
        if ((dirtyFlags & 0x1200L) != 0L) {
            ViewBindingsKt.setGone(this.vEmptyImage, standard);
            ViewBindingsKt.setGone(this.vPlaceholder, standard);
            ViewBindingsKt.setGone(this.vSummaryCard, specialDates);
        }

        // The listener is attached only on the full pass, since clickHandler never changes after
        // construction.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.vEmptyImage.setOnClickListener(this.clickHandler);
        }

        // Mask 0x1018 covers the empty and refreshing bits and the full pass; refreshing here has
        // already been reduced by notEmpty.
        if ((dirtyFlags & 0x1018L) != 0L) {
            ViewBindingsKt.setGone(this.vListContainer, refreshing);
        }

        // The label uses a plural chosen by billsCount, while vMonthDate shows the number itself.
        if ((dirtyFlags & 0x1100L) != 0L) {
            TextView billsLabel = this.vMonth;
            billsLabel.setText(billsLabel.getResources().getQuantityString(R.plurals.BINDING_BILLS, billsCount));
            TextBindingAdapter.setText(this.vMonthDate, billsCountString);
        }

        // Mask 0x1060 covers the total (0x20) and currency (0x40) bits, which setTotals always
        // sets together.
        if ((dirtyFlags & 0x1060L) != 0L) {
            ViewBindingsKt.setCurrencyAmountAlt(this.vMonthTotal, total, currency);
        }

        // Driven by the loading bit 0x800.
        if ((dirtyFlags & 0x1800L) != 0L) {
            ViewBindingsKt.setGone(this.vMonthTotalContainer, loading);
        }

        // Each include gets its selected flag, its own dirty bit 1, a change notice and a rebind
        // request, in that order, so its next pass reads the new flag.
        if (includesDirty) {
            NoBillsBinding noBills = (NoBillsBinding) this.vFlag;
            noBills.selected = refreshingWithoutCalendar;
            synchronized (noBills) {
                noBills.mDirtyFlags |= 1L;
            }
            noBills.b(50);
            noBills.m();

            BillsFragmentNoBillsMiniBinding noBillsMini = (BillsFragmentNoBillsMiniBinding) this.vGuideline;
            noBillsMini.selected = refreshingWithCalendar;
            synchronized (noBillsMini) {
                noBillsMini.mDirtyFlags |= 1L;
            }
            noBillsMini.b(50);
            noBillsMini.m();
        }

        // summaryMode must be non-null whenever bit 0x400 or the full pass is dirty. Ordinal 0
        // shows the month label, 1 shows the year label, and any other ordinal throws
        // NoWhenBranchMatchedException.
        if ((dirtyFlags & 0x1400L) != 0L) {
            TextView summaryView = this.summaryView;
            int ordinal = summaryMode.ordinal();
            String string;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                string = summaryView.getResources().getString(R.string.BINDING_BILLS_CURRENT_MODE_YEAR);
            } else {
                string = summaryView.getResources().getString(R.string.BINDING_BILLS_CURRENT_MODE_MONTH);
            }
            summaryView.setText(string);
        }

        // notEmpty is always computed when this block runs, because mask 0x1008 lies inside
        // 0x101c.
        if ((dirtyFlags & 0x1008L) != 0L) {
            ViewBindingsKt.setGone(this.detailsLayout, notEmpty);
        }

        // The included bindings run their own pending work after every write above, including the
        // selected flags just set.
        this.vFlag.d();
        this.vGuideline.d();
    }

    /**
     * Reports pending work if this binding or either include has any; the lock guards only this
     * binding's own flags.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.vFlag.f()) {
            return true;
        }

        if (this.vGuideline.f()) {
            return true;
        }

        return false;
    }

    /**
     * Full refresh: 0x1000 is part of every mask in c(), so the next pass rewrites every bound
     * view. Both includes are reset before the rebind request.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0x1000L;
        }

        this.vFlag.h();
        this.vGuideline.h();
        m();
    }

    /**
     * localFieldId 0 is the no-bills include and 1 is the mini include. Only a change with fieldId
     * 0 is handled: it marks bit 0x1 or 0x2, and only then does the method return true.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object obj) {
        switch (localFieldId) {
            case 0:
                return onNoBillsLayoutChange((ObservableFlagBinding) obj, fieldId);
            case 1:
                return onNoBillsMiniLayoutChange((GuidelineLayoutBinding) obj, fieldId);
        }
        return false;
    }

    private boolean onNoBillsLayoutChange(ObservableFlagBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoBillsMiniLayoutChange(GuidelineLayoutBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The lifecycle owner is passed on to both includes after this binding gets it.
     */
    @Override
    public final void o(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.o(lifecycleOwner);
        this.vFlag.o(lifecycleOwner);
        this.vGuideline.o(lifecycleOwner);
    }

    /**
     * Setters share one pattern: store the field, OR its bit under the lock, send a change notice
     * for the property id, then request a rebind. The bit decides which blocks of c() run.
     */
    @Override
    public final void setViewState(ViewState state) {
        this.viewState = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        b(18);
        m();
    }

    @Override
    public final void setLoading(boolean flag) {
        this.loading = flag;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        b(41);
        m();
    }

    @Override
    public final void setEmpty(boolean flag) {
        this.empty = flag;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        b(49);
        m();
    }

    @Override
    public final void setRefreshing(boolean flag) {
        this.refreshing = flag;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        b(68);
        m();
    }

    @Override
    public final void setCalendarVisible(boolean flag) {
        this.calendarVisible = flag;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        b(69);
        m();
    }

    @Override
    public final void setSummaryMode(SummaryModeSource mode) {
        this.summaryMode = mode;
        synchronized (this) {
            // Bit 0x400 drives the summary label block in c().
            this.mDirtyFlags |= 0x400L;
        }
        m();
    }

    /** Shows the pending total in [currency] and the pending count of the month or year. */
    public final void setTotals(double total, Currency currency, int billsCount) {
        this.total = total;
        this.currency = currency;
        this.billsCount = billsCount;
        synchronized (this) {
            // 0x160 sets the total (0x20), currency (0x40) and count (0x100) bits at once. 0x160 &
            // 0x1060 = 0x60 and 0x160 & 0x1100 = 0x100, so both the amount block and the count
            // block run.
            this.mDirtyFlags |= 0x160L;
        }
        m();
    }
}
