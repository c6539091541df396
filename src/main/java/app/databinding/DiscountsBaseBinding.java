/*
 * Holds the views of the discounts filter sheet, each passed in by a subclass. The constructor
 * stores every view in its field. It then points a second set of fields at the same rows, checks
 * and toggles, so each of those views can be reached under either name. No value is bound here.
 */
package app.databinding;

import android.view.View;

/**
 * Base of the discounts filter sheet binding: the title, the close row, the two order rows with
 * their check marks and the two filter rows with their toggles.
 */
public abstract class DiscountsBaseBinding extends androidx.databinding.p_2 {
    public final android.widget.ImageView orderByDateCheck;
    public final android.widget.ImageView secondFilterToggle;
    public final android.widget.ImageView firstFilterToggle;
    public final android.widget.ImageView orderByNameCheck;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final androidx.cardview.widget.CardView orderByDateRow;
    public final androidx.cardview.widget.CardView secondFilterRow;
    /**
     * closeButton has no second name among the fields below.
     */
    public final androidx.cardview.widget.CardView closeButton;
    public final androidx.cardview.widget.CardView firstFilterRow;
    public final androidx.cardview.widget.CardView orderByNameRow;
    /** The same rows, checks and toggles under the names the sheet's click listener reads. */
    public final androidx.cardview.widget.CardView nameRow;
    public final androidx.cardview.widget.CardView dateRow;
    public final androidx.cardview.widget.CardView notificationsRow;
    public final androidx.cardview.widget.CardView autoRenewRow;
    public final android.widget.ImageView nameCheck;
    public final android.widget.ImageView dateCheck;
    public final android.widget.ImageView notificationsToggle;
    public final android.widget.ImageView autoRenewToggle;
    /** A view the filter layout does not have (passed null). */
    public final View extraView;

    /**
     * The first four parameters are all ImageView and five are CardView. Swapping two arguments of
     * one type still compiles but wires the wrong view, so the order must match the subclass's
     * call.
     */
    public DiscountsBaseBinding(View _root
        , android.widget.ImageView orderByDateCheck
        , android.widget.ImageView secondFilterToggle
        , android.widget.ImageView firstFilterToggle
        , android.widget.ImageView orderByNameCheck
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView titleText
        , androidx.cardview.widget.CardView orderByDateRow
        , androidx.cardview.widget.CardView secondFilterRow
        , androidx.cardview.widget.CardView closeButton
        , androidx.cardview.widget.CardView firstFilterRow
        , androidx.cardview.widget.CardView orderByNameRow
        , View extraView
    ) {
        super(0, _root, null);
        this.orderByDateCheck = orderByDateCheck;
        this.secondFilterToggle = secondFilterToggle;
        this.firstFilterToggle = firstFilterToggle;
        this.orderByNameCheck = orderByNameCheck;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.orderByDateRow = orderByDateRow;
        this.secondFilterRow = secondFilterRow;
        this.closeButton = closeButton;
        this.firstFilterRow = firstFilterRow;
        this.orderByNameRow = orderByNameRow;
        this.extraView = extraView;
        // The pairing is by position: the first filter row and toggle take the notifications names
        // and the second ones take the auto-renew names. Changing which view a caller passes in
        // one position moves both names with it.
        this.nameRow = orderByNameRow;
        this.dateRow = orderByDateRow;
        this.notificationsRow = firstFilterRow;
        this.autoRenewRow = secondFilterRow;
        this.nameCheck = orderByNameCheck;
        this.dateCheck = orderByDateCheck;
        this.notificationsToggle = firstFilterToggle;
        this.autoRenewToggle = secondFilterToggle;
    }
}
