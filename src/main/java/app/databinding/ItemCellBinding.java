/*
 * Abstract binding holding ten views of an item cell: two material cards, four text views, three
 * images and a constraint layout. Each is stored once from the constructor parameter in the same
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCellBinding extends androidx.databinding.p_2 {

    public final MaterialCardView firstCard;

    public final TextView firstLabel;

    public final MaterialCardView secondCard;

    public final TextView secondLabel;

    public final ImageView icon;

    public final ConstraintLayout contentLayout;

    public final TextView valueLabel;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView footerText;

    
    /**
     * Subclasses pass in the views found in the layout. The fields keep these references and are
     * not reassigned here, so the names stay tied to the same views.
     */
    public ItemCellBinding(Object runtimeComponent, View childView
                                     , MaterialCardView FirstCard, TextView FirstLabel, MaterialCardView SecondCard, TextView SecondLabel, ImageView Icon, ConstraintLayout ContentLayout, TextView ValueLabel, ImageView LeadingIcon, ImageView TrailingIcon, TextView FooterText) {
        super(0, childView, runtimeComponent);

        firstCard = FirstCard;
        firstLabel = FirstLabel;
        secondCard = SecondCard;
        secondLabel = SecondLabel;
        icon = Icon;
        contentLayout = ContentLayout;
        valueLabel = ValueLabel;
        leadingIcon = LeadingIcon;
        trailingIcon = TrailingIcon;
        footerText = FooterText;
    }


}
