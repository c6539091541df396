/*
 * Abstract holder that keeps five views of one layout as final fields, stored once by the
 * constructor and never reassigned.
 */
package app.databinding;

public abstract class IconCardsBinding extends androidx.databinding.p_2 {

    // views
    public final android.widget.LinearLayout layoutRoot;
    public final androidx.cardview.widget.CardView cardFirst;
    public final android.widget.ImageView imageFirst;
    public final androidx.cardview.widget.CardView cardSecond;
    public final android.widget.ImageView imageSecond;

    /**
     * Arguments are stored as given, with no null check. The two CardView parameters share a type,
     * as do the two ImageView parameters, so swapping either pair still compiles.
     */
    public IconCardsBinding(Object dataBindingComponent, android.view.View root
            , android.widget.LinearLayout layoutRoot
            , androidx.cardview.widget.CardView cardFirst
            , android.widget.ImageView imageFirst
            , androidx.cardview.widget.CardView cardSecond
            , android.widget.ImageView imageSecond
    ) {
        super(0, root, dataBindingComponent);
        this.layoutRoot = layoutRoot;
        this.cardFirst = cardFirst;
        this.imageFirst = imageFirst;
        this.cardSecond = cardSecond;
        this.imageSecond = imageSecond;
    }

}
