/*
 * Abstract holder that stores four views in final fields and exposes the value zero under two
 * names.
 */
package app.databinding;

public abstract class PreviewBinding extends androidx.databinding.p_2 {

    /**
     * Set in the static block, so unlike NONE it is not a compile-time constant. Callers read it
     * at run time and cannot use it as a switch case label.
     */
    public static final int DEFAULT_VALUE;
    /** The same zero under the name the home adapter reads. */
    public static final int NONE = 0;

    // views
    public final android.widget.ImageView imageFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final android.widget.ImageView imageSecond;
    public final android.widget.ImageView imageThird;

    static {
        DEFAULT_VALUE = 0;
    }

    public PreviewBinding(Object dataBindingComponent, android.view.View root
            , android.widget.ImageView imageFirst
            , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
            , android.widget.ImageView imageSecond
            , android.widget.ImageView imageThird
    ) {
        super(0, root, dataBindingComponent);
        this.imageFirst = imageFirst;
        this.layoutRoot = layoutRoot;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
    }

}
