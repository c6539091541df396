/*
 * Holds thirteen views of an edit form: four image views, three cards, five text views and one
 * TextInputEditText, with no binding variables. The constructor stores each view under its own
 * field in parameter order and passes the root view and binding component on to p_2. Every field
 * is final, so the set of views is fixed once the binding is built.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so instances come only from a subclass that calls the constructor below with all
 * thirteen views.
 */
public abstract class EditFormBinding extends androidx.databinding.p_2 {
	@NonNull
	public final android.widget.ImageView iconPrimary;
	@NonNull
	public final android.widget.ImageView iconSecondary;
	@NonNull
	public final androidx.cardview.widget.CardView primaryCard;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final androidx.cardview.widget.CardView secondaryCard;
	@NonNull
	public final android.widget.TextView subtitleText;
	@NonNull
	public final android.widget.TextView valueText;
	/**
	 * The form's single text input; the binding keeps no variable for its text, so its value is
	 * read from the widget itself.
	 */
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText inputField;
	@NonNull
	public final android.widget.ImageView trailingIcon;
	@NonNull
	public final androidx.cardview.widget.CardView trailingCard;
	@NonNull
	public final android.widget.ImageView leadingIcon;
	@NonNull
	public final android.widget.TextView captionText;
	@NonNull
	public final android.widget.TextView footerText;

	// constructor
	public EditFormBinding(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull android.widget.ImageView iconPrimary,
		@NonNull android.widget.ImageView iconSecondary,
		@NonNull androidx.cardview.widget.CardView primaryCard,
		@NonNull android.widget.TextView titleText,
		@NonNull androidx.cardview.widget.CardView secondaryCard,
		@NonNull android.widget.TextView subtitleText,
		@NonNull android.widget.TextView valueText,
		@NonNull com.google.android.material.textfield.TextInputEditText inputField,
		@NonNull android.widget.ImageView trailingIcon,
		@NonNull androidx.cardview.widget.CardView trailingCard,
		@NonNull android.widget.ImageView leadingIcon,
		@NonNull android.widget.TextView captionText,
		@NonNull android.widget.TextView footerText) {
		// Each field is assigned once here, as final requires. Several parameters share a type, so
		// passing views in a different order still compiles but silently swaps the fields.
		super(0, rootView, _bindingComponent);
		this.iconPrimary = iconPrimary;
		this.iconSecondary = iconSecondary;
		this.primaryCard = primaryCard;
		this.titleText = titleText;
		this.secondaryCard = secondaryCard;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.inputField = inputField;
		this.trailingIcon = trailingIcon;
		this.trailingCard = trailingCard;
		this.leadingIcon = leadingIcon;
		this.captionText = captionText;
		this.footerText = footerText;
	}
}
