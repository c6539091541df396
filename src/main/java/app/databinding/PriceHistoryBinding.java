/*
 * Binds a price-history layout: the constructor resolves the close button, service, region, plan,
 * score and chart views, hands them to the chart superclass, then republishes some superclass
 * fields under the names the dialog reads. No values are bound through variables here; c() only
 * clears the flags, so content goes into the views through these fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Price history layout of a service plan with a chart and a score.
 */
public final class PriceHistoryBinding extends ChartBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every listed view takes slots 1 to 11, so slot 0, cast to ConstraintLayout, is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_history_close, 1);
        sViewsWithIds.put(R.id.price_history_title, 2);
        sViewsWithIds.put(R.id.price_history_icon, 3);
        sViewsWithIds.put(R.id.price_history_service, 4);
        sViewsWithIds.put(R.id.price_history_region, 5);
        sViewsWithIds.put(R.id.price_history_plan, 6);
        sViewsWithIds.put(R.id.price_history_score_layout, 7);
        sViewsWithIds.put(R.id.price_history_score_icon, 8);
        sViewsWithIds.put(R.id.price_history_score_text, 9);
        sViewsWithIds.put(R.id.price_history_chart, 10);
        sViewsWithIds.put(R.id.price_history_desc, 11);
    }

    public long dirtyFlags = -1L;

    /** The views under the names the price history dialog reads (the same views as the fields above). */
    public final TextView subName;
    public final TextView planName;
    public final ConstraintLayout scrollView2;
    public final LineChart priceChart;
    public final TextView descriptionText;
    public final TextView scoreText;
    public final ImageView scoreIcon;
    public final LinearLayout scoreContainer;

    public PriceHistoryBinding(@NonNull View root) {
        this(root, androidx.databinding.p_2.j(root, 12, null, sViewsWithIds));
    }

    private PriceHistoryBinding(View root, Object[] bindings) {
        // Slot 5, the region view, is cast to ImageView; if the layout changes a view's type, the
        // matching cast throws ClassCastException.
        super(null, root, (LineChart) bindings[10], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (TextView) bindings[11], (ImageView) bindings[3],
                (TextView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[8],
                (LinearLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[4]);
        final TextView titleText = (TextView) bindings[2];
        // The aliases copy references once, after the superclass constructor has set its fields,
        // so each points to the same view for the life of the binding.
        subName = sixthLabel;
        planName = secondLabel;
        scrollView2 = contentLayout;
        priceChart = chart;
        descriptionText = firstLabel;
        scoreText = fifthLabel;
        scoreIcon = fourthIcon;
        scoreContainer = contentRow;
        contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // 0x1 is the only bit used; it keeps f() true until the next c().
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
