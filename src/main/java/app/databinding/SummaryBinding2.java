/*
 * An abstract holder for a summary layout: a root ConstraintLayout and four labels, kept in final
 * fields.
 */
package app.databinding;

import android.view.View;

public abstract class SummaryBinding2 extends androidx.databinding.p_2 {
    public static final int DEFAULT_VALUE;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelFour;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView labelOne;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The arguments run root, then labels one to four. The fields are declared in a different
     * order, which does not affect which view each one holds.
     */
    public SummaryBinding2(Object _bindingComponent, View _root
            , androidx.constraintlayout.widget.ConstraintLayout root
            , android.widget.TextView labelOne
            , android.widget.TextView labelTwo
            , android.widget.TextView labelThree
            , android.widget.TextView labelFour
    ) {
        super(0, _root, _bindingComponent);
        this.labelTwo = labelTwo;
        this.labelFour = labelFour;
        this.root = root;
        this.labelThree = labelThree;
        this.labelOne = labelOne;
    }
}
