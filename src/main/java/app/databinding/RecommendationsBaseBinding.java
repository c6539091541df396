package app.databinding;

import android.view.View;

/**
 * Base of the recommendations dialog binding: the close icon (primary), the dialog's content
 * layout and the learn-more button (secondary).
 */
public abstract class RecommendationsBaseBinding extends androidx.databinding.p_2 {
    public final android.widget.ImageView primaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout dialogContent;
    public final android.widget.Button secondaryButton;

    public RecommendationsBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView primaryButton
        , androidx.constraintlayout.widget.ConstraintLayout dialogContent
        , android.widget.Button secondaryButton
    ) {
        super(0, _root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.dialogContent = dialogContent;
        this.secondaryButton = secondaryButton;
    }
}
