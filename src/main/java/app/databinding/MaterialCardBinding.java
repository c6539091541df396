/*
 * Keeps a material card view, its icon and its label, as handed in by the caller, in final fields.
 * The constructor takes them in card, icon, label order and does nothing else beyond passing the
 * component and root on.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends androidx.databinding.p_2 {


    public final ImageView cardIcon;
    public final MaterialCardView cardView;
    public static final int DEFAULT_STYLE = 0;
    public final TextView cardLabel;

    public MaterialCardBinding(Object component, View root
            ,MaterialCardView cardView
            ,ImageView cardIcon
            ,TextView cardLabel) {
        super(0, root, component);
        this.cardIcon = cardIcon;
        this.cardView = cardView;
        this.cardLabel = cardLabel;
    }

}
