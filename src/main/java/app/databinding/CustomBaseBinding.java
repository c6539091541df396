package app.databinding;

import android.view.View;

/**
 * Base of the custom icon crop screen binding: back and confirm buttons, the zoomable preview,
 * the loading layout, the shape card with its value and the zoom slider.
 */
public abstract class CustomBaseBinding extends androidx.databinding.p_2 {
    public final android.widget.ImageView firstButton;
    public final android.widget.ImageView secondButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.ortiz.touchview.TouchImageView iconPreview;
    public final android.widget.LinearLayout loadingLayout;
    public final androidx.cardview.widget.CardView thirdButton;
    public final android.widget.TextView nameText;
    public final com.google.android.material.slider.Slider zoomSlider;
    /** The progress view (custom_sub_icons_custom_progress) shown while a custom icon is saved. */
    public View iconUploadProgress;
    /** The same progress view, under the name the confirm click shows it by. */
    public View progressBar;
    /** The shape value text (custom_sub_icons_custom_shape_value), as nameText. */
    public android.widget.TextView shapeLabel;
    /** The portrait card (custom_sub_icons_custom_portrait_card) whose foreground shows the crop shape. */
    public androidx.cardview.widget.CardView preview;
    /** The zoomable portrait, as iconPreview, under the name the icon save step crops from. */
    public com.ortiz.touchview.TouchImageView cropImageView;

    public CustomBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView firstButton
        , android.widget.ImageView secondButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.ortiz.touchview.TouchImageView iconPreview
        , android.widget.LinearLayout loadingLayout
        , androidx.cardview.widget.CardView thirdButton
        , android.widget.TextView nameText
        , com.google.android.material.slider.Slider zoomSlider
    ) {
        super(0, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.iconPreview = iconPreview;
        this.loadingLayout = loadingLayout;
        this.thirdButton = thirdButton;
        this.nameText = nameText;
        this.zoomSlider = zoomSlider;
    }
}
