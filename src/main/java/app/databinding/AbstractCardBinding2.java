/*
 * Abstract binding that holds a card layout's four views (the card, two images and a title) as
 * public final fields, each set once by the constructor after it passes 0, the root and the
 * binding component to p_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

public abstract class AbstractCardBinding2 extends p_2 {
   public static final int defaultTag = 0;
   public final CardView card;
   public final ImageView icon;
   public final ImageView badge;
   public final TextView title;

   public AbstractCardBinding2(Object bindingComponent, View root, CardView card, ImageView icon, ImageView badge, TextView title) {
      super(0, root, bindingComponent);
      this.card = card;
      this.icon = icon;
      this.badge = badge;
      this.title = title;
   }
}
