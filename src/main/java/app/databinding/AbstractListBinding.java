/*
 * Holds the nine views of a list row as public final fields, filled once by the constructor for
 * subclasses and callers to reach. These are an icon in a card, title, subtitle and detail texts,
 * and arrow, badge and close icons.
 */
package app.databinding;

public abstract class AbstractListBinding extends androidx.databinding.p_2 {

    /**
     * A public constant of zero; the constructor below passes its own literal 0 to the superclass
     * rather than reading this field.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public AbstractListBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView iconImage, androidx.cardview.widget.CardView iconCard, android.widget.ImageView arrowImage, android.widget.ImageView badgeImage, android.widget.LinearLayout contentLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView detailText, android.widget.ImageView closeIcon) {
        // Fields are assigned after the superclass is built, in parameter order, so swapping two
        // same-typed arguments wires the wrong view.
        super(0, _root, _bindingComponent);
        this.iconImage = iconImage;
        this.iconCard = iconCard;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.closeIcon = closeIcon;
    }

    public final android.widget.ImageView badgeImage;

    public final android.widget.ImageView iconImage;

    public final android.widget.ImageView arrowImage;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView detailText;

    public final androidx.cardview.widget.CardView iconCard;

    public final android.widget.ImageView closeIcon;

}
