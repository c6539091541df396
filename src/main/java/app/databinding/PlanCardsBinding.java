/*
 * Abstract holder for a layout of six cards and two images plus three variables. The constructor
 * stores the eight views once in final fields and leaves the variables unset.
 */
package app.databinding;

public abstract class PlanCardsBinding extends androidx.databinding.p_2 {

    // views
    public final androidx.cardview.widget.CardView cardFirst;
    public final androidx.cardview.widget.CardView cardSecond;
    public final androidx.cardview.widget.CardView cardThird;
    public final android.widget.ImageView imageFirst;
    public final androidx.cardview.widget.CardView cardFourth;
    public final android.widget.ImageView imageSecond;
    public final androidx.cardview.widget.CardView cardFifth;
    public final androidx.cardview.widget.CardView cardSixth;

    // variables
    public com.google.android.material.bottomsheet.BottomSheetDialog iconStyle;
    /**
     * iconStyle, priceViewModel and subscriptionItem are mutable and untouched by the constructor,
     * so each is null until assigned elsewhere.
     */
    public app.bills.BillsFragmentHelper priceViewModel;
    public com.garsanor.subx.vo.BillWithSubscription subscriptionItem;

    /**
     * imageFirst and imageSecond split the six CardView parameters into runs of three, one and
     * two. Swapping two cards, within or across runs, still compiles.
     */
    public PlanCardsBinding(Object dataBindingComponent, android.view.View root
            , androidx.cardview.widget.CardView cardFirst
            , androidx.cardview.widget.CardView cardSecond
            , androidx.cardview.widget.CardView cardThird
            , android.widget.ImageView imageFirst
            , androidx.cardview.widget.CardView cardFourth
            , android.widget.ImageView imageSecond
            , androidx.cardview.widget.CardView cardFifth
            , androidx.cardview.widget.CardView cardSixth
    ) {
        super(0, root, dataBindingComponent);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.imageFirst = imageFirst;
        this.cardFourth = cardFourth;
        this.imageSecond = imageSecond;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
    }

}
