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
