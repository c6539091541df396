/*
 * Holds the views of a chart layout for subclasses: a LineChart from the
 * com.github.mikephil.charting library, a close icon, a ConstraintLayout, a LinearLayout row, and
 * several labels and icons. Each is kept in a final field that is set once in the constructor. The
 * class declares no data fields and no abstract methods, so all of its state is these eleven view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends androidx.databinding.p_2 {

    public final com.github.mikephil.charting.charts.LineChart chart;
    public final android.widget.ImageView close;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView firstLabel;
    public final android.widget.ImageView priceHistoryIcon;
    public final android.widget.TextView secondLabel;
    public final android.widget.ImageView priceHistoryRegion;
    public final android.widget.ImageView fourthIcon;
    public final android.widget.LinearLayout contentRow;
    public final android.widget.TextView fifthLabel;
    public final android.widget.TextView sixthLabel;

    /**
     * Eleven views are passed by position. Several neighbouring parameters share a type, for
     * example close and priceHistoryIcon, so a swap in a subclass compiles and silently mislabels
     * them; keep this order.
     */
    public ChartBinding(Object dataBindingComponent, View root,
            com.github.mikephil.charting.charts.LineChart chart,
            android.widget.ImageView close,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.TextView firstLabel,
            android.widget.ImageView priceHistoryIcon,
            android.widget.TextView secondLabel,
            android.widget.ImageView priceHistoryRegion,
            android.widget.ImageView fourthIcon,
            android.widget.LinearLayout contentRow,
            android.widget.TextView fifthLabel,
            android.widget.TextView sixthLabel) {
        // The order differs from this constructor's own parameters: super receives 0, then the
        // root, then the component, while this constructor takes the component first.
        super(0, root, dataBindingComponent);
        // Each parameter is stored under its own name, in the same order as the field
        // declarations.
        this.chart = chart;
        this.close = close;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.priceHistoryIcon = priceHistoryIcon;
        this.secondLabel = secondLabel;
        this.priceHistoryRegion = priceHistoryRegion;
        this.fourthIcon = fourthIcon;
        this.contentRow = contentRow;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

}
