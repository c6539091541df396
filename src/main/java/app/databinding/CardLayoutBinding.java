/*
 * Holds typed references to the views of a card layout, a CardView root plus three ImageViews, two
 * LinearLayouts and four TextViews, so callers reach them as fields instead of looking them up.
 * The class is abstract, so only a subclass builds it, and that subclass must pass every view to
 * the constructor in its declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends androidx.databinding.p_2 {

    public static final int DEFAULT_FLAGS = 0;
    public final CardView cardRoot;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final LinearLayout secondLayout;
    public final TextView fourthText;

    public CardLayoutBinding(Object _bindingComponent, View _root,
    CardView cardRoot, ImageView firstIcon, ImageView secondIcon,
    ImageView thirdIcon, LinearLayout firstLayout, TextView firstText,
    TextView secondText, TextView thirdText, LinearLayout secondLayout,
    TextView fourthText) {
        // The root view and binding component go to the superclass before any field is set, and
        // each view is then stored as given, a null included.
        super(0, _root, _bindingComponent);
        this.cardRoot = cardRoot;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondLayout = secondLayout;
        this.fourthText = fourthText;
    }

}
