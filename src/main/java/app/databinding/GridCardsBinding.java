/*
 * Keeps final references to eight cards and eight icons of a grid layout, supplied by a subclass
 * through the constructor; the fields are declared in alphabetical order but filled in numeric
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class GridCardsBinding extends androidx.databinding.p_2 {

    public final CardView cardEight;
    public final CardView cardFive;
    public final CardView cardFour;
    public final CardView cardOne;
    public final CardView cardSeven;
    public final CardView cardSix;
    public final CardView cardThree;
    public final CardView cardTwo;
    public final ImageView iconEight;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconThree;
    public final ImageView iconTwo;

    /**
     * All eight cards come before all eight icons, each run in order one to eight, so cardView5
     * becomes cardFive and imageView5 becomes iconFive; the super call takes view before obj, the
     * reverse of this signature.
     */
    public GridCardsBinding(Object obj, View view, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6, CardView cardView7, CardView cardView8, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8) {
        super(0, view, obj);
        this.cardOne = cardView;
        this.cardTwo = cardView2;
        this.cardThree = cardView3;
        this.cardFour = cardView4;
        this.cardFive = cardView5;
        this.cardSix = cardView6;
        this.cardSeven = cardView7;
        this.cardEight = cardView8;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.iconSix = imageView6;
        this.iconSeven = imageView7;
        this.iconEight = imageView8;
    }
}
