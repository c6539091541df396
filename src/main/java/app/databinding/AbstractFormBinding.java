/*
 * Abstract base binding for a form row that keeps final references to a card, a title and a value
 * text, a search field with its input layout, and eight image views. Two fields stay mutable,
 * label and viewModel; the constructor never sets them, so they start null. dimmedView is the
 * title view again under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.Label;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.EditMode;

public abstract class AbstractFormBinding extends androidx.databinding.p_2 {

    public static final int INITIAL_STATE;

    public final ImageView firstIconView;

    public final ImageView fifthIconView;

    public final ImageView fourthIconView;

    public final ImageView iconView;

    public final ImageView secondIconView;

    public Label label;

    public final ImageView seventhIconView;

    public final ImageView sixthIconView;

    public final TextInputEditText searchEdit;

    public final TextInputLayout searchLayout;

    public EditMode viewModel;

    public final CardView cardView;

    public final ImageView thirdIconView;

    public final TextView titleView;

    public final TextView valueView;

    /** The title, under the name the row click handler dims it by. */
    public final TextView dimmedView;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Parameter order differs from field order: icon, title, card, search edit, search layout, the
     * first to seventh icons, then value; subclasses must pass views in exactly this sequence.
     */
    public AbstractFormBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView, CardView cardView, TextInputEditText searchEdit, TextInputLayout searchLayout, ImageView firstIconView, ImageView secondIconView, ImageView thirdIconView, ImageView fourthIconView, ImageView fifthIconView, ImageView sixthIconView, ImageView seventhIconView, TextView valueView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.fifthIconView = fifthIconView;
        this.sixthIconView = sixthIconView;
        this.seventhIconView = seventhIconView;
        this.valueView = valueView;
        // Shares the title's TextView rather than holding a separate view, so anything done
        // through this name affects the title itself.
        this.dimmedView = titleView;
    }
}
