package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The new-service main form's binding type, as its screen names it (new_service_main); the
 * generated NewServiceBinding is the one instance of it.
 */
public abstract class NewServiceMainBinding extends NewServiceBaseBinding {

    /** The service name's input and the plan's value, under the names the screen's clicks read. */
    public final TextInputEditText nameInput;
    public final TextView newServicePlanValue;
    /** The service name's input, as the keyboard listener names it. */
    public final TextInputEditText titleInput;

    public NewServiceMainBinding(Object bindingComponent, View root, ImageView closeButton,
            ConstraintLayout rootLayout, MaterialCardView serviceCard, ImageView imageView,
            ImageView planIcon, TextView titleText, TextView descText, TextView serviceLabel,
            MaterialCardView regionCard, ImageView planIconView, TextView planLabel, TextView planValue,
            TextView serviceValue, Button sendButton, MaterialCardView planCard, ImageView regionIconView,
            TextView regionLabel, TextView regionValue, TextInputLayout serviceInputLayout,
            TextInputEditText serviceEdit) {
        super(bindingComponent, root, closeButton, rootLayout, serviceCard, imageView, planIcon,
                titleText, descText, serviceLabel, regionCard, planIconView, planLabel, planValue,
                serviceValue, sendButton, planCard, regionIconView, regionLabel, regionValue,
                serviceInputLayout, serviceEdit);
        this.nameInput = this.serviceEdit;
        this.newServicePlanValue = this.planValue;
        this.titleInput = this.serviceEdit;
    }
}
