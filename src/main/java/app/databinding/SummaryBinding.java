/*
 * Abstract holder that stores a summary layout's root and four labels in final fields, with
 * labelOne as a second name for the first label.
 */
package app.databinding;

public abstract class SummaryBinding extends androidx.databinding.p_2 {

    /**
     * Assigned in the static block, so it is read at run time and is not a compile-time constant
     * usable as a switch label.
     */
    public static final int DEFAULT_VALUE;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final android.widget.TextView labelFirst;
    /** The first label under the name the list adapter reads. */
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelSecond;
    public final android.widget.TextView labelThird;
    public final android.widget.TextView labelFourth;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * labelFirst to labelFourth are four TextView parameters in a row, so their order is checked
     * only by position.
     */
    public SummaryBinding(Object dataBindingComponent, android.view.View root
            , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
            , android.widget.TextView labelFirst
            , android.widget.TextView labelSecond
            , android.widget.TextView labelThird
            , android.widget.TextView labelFourth
    ) {
        super(0, root, dataBindingComponent);
        this.layoutRoot = layoutRoot;
        this.labelFirst = labelFirst;
        this.labelOne = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

}
