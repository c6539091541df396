/*
 * Abstract base that stores the views of a new service form: a close button, three
 * MaterialCardView sections with icons, labels and values, a text input with its layout, and a
 * send button. The constructor forwards the root view and binding component to the superclass and
 * assigns each argument to a final field. Several arguments are stored in fields named differently
 * from their parameters, and three are stored a second time under another name. Subclasses must
 * therefore pass views in the positions the fields expect.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NewServiceBaseBinding extends androidx.databinding.p_2
{

    // ===========================================================
    // Fields
    // ===========================================================

    public final ImageView closeButton;

    public final ConstraintLayout rootLayout;

    public final MaterialCardView serviceCard;

    public final ImageView infoIcon;

    public final ImageView planIcon;

    public final TextView titleText;

    public final TextView descText;

    public final TextView serviceLabel;

    public final MaterialCardView regionCard;

    public final ImageView regionIconView;

    public final TextView regionLabel;

    public final TextView regionValue;

    public final TextView planLabel;

    public final Button sendButton;

    public final MaterialCardView planCard;

    public final ImageView planIconView;

    public final TextView planValue;

    public final TextView serviceValue;

    public final TextInputLayout serviceInputLayout;

    public final TextInputEditText serviceEdit;

    /**
     * The region's value text and icon (new_service_region_value, new_service_region_icon) and the
     * service name's icon (new_service_service_icon), under the names the region binder and the
     * name watcher read.
     */
    public final TextView regionText;

    public final ImageView regionIcon;

    public final ImageView serviceNameIcon;

    // ===========================================================
    // Constructors
    // ===========================================================

    public NewServiceBaseBinding(final Object _bindingComponent,
                                 final View root,
                                 final ImageView closeButton,
                                 final ConstraintLayout rootLayout,
                                 final MaterialCardView serviceCard,
                                 final ImageView imageView,
                                 final ImageView planIcon,
                                 final TextView titleText,
                                 final TextView descText,
                                 final TextView serviceLabel,
                                 final MaterialCardView regionCard,
                                 final ImageView planIconView,
                                 final TextView planLabel,
                                 final TextView planValue,
                                 final TextView serviceValue,
                                 final Button sendButton,
                                 final MaterialCardView planCard,
                                 final ImageView regionIconView,
                                 final TextView regionLabel,
                                 final TextView regionValue,
                                 final TextInputLayout serviceInputLayout,
                                 final TextInputEditText serviceEdit)
    {
        super(0, root, _bindingComponent);

        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.serviceCard = serviceCard;
        // infoIcon receives the parameter named imageView.
        this.infoIcon = imageView;
        this.planIcon = planIcon;
        this.titleText = titleText;
        this.descText = descText;
        this.serviceLabel = serviceLabel;
        this.regionCard = regionCard;
        // From here the names cross: regionIconView, regionLabel and regionValue take
        // planIconView, planLabel and planValue, while planLabel takes serviceValue.
        this.regionIconView = planIconView;
        this.regionLabel = planLabel;
        this.regionValue = planValue;
        this.planLabel = serviceValue;
        this.sendButton = sendButton;
        this.planCard = planCard;
        // In the same way, planIconView, planValue and serviceValue take regionIconView,
        // regionLabel and regionValue.
        this.planIconView = regionIconView;
        this.planValue = regionLabel;
        this.serviceValue = regionValue;
        this.serviceInputLayout = serviceInputLayout;
        this.serviceEdit = serviceEdit;
        // These three repeat arguments already stored above: regionText holds the same view as
        // planLabel, regionIcon the same as regionIconView, and serviceNameIcon the same as
        // planIconView.
        this.regionText = serviceValue;
        this.regionIcon = planIconView;
        this.serviceNameIcon = regionIconView;
    }
}
