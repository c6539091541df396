/*
 * Abstract row binding holding seventeen views: seven images, seven text views, two linear layouts
 * and a constraint layout. Each is stored once from the constructor parameter in the same
 * position, and the root and component go to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract, so only a subclass creates it and supplies every view.
 */
public abstract class SubscriptionRowBinding extends androidx.databinding.p_2 {

    public final ImageView iconFirst;

    public final TextView titleFirst;

    public final TextView subtitleFirst;

    public final ImageView iconSecond;

    public final LinearLayout rowLayout;

    public final ConstraintLayout containerLayout;

    public final ImageView iconThird;

    public final TextView titleSecond;

    public final TextView subtitleSecond;

    public final LinearLayout detailsLayout;

    public final TextView labelText;

    public final ImageView iconFourth;

    public final TextView valueText;

    /**
     * Holds the IconFifth parameter. There is no iconFifth field, so the fifth image is reached
     * only under this name.
     */
    public final ImageView userDetailsPicture;

    public final ImageView iconSixth;

    public final TextView captionText;

    public final ImageView iconSeventh;

    
    /**
     * Parameters map to fields by position. The one exception in naming is IconFifth, which is
     * stored in userDetailsPicture. None of the fields is reassigned after construction.
     */
    public SubscriptionRowBinding(Object runtimeComponent, View childView
                                     , ImageView IconFirst, TextView TitleFirst, TextView SubtitleFirst, ImageView IconSecond, LinearLayout RowLayout, ConstraintLayout ContainerLayout, ImageView IconThird, TextView TitleSecond, TextView SubtitleSecond, LinearLayout DetailsLayout, TextView LabelText, ImageView IconFourth, TextView ValueText, ImageView IconFifth, ImageView IconSixth, TextView CaptionText, ImageView IconSeventh) {
        super(0, childView, runtimeComponent);
        iconFirst = IconFirst;
        titleFirst = TitleFirst;
        subtitleFirst = SubtitleFirst;
        iconSecond = IconSecond;
        rowLayout = RowLayout;
        containerLayout = ContainerLayout;
        iconThird = IconThird;
        titleSecond = TitleSecond;
        subtitleSecond = SubtitleSecond;
        detailsLayout = DetailsLayout;
        labelText = LabelText;
        iconFourth = IconFourth;
        valueText = ValueText;
        userDetailsPicture = IconFifth;
        iconSixth = IconSixth;
        captionText = CaptionText;
        iconSeventh = IconSeventh;
    }


}
