/*
 * Holds an icon card, a MaterialCardView with three images, as final fields, plus an mModel Icon
 * left for subclasses to bind. The constructor passes 0, the root and the binding component up and
 * stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.Icon;
import com.google.android.material.card.MaterialCardView;

public abstract class IconCardBinding extends androidx.databinding.p_2 {
  public static final int ZERO;

  public Icon mModel;

  public final MaterialCardView card;

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final ImageView tertiaryIcon;

  static {
    ZERO = 0;
  }

  public IconCardBinding(Object _bindingComponent, View _root, MaterialCardView card,
      ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon) {
    super(0, _root, _bindingComponent);
    this.card = card;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
  }
}
