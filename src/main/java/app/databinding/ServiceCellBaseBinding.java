/*
 * Abstract holder for the seventeen views of a service cell: seven shadowed vector icons, one
 * plain image, the root and a card, an action row with its button, a circular progress indicator
 * and four text views. Subclasses pass the views in, and the constructor forwards the root and
 * binding component to the parent. It then copies each view into a final field of the same name,
 * so every reference is fixed for the binding's life. No data is bound and no other state is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.ui.common.ShadowVectorImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ServiceCellBaseBinding extends p_2 {

    // views
    public final ShadowVectorImageView firstIcon;
    public final ShadowVectorImageView secondIcon;
    public final ShadowVectorImageView thirdIcon;
    public final ShadowVectorImageView fourthIcon;
    public final ShadowVectorImageView fifthIcon;
    public final ShadowVectorImageView sixthIcon;
    public final ShadowVectorImageView seventhIcon;
    public final ImageView eighthImage;
    public final ConstraintLayout rootLayout;
    public final LinearLayout actionRow;
    public final Button actionButton;
    public final CircularProgressIndicator progressIndicator;
    public final TextView titleView;
    public final CardView mainCard;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView footerView;

    public ServiceCellBaseBinding(Object _bindingComponent, View _root,
        ShadowVectorImageView firstIcon, ShadowVectorImageView secondIcon,
        ShadowVectorImageView thirdIcon, ShadowVectorImageView fourthIcon,
        ShadowVectorImageView fifthIcon, ShadowVectorImageView sixthIcon,
        ShadowVectorImageView seventhIcon, ImageView eighthImage, ConstraintLayout rootLayout,
        LinearLayout actionRow, Button actionButton, CircularProgressIndicator progressIndicator,
        TextView titleView, CardView mainCard, TextView subtitleView, TextView detailView,
        TextView footerView) {
        // The parent receives 0, the root and the component in that order, and the view fields are
        // assigned only after it returns.
        super( 0, _root,_bindingComponent);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthImage = eighthImage;
        this.rootLayout = rootLayout;
        this.actionRow = actionRow;
        this.actionButton = actionButton;
        this.progressIndicator = progressIndicator;
        this.titleView = titleView;
        this.mainCard = mainCard;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        // No argument is checked, so a view passed as null stays null in its field.
        this.footerView = footerView;

    }

}
