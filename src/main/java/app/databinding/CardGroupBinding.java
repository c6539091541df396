/*
 * Holds the views of a card group layout for subclasses. The constructor takes eighteen views by
 * position and stores each in a final field of the same name, and it passes 0, the root and the
 * component to its parent. The four public fields viewModel, subscription, selectedIndex and
 * expanded are not set by this code, so until something assigns them they keep the Java defaults
 * null, null, 0 and false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui2.DialogDismisser;
import com.garsanor.subx.vo.RecurrenceInterval;

public abstract class CardGroupBinding extends androidx.databinding.p_2 {

    public final androidx.cardview.widget.CardView rootCard;
    public final android.widget.ImageView firstIcon;
    public final TextView firstLabel;
    public final android.widget.ImageView secondIcon;
    public final androidx.cardview.widget.CardView secondCard;
    public final android.widget.ImageView thirdIcon;
    public final androidx.cardview.widget.CardView thirdCard;
    public final android.widget.ImageView fourthIcon;
    public final TextView fourthLabel;
    public final androidx.cardview.widget.CardView fifthCard;
    public final android.widget.ImageView fifthIcon;
    public final TextView fifthLabel;
    public final androidx.cardview.widget.CardView sixthCard;
    public final android.widget.ImageView sixthIcon;
    public final TextView sixthLabel;
    public final androidx.cardview.widget.CardView seventhCard;
    public final android.widget.ImageView seventhIcon;
    public final TextView seventhLabel;
    public DialogDismisser viewModel;
    public RecurrenceInterval subscription;
    public int selectedIndex;
    public boolean expanded;

    /**
     * The parameters are not grouped by kind: secondIcon comes before secondCard, while fifthCard
     * comes before fifthIcon, and ImageView and CardView parameters interleave. A subclass can
     * therefore swap two views of the same type without a compile error.
     */
    public CardGroupBinding(Object dataBindingComponent, View root,
            androidx.cardview.widget.CardView rootCard,
            android.widget.ImageView firstIcon,
            TextView firstLabel,
            android.widget.ImageView secondIcon,
            androidx.cardview.widget.CardView secondCard,
            android.widget.ImageView thirdIcon,
            androidx.cardview.widget.CardView thirdCard,
            android.widget.ImageView fourthIcon,
            TextView fourthLabel,
            androidx.cardview.widget.CardView fifthCard,
            android.widget.ImageView fifthIcon,
            TextView fifthLabel,
            androidx.cardview.widget.CardView sixthCard,
            android.widget.ImageView sixthIcon,
            TextView sixthLabel,
            androidx.cardview.widget.CardView seventhCard,
            android.widget.ImageView seventhIcon,
            TextView seventhLabel) {
        // The final fields are assigned only after the parent constructor returns, so any parent
        // code that runs during super still sees them as null.
        super(0, root, dataBindingComponent);
        this.rootCard = rootCard;
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondIcon = secondIcon;
        this.secondCard = secondCard;
        this.thirdIcon = thirdIcon;
        this.thirdCard = thirdCard;
        this.fourthIcon = fourthIcon;
        this.fourthLabel = fourthLabel;
        this.fifthCard = fifthCard;
        this.fifthIcon = fifthIcon;
        this.fifthLabel = fifthLabel;
        this.sixthCard = sixthCard;
        this.sixthIcon = sixthIcon;
        this.sixthLabel = sixthLabel;
        this.seventhCard = seventhCard;
        this.seventhIcon = seventhIcon;
        this.seventhLabel = seventhLabel;
    }

}
