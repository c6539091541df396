package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for layouts binding objects
 */
public abstract class SummaryBaseBinding extends androidx.databinding.p_2 {
    /**
     * Constant zero; nothing in this class reads it.
     */
    public static final int noFlags = 0;
    /** The same zero under the name the home adapter reads. */
    public static final int NONE = 0;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView amountView;
    public final TextView statusView;
    public final TextView dateView;
    /** The amount view (slot 4) under the name the home adapter reads: the same view as nameView. */
    public final TextView pieChartCellAmount;
    /** The cycle view (slot 5) under the name the home adapter reads: the same view as dateView. */
    public final TextView pieChartCellCycle;

    /**
     * nameView and dateView come before the layout, while amountView and statusView come after.
     * All four are TextViews, so passing them in the wrong order still compiles.
     */
    public SummaryBaseBinding(Object bindingComponent, View root, TextView nameView, TextView dateView, ImageView iconView, ConstraintLayout rootLayout, TextView amountView, TextView statusView) {
        super(0, root, bindingComponent);
        this.nameView = nameView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.amountView = amountView;
        this.statusView = statusView;
        this.pieChartCellAmount = nameView;
        this.pieChartCellCycle = dateView;
    }
}
