/*
 * Keeps a card container, a leading icon, a trailing icon and a caption, all handed in by the
 * caller and stored unchanged, plus a Currency reference that callers set on the field themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.Currency;

public abstract class CardBinding extends androidx.databinding.p_2 {


    public final ImageView leadIcon;
    /**
     * Stays null until a caller assigns it, because the constructor never sets it.
     */
    public Currency service;
    public static final int DEFAULT_ICON = 0;
    public final CardView container;

    public final ImageView trailIcon;

    public final TextView caption;

    public CardBinding(Object component, View root
            ,CardView container
            ,ImageView leadIcon
            ,ImageView trailIcon
            ,TextView caption) {
        super(0, root, component);
        this.container = container;
        this.leadIcon = leadIcon;
        this.trailIcon = trailIcon;
        this.caption = caption;
    }

}
