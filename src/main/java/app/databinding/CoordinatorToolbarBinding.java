/*
 * Holds the views of a coordinator-based screen for a subclass to create and fill: a navigation
 * header, a column of row icons, dividers and layouts, a card and a toolbar. The constructor takes
 * each view in field order, hands root and the binding component to the base class, and stores the
 * rest in final fields, so the set of views is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so a concrete subclass must find the views and call the constructor; this class only
 * keeps the references.
 */
public abstract class CoordinatorToolbarBinding extends androidx.databinding.p_2 {

    public final CoordinatorLayout coordinatorLayout;
    public final View topSpacer;
    public final ImageView navIcon;
    public final TextView navTitle;
    public final View navDivider;
    public final LinearLayout navLayout;
    public final View rowDivider;
    public final ImageView rowIconFirst;
    public final ImageView rowIconSecond;
    public final View rowDividerSecond;
    public final LinearLayout rowLayoutSecond;
    public final View rowDividerThird;
    public final ImageView rowIconThird;
    public final MaterialCardView rowCard;
    public final ImageView rowIconFourth;
    public final View rowDividerFourth;
    public final LinearLayout rowLayoutFourth;
    public final View rowDividerFifth;
    public final ImageView rowIconFifth;
    public final View rowDividerSixth;
    public final LinearLayout rowLayoutSixth;
    public final MaterialToolbar toolbar;

    /**
     * Parameters after root map one to one onto the fields in declaration order. Many share a type
     * (View, ImageView, LinearLayout), so a caller that swaps two of them still compiles but wires
     * the wrong view to the field.
     */
    public CoordinatorToolbarBinding(Object bindingComponent, View root, CoordinatorLayout coordinatorLayout,
            View topSpacer, ImageView navIcon, TextView navTitle, View navDivider, LinearLayout navLayout,
            View rowDivider, ImageView rowIconFirst, ImageView rowIconSecond, View rowDividerSecond,
            LinearLayout rowLayoutSecond, View rowDividerThird, ImageView rowIconThird, MaterialCardView rowCard,
            ImageView rowIconFourth, View rowDividerFourth, LinearLayout rowLayoutFourth, View rowDividerFifth,
            ImageView rowIconFifth, View rowDividerSixth, LinearLayout rowLayoutSixth, MaterialToolbar toolbar) {
        // The base class gets root and the binding component before any field is set. No argument
        // below is checked for null, so a null view is stored and fails only when a caller uses
        // that field.
        super(0, root, bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.topSpacer = topSpacer;
        this.navIcon = navIcon;
        this.navTitle = navTitle;
        this.navDivider = navDivider;
        this.navLayout = navLayout;
        this.rowDivider = rowDivider;
        this.rowIconFirst = rowIconFirst;
        this.rowIconSecond = rowIconSecond;
        this.rowDividerSecond = rowDividerSecond;
        this.rowLayoutSecond = rowLayoutSecond;
        this.rowDividerThird = rowDividerThird;
        this.rowIconThird = rowIconThird;
        this.rowCard = rowCard;
        this.rowIconFourth = rowIconFourth;
        this.rowDividerFourth = rowDividerFourth;
        this.rowLayoutFourth = rowLayoutFourth;
        this.rowDividerFifth = rowDividerFifth;
        this.rowIconFifth = rowIconFifth;
        this.rowDividerSixth = rowDividerSixth;
        this.rowLayoutSixth = rowLayoutSixth;
        this.toolbar = toolbar;
    }
}
