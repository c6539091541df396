/*
 * Holds the views of a card-list layout as public final fields: five cards, four images, four text
 * views and one linear layout. Each is set once from the constructor parameter in the same
 * position, and the root and component go to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Abstract, so it is only created through a subclass, which finds the views in the layout and
 * passes them in.
 */
public abstract class CardListBinding extends androidx.databinding.p_2 {

    public final CardView cardFirst;

    public final ImageView imageFirst;

    public final TextView titleFirst;

    public final TextView subtitleFirst;

    public final TextView valueFirst;

    public final LinearLayout contentLayout;

    public final CardView cardSecond;

    public final TextView labelSecond;

    public final CardView cardThird;

    public final ImageView imageThird;

    public final CardView cardFourth;

    public final ImageView imageFourth;

    public final CardView cardFifth;

    public final ImageView imageFifth;

    
    /**
     * The parameters are stored in the order given. These fields are final and are not reassigned
     * here, so each name keeps the view it was built with for the binding's whole life.
     */
    public CardListBinding(Object runtimeComponent, View childView
                                     , CardView CardFirst, ImageView ImageFirst, TextView TitleFirst, TextView SubtitleFirst, TextView ValueFirst, LinearLayout ContentLayout, CardView CardSecond, TextView LabelSecond, CardView CardThird, ImageView ImageThird, CardView CardFourth, ImageView ImageFourth, CardView CardFifth, ImageView ImageFifth) {
        super(0, childView, runtimeComponent);

        cardFirst = CardFirst;
        imageFirst = ImageFirst;
        titleFirst = TitleFirst;
        subtitleFirst = SubtitleFirst;
        valueFirst = ValueFirst;
        contentLayout = ContentLayout;
        cardSecond = CardSecond;
        labelSecond = LabelSecond;
        cardThird = CardThird;
        imageThird = ImageThird;
        cardFourth = CardFourth;
        imageFourth = ImageFourth;
        cardFifth = CardFifth;
        imageFifth = ImageFifth;
    }


}
