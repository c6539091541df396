/*
 * Binds the region score screen. The constructor pulls its views out of the root by slot, passes
 * 31 of them to the base class, keeps nine in its own fields and registers itself on the root.
 * Base-class fields hold the currency, the region and the yearly and monthly totals, and
 * setTotalExpenses and setTotalIncome each store a value, OR a dirty bit and call requestRebind.
 * executeBindings takes and clears the bits under the lock and redraws only the views whose mask
 * they hit. The getters expose base-class views under the names this screen reads them by.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class RegionScoreBinding extends StatisticsBindingBase {

    /**
     * Maps 62 layout IDs to slots 8 to 69, and the constructor reads slots 0 to 7 as well although
     * they are not listed here.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.region_score_toolbar, 8);
        VIEW_IDS.put(R.id.region_score_scroll_view, 9);
        VIEW_IDS.put(R.id.region_score_upper_layout, 10);
        VIEW_IDS.put(R.id.region_score_score_layout, 11);
        VIEW_IDS.put(R.id.region_score_score_icon, 12);
        VIEW_IDS.put(R.id.region_score_score_text, 13);
        VIEW_IDS.put(R.id.region_score_chart, 14);
        VIEW_IDS.put(R.id.region_score_no_region_flag, 15);
        VIEW_IDS.put(R.id.region_score_avg_region, 16);
        VIEW_IDS.put(R.id.region_score_result_icon, 17);
        VIEW_IDS.put(R.id.region_score_result_message, 18);
        VIEW_IDS.put(R.id.region_score_distribution_icon, 19);
        VIEW_IDS.put(R.id.region_score_distribution_title, 20);
        VIEW_IDS.put(R.id.region_score_distribution_bar_chart, 21);
        VIEW_IDS.put(R.id.region_score_distribution_legend_layout, 22);
        VIEW_IDS.put(R.id.region_score_distribution_legend_left_layout, 23);
        VIEW_IDS.put(R.id.region_score_distribution_legend_left_icon, 24);
        VIEW_IDS.put(R.id.region_score_distribution_legend_left_title, 25);
        VIEW_IDS.put(R.id.region_score_distribution_legend_center_layout, 26);
        VIEW_IDS.put(R.id.region_score_distribution_legend_center_title, 27);
        VIEW_IDS.put(R.id.region_score_distribution_legend_center_icon, 28);
        VIEW_IDS.put(R.id.region_score_distribution_legend_right_layout, 29);
        VIEW_IDS.put(R.id.region_score_distribution_legend_right_title, 30);
        VIEW_IDS.put(R.id.region_score_distribution_legend_right_icon, 31);
        VIEW_IDS.put(R.id.region_score_bottom_layout, 32);
        VIEW_IDS.put(R.id.region_score_gradient_background_top, 33);
        VIEW_IDS.put(R.id.region_score_gradient_background_bottom, 34);
        VIEW_IDS.put(R.id.region_score_spending_title_card, 35);
        VIEW_IDS.put(R.id.region_score_spending_title_icon, 36);
        VIEW_IDS.put(R.id.region_score_spending_title_text, 37);
        VIEW_IDS.put(R.id.region_score_spending_bar_card, 38);
        VIEW_IDS.put(R.id.region_score_spending_bar_title, 39);
        VIEW_IDS.put(R.id.region_score_spending_bar_value, 40);
        VIEW_IDS.put(R.id.region_score_spending_bar, 41);
        VIEW_IDS.put(R.id.region_score_summary_card, 42);
        VIEW_IDS.put(R.id.region_score_summary_expenses, 43);
        VIEW_IDS.put(R.id.region_score_summary_expenses_icon, 44);
        VIEW_IDS.put(R.id.region_score_summary_expenses_name, 45);
        VIEW_IDS.put(R.id.region_score_summary_expenses_bottom_bar, 46);
        VIEW_IDS.put(R.id.region_score_summary_income, 47);
        VIEW_IDS.put(R.id.region_score_summary_income_icon, 48);
        VIEW_IDS.put(R.id.region_score_summary_income_name, 49);
        VIEW_IDS.put(R.id.region_score_summary_income_bottom_bar, 50);
        VIEW_IDS.put(R.id.region_score_summary_avg_spending, 51);
        VIEW_IDS.put(R.id.region_score_summary_avg_spending_icon, 52);
        VIEW_IDS.put(R.id.region_score_summary_avg_spending_name, 53);
        VIEW_IDS.put(R.id.region_score_summary_avg_spending_amount, 54);
        VIEW_IDS.put(R.id.region_score_info_card, 55);
        VIEW_IDS.put(R.id.region_score_info_icon, 56);
        VIEW_IDS.put(R.id.region_score_info_desc, 57);
        VIEW_IDS.put(R.id.region_score_navigate_card, 58);
        VIEW_IDS.put(R.id.region_score_navigate_icon, 59);
        VIEW_IDS.put(R.id.region_score_navigate_text, 60);
        VIEW_IDS.put(R.id.region_score_navigate_end_icon, 61);
        VIEW_IDS.put(R.id.region_score_pie_chart_container, 62);
        VIEW_IDS.put(R.id.region_score_pie_chart_title_text, 63);
        VIEW_IDS.put(R.id.region_score_toolbar_title, 64);
        VIEW_IDS.put(R.id.region_score_pie_chart_score_text, 65);
        VIEW_IDS.put(R.id.region_score_fragment_close, 66);
        VIEW_IDS.put(R.id.region_score_region_layout, 67);
        VIEW_IDS.put(R.id.region_score_pie_chart_details, 68);
        VIEW_IDS.put(R.id.region_score_pie_chart_score, 69);
    }
    /**
     * Starts at -1, so the first executeBindings runs every block, as a full invalidation does.
     */
    public long mDirtyFlags = -1;
    /** The spending bar's title, the one view here with no field in the base class. */
    public final TextView spendingBarLabel;
    /** The views the region-score screen reads that the base class has no field for. */
    public final View pieChartContainer;
    public final TextView pieChartTitleText;
    public final TextView toolbarTitle;
    public final TextView pieChartScoreText;
    public final ImageView fragmentClose;
    public final View regionLayout;
    public final View pieChartDetails;
    public final TextView pieChartScore;

    public RegionScoreBinding(View root) {
        // VIEW_IDS fills slots 8 to 69, and 70 is one past the last of them.
        this(root, androidx.databinding.p_2.j(root, 70, null, VIEW_IDS));
    }

    private RegionScoreBinding(View root, Object[] bindings) {
        // The base class takes 31 views in a fixed order, with slot 0 as the CoordinatorLayout
        // root, and a slot holding a view of another type throws ClassCastException here.
        super(null, root, (TextView) bindings[16], (PieChart) bindings[14],
                (CoordinatorLayout) bindings[0], (BarChart) bindings[21], (ImageView) bindings[28], (ConstraintLayout) bindings[26],
                (TextView) bindings[27], (ImageView) bindings[1], (TextView) bindings[57], (MaterialCardView) bindings[58],
                (ImageView) bindings[59], (TextView) bindings[60], (ImageView) bindings[15], (ImageView) bindings[17],
                (TextView) bindings[18], (ImageView) bindings[12], (MaterialCardView) bindings[11], (TextView) bindings[13],
                (LinearProgressIndicator) bindings[41], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[40],
                (TextView) bindings[54], (TextView) bindings[53], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[45], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[49],
                (MaterialToolbar) bindings[8]);
        // These nine views are stored only here, and executeBindings writes to none of them.
        spendingBarLabel = (TextView) bindings[39];
        pieChartContainer = (View) bindings[62];
        pieChartTitleText = (TextView) bindings[63];
        toolbarTitle = (TextView) bindings[64];
        pieChartScoreText = (TextView) bindings[65];
        fragmentClose = (ImageView) bindings[66];
        regionLayout = (View) bindings[67];
        pieChartDetails = (View) bindings[68];
        pieChartScore = (TextView) bindings[69];
        // The tags cleared are those of the root and of the seven views executeBindings writes to.
        coordinatorLayout.setTag(null);
        infoIcon.setTag(null);
        footerText.setTag(null);
        legendText.setTag(null);
        countText.setTag(null);
        cycleText.setTag(null);
        maxText.setTag(null);
        minText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which lies in every mask executeBindings tests, so a full invalidation
            // redraws all seven views.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals, so the whole pass uses one consistent set
        // even if a setter runs meanwhile, and that setter's bit then triggers the next pass.
        Currency summaryCurrency = summary;
        double yearlyAmount = yearlyTotal;
        CountryCode footerRegion = statistics;
        double monthlyAmount = monthlyTotal;
        // Bits 0x04 and 0x10 govern the region flag, and when either is set a null region sets
        // noRegion, while any non-null region leaves it false.
        long regionFlags = dirtyFlags & 0x14L;
        boolean noRegion = false;
        if (regionFlags != 0L) {
            if (footerRegion == null) {
                noRegion = true;
            }
            if (regionFlags != 0L) {
                dirtyFlags |= noRegion ? 64L : 32L;
            }
        }
        // Example: after setTotalIncome alone, dirtyFlags is 0x08, so monthlyFlags is 0x08 and
        // regionFlagsAfter is 0, and only countText is redrawn.
        long monthlyFlags = 0x19L & dirtyFlags;
        long regionFlagsAfter = 0x14L & dirtyFlags;
        if (regionFlagsAfter != 0L) {
            // show the placeholder flag when no region is set
            if (noRegion) {
                footerRegion = CountryCode.NOREGION;
            }
        } else {
            // With neither region bit set the flag is not redrawn, so the region value is dropped.
            footerRegion = null;
        }

        if (regionFlagsAfter != 0L) {
            ViewBindingsKt.setRegionFlag(infoIcon, footerRegion);
        }
        // Bits 0x01, 0x02 and 0x10 redraw the two yearly-amount views, and 0x02 from
        // setTotalExpenses hits this mask and no other.
        if ((0x13L & dirtyFlags) != 0L) {
            ViewBindingsKt.setPlainAmount(footerText, yearlyAmount, summaryCurrency);
            ViewBindingsKt.setPlainAmount(maxText, yearlyAmount, summaryCurrency);
        }
        if ((0x11L & dirtyFlags) != 0L) {
            // legendText always shows zero in the summary currency, and it is redrawn on bit 0x01
            // or 0x10.
            ViewBindingsKt.setPlainAmount(legendText, 0.0, summaryCurrency);
        }
        if (monthlyFlags != 0L) {
            ViewBindingsKt.setPlainAmount(countText, monthlyAmount, summaryCurrency);
        }
        // Among the writes in this class, only invalidateAll and the initial -1 set 0x10, so the
        // MONTHLY tags on cycleText and minText are written then and not when a total changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextView cycleView = this.cycleText;
            RecurrenceInterval monthlyTotalInterval = RecurrenceInterval.MONTHLY;
            ViewBindingsKt.setBillingPeriodTag(cycleView, monthlyTotalInterval);
            ViewBindingsKt.setBillingPeriodTag(minText, monthlyTotalInterval);
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** The total expenses, shown in the yearly total's views. */
    public final double getTotalExpenses() {
        return yearlyTotal;
    }

    /**
     * Stores into yearlyTotal, the value getTotalExpenses returns, then ORs 0x02 under the lock
     * before scheduling a rebind, so bits already pending are kept.
     */
    public final void setTotalExpenses(double value) {
        yearlyTotal = value;
        synchronized (this) {
            mDirtyFlags |= 0x02L;
        }
        requestRebind();
    }

    /** The total income, shown in the monthly total's view. */
    public final double getTotalIncome() {
        return monthlyTotal;
    }

    /**
     * Same pattern with monthlyTotal and bit 0x08, which only the 0x19 mask in executeBindings
     * contains.
     */
    public final void setTotalIncome(double value) {
        monthlyTotal = value;
        synchronized (this) {
            mDirtyFlags |= 0x08L;
        }
        requestRebind();
    }

    /** The score title next to the score icon. */
    public final TextView getPieChartTitle() {
        return budgetValue;
    }

    /** The views under the names the region-score screen reads them by. */
    public final MaterialToolbar getAppBar() {
        return toolbar;
    }

    /**
     * These getters return base-class fields unchanged, so which view each yields depends on the
     * slot the constructor passes into the matching base parameter.
     */
    public final MaterialCardView getScoreCard() {
        return budgetCard;
    }

    public final ImageView getPieChartScoreTextIcon() {
        return emptyIcon;
    }

    public final TextView getPieChartAverageText() {
        return titleView;
    }

    public final ImageView getPieChartIcon() {
        return chevronIcon;
    }

    public final TextView getPieChartScoreDescription() {
        return chartLabel;
    }

    public final TextView getSpendingBarValueText() {
        return legendValue;
    }

    public final LinearProgressIndicator getSpendingBarProgressBar() {
        return budgetProgress;
    }

    public final TextView getExpenseRateInfoText() {
        return valueView;
    }

    public final MaterialCardView getNavigate() {
        return summaryCard;
    }

    public final ImageView getNavigateIcon() {
        return summaryIcon;
    }

    /**
     * Like every getter here, it neither sets a dirty bit nor requests a rebind, so edits made
     * through the returned view are not tracked by the flags.
     */
    public final TextView getNavigateTextView() {
        return summaryTitle;
    }

}
