/*
 * Holds the views of one item row, plus three model references that callers assign directly: item
 * settings, a shared item and a payment method. The constructor takes fifteen views from its
 * caller and stores each one in its own final field. It then stores the same objects again under a
 * second set of names, so one view can be reached through several fields. Nothing here creates,
 * inflates or looks up a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.PaymentMethod;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui2.AddMode2;
import app.ui2.ItemSettings;

public abstract class AddItemBinding extends androidx.databinding.p_2 {



    /**
     * The constructor leaves this field null, as it does sharedItem and model. Code that reads any
     * of the three must handle null until a caller assigns it.
     */
    public ItemSettings itemSettings;

    public final ImageView icon;

    public final TextView title;

    public final CardView card;

    public AddMode2 sharedItem;

    public PaymentMethod model;

    public final ImageView image;

    public static final int DEFAULT_VALUE = 0;

    public final TextInputEditText input;

    public final TextInputLayout inputLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ImageView editIcon;

    public final ImageView deleteIcon;

    public final ImageView checkIcon;

    public final ImageView closeIcon;

    public final ImageView refreshIcon;

    public final ImageView helpIcon;

    public final TextView subtitle;

    /**
     * The same views under the names the payment method list (PaymentMethodAdapter, its presenter
     * and the row click handler) reads; the row's check mark is image.
     */
    public final CardView cellLayout;
    public final TextView cellContent;
    public final TextView addLayout;
    public final TextView dimmedView;
    public final ImageView methodIcon;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText nameEditText;
    public final ImageView cancelAddButton;
    public final ImageView confirmAddButton;
    public final ImageView confirmEditButton;
    public final ImageView cancelEditButton;
    public final ImageView editButton;
    public final ImageView deleteButton;

    /**
     * Ten parameters are ImageView and two are TextView. Passing two of the same type in swapped
     * order still compiles, but it puts a view under the wrong field and under every alias built
     * from that field.
     */
    public AddItemBinding(Object component, View root
            ,ImageView icon
            ,TextView title
            ,CardView card
            ,ImageView image
            ,TextInputEditText input
            ,TextInputLayout inputLayout
            ,ImageView leftIcon
            ,ImageView rightIcon
            ,ImageView editIcon
            ,ImageView deleteIcon
            ,ImageView checkIcon
            ,ImageView closeIcon
            ,ImageView refreshIcon
            ,ImageView helpIcon
            ,TextView subtitle) {
        super(0, root, component);
        this.icon = icon;
        this.title = title;
        this.card = card;
        this.image = image;
        this.input = input;
        this.inputLayout = inputLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.checkIcon = checkIcon;
        this.closeIcon = closeIcon;
        this.refreshIcon = refreshIcon;
        this.helpIcon = helpIcon;
        this.subtitle = subtitle;
        // The aliases are the same objects that were passed in, not copies. The title view alone
        // backs cellContent, addLayout and dimmedView, so text or visibility set through any of
        // those names lands on that one TextView.
        this.cellLayout = card;
        this.cellContent = title;
        this.addLayout = title;
        this.dimmedView = title;
        this.methodIcon = leftIcon;
        this.nameInputLayout = inputLayout;
        this.nameEditText = input;
        // The action-button aliases are fixed here: cancelAddButton is checkIcon, confirmAddButton
        // is closeIcon, confirmEditButton is refreshIcon, cancelEditButton is helpIcon and
        // deleteButton is rightIcon. deleteIcon gets no second name, so code that goes through
        // deleteButton never touches it.
        this.cancelAddButton = checkIcon;
        this.confirmAddButton = closeIcon;
        this.confirmEditButton = refreshIcon;
        this.cancelEditButton = helpIcon;
        this.editButton = editIcon;
        this.deleteButton = rightIcon;
    }

    /** The row's name field, under the name the click listener reads. */
    public TextInputEditText getNameInput() {
        // Returns the input view that was given to the constructor.
        return nameEditText;
    }
}
