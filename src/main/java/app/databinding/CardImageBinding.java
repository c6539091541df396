/*
 * Holds final references to three icons and two cards of one layout; the class is abstract, so a
 * subclass constructor supplies the views and passes the root view and obj up with 0 first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class CardImageBinding extends androidx.databinding.p_2 {

    public final ImageView primaryIcon;
    public final CardView primaryCard;
    public final ImageView secondaryIcon;
    public final CardView secondaryCard;
    public final ImageView tertiaryIcon;

    /**
     * Icons and cards alternate, so imageView2 becomes secondIcon and cardView2 becomes
     * secondCard.
     */
    public CardImageBinding(Object obj, View view, ImageView imageView, CardView cardView, ImageView imageView2, CardView cardView2, ImageView imageView3) {
        super(0, view, obj);
        this.primaryIcon = imageView;
        this.primaryCard = cardView;
        this.secondaryIcon = imageView2;
        this.secondaryCard = cardView2;
        this.tertiaryIcon = imageView3;
    }
}
