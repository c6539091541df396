/*
 * Gathers forty views of a detailed item form into public final fields that any subclass or caller
 * can reach directly. They cover title, price, date, status, score and region blocks, a slider and
 * an editable price field. The constructor is the only place they are set: it forwards the root
 * view and binding component to the superclass first, then copies each argument into the field of
 * the same name. No logic, listeners or state beyond these references lives here.
 */
package app.databinding;

public abstract class AbstractFormBinding2 extends androidx.databinding.p_2 {

    /**
     * Arguments are positional and many neighbours share a type, such as the long runs of TextView
     * and ImageView parameters. A caller that swaps two of them still compiles but wires the wrong
     * view to a field. The order here, not the field order below, is the contract.
     */
    public AbstractFormBinding2(Object _bindingComponent, android.view.View _root
        , android.widget.TextView titleText, android.widget.ImageView iconImage, android.widget.TextView subtitleText, androidx.cardview.widget.CardView iconCard, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView arrowImage, android.widget.TextView priceText, android.widget.TextView dateText, android.widget.TextView planText, android.widget.LinearLayout expandLayout, android.widget.TextView cycleText, androidx.constraintlayout.widget.ConstraintLayout newLayout, android.widget.TextView newLabel, android.widget.LinearLayout previousLayout, androidx.cardview.widget.CardView scoreCard, androidx.constraintlayout.widget.ConstraintLayout scoreLayout, android.widget.ImageView scoreIcon, android.widget.TextView scoreText, android.widget.TextView scoreMore, com.google.android.material.slider.Slider valueSlider, androidx.cardview.widget.CardView regionCard, androidx.constraintlayout.widget.ConstraintLayout regionLayout, android.widget.TextView regionText, android.widget.TextView amountText, com.google.android.material.textfield.TextInputEditText priceEdit, android.widget.ImageView statusIcon, android.widget.TextView statusLabel, android.widget.TextView statusValue, com.google.android.material.textfield.TextInputLayout priceLayout, android.widget.ImageView closeIcon, androidx.cardview.widget.CardView statusCard, androidx.constraintlayout.widget.ConstraintLayout dateLayout, android.widget.ImageView dateIcon, android.widget.TextView dateLabel, android.widget.TextView dateValue, android.widget.TextView descText, androidx.cardview.widget.CardView priceCard, android.widget.ImageView priceIcon, android.widget.TextView priceLabel, android.widget.ImageView appIcon) {
        // The superclass is built before any field is assigned, so anything the super constructor
        // calls sees these fields still null.
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.iconCard = iconCard;
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.priceText = priceText;
        this.dateText = dateText;
        this.planText = planText;
        this.expandLayout = expandLayout;
        this.cycleText = cycleText;
        this.newLayout = newLayout;
        this.newLabel = newLabel;
        this.previousLayout = previousLayout;
        this.scoreCard = scoreCard;
        this.scoreLayout = scoreLayout;
        this.scoreIcon = scoreIcon;
        this.scoreText = scoreText;
        this.scoreMore = scoreMore;
        this.valueSlider = valueSlider;
        this.regionCard = regionCard;
        this.regionLayout = regionLayout;
        this.regionText = regionText;
        this.amountText = amountText;
        this.priceEdit = priceEdit;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.priceLayout = priceLayout;
        this.closeIcon = closeIcon;
        this.statusCard = statusCard;
        this.dateLayout = dateLayout;
        this.dateIcon = dateIcon;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.descText = descText;
        this.priceCard = priceCard;
        this.priceIcon = priceIcon;
        this.priceLabel = priceLabel;
        this.appIcon = appIcon;
    }

    /**
     * This is the only Material Slider in the form; nothing in this class sets its range or step.
     */
    public final com.google.android.material.slider.Slider valueSlider;

    /**
     * Field declaration order differs from the constructor's parameter order. Every field is
     * assigned only in the constructor, so reordering these declarations changes nothing.
     */
    public final android.widget.ImageView arrowImage;

    public final android.widget.LinearLayout expandLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView statusLabel;

    public final android.widget.TextView descText;

    public final android.widget.ImageView closeIcon;

    public final android.widget.TextView priceText;

    public final androidx.cardview.widget.CardView priceCard;

    public final android.widget.TextView priceLabel;

    public final android.widget.ImageView priceIcon;

    public final com.google.android.material.textfield.TextInputLayout priceLayout;

    public final android.widget.ImageView appIcon;

    public final android.widget.TextView cycleText;

    public final android.widget.ImageView scoreIcon;

    public final android.widget.TextView regionText;

    public final android.widget.TextView amountText;

    public final android.widget.TextView newLabel;

    public final android.widget.TextView scoreText;

    public final android.widget.TextView statusValue;

    /**
     * Five cards, iconCard, priceCard, regionCard, scoreCard and statusCard, are androidx CardView
     * fields, so styling calls on them use that class's API.
     */
    public final androidx.cardview.widget.CardView regionCard;

    public final androidx.constraintlayout.widget.ConstraintLayout dateLayout;

    public final android.widget.LinearLayout previousLayout;

    public final android.widget.TextView dateText;

    public final androidx.cardview.widget.CardView iconCard;

    public final com.google.android.material.textfield.TextInputEditText priceEdit;

    public final androidx.constraintlayout.widget.ConstraintLayout regionLayout;

    public final android.widget.TextView dateValue;

    public final android.widget.TextView dateLabel;

    public final android.widget.TextView planText;

    public final androidx.cardview.widget.CardView statusCard;

    public final androidx.cardview.widget.CardView scoreCard;

    public final android.widget.ImageView iconImage;

    public final android.widget.ImageView dateIcon;

    /**
     * rootLayout is one of five ConstraintLayout fields, alongside dateLayout, scoreLayout,
     * newLayout and regionLayout, while expandLayout and previousLayout are LinearLayouts. Layout
     * parameters given to children from code must match the parent field's type.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout scoreLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout newLayout;

    public final android.widget.ImageView statusIcon;

    public final android.widget.TextView scoreMore;
}
