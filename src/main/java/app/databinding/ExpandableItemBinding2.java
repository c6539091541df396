/*
 * Holds the views of an expandable card row: a MaterialCardView, an expand icon, an
 * ExpandableLayout for the hidden part, and numbered text and image views. The constructor stores
 * each view as given. It then exposes five of them again under second names. Each alias is the
 * same object as its numbered field, so a change made through one shows on the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ExpandableItemBinding2 extends androidx.databinding.p_2 {
  /**
   * A constant, set to 0 once in the static block below.
   */
  public static final int ZERO;

  public final TextView textView;

  public final ImageView imageView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final MaterialCardView card;

  public final ImageView expandIcon;

  public final ImageView imageView3;

  public final TextView textView5;

  public final ImageView imageView4;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final ImageView imageView5;

  public final TextView textView10;

  public final TextView textView11;

  public final ExpandableLayout expandableContent;

  /**
   * The row's views under the names the expand animation and its fade read them by, as in the
   * price increase row: the date, the plan and the dot between them fade out when the row opens,
   * the region flag moves down with the name.
   */
  public final TextView titleText;

  /**
   * statusText and expandLayout are both assigned textView9, so the two names reach one TextView.
   */
  public final TextView statusText;

  public final TextView priceLabel;

  public final TextView expandLayout;

  public final ImageView subtitleText;

  static {
    ZERO = 0;
  }

  public ExpandableItemBinding2(Object _bindingComponent, View _root, TextView textView,
      ImageView imageView, TextView textView2, TextView textView3, TextView textView4,
      MaterialCardView card, ImageView expandIcon, ImageView imageView3, TextView textView5,
      ImageView imageView4, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, ImageView imageView5, TextView textView10, TextView textView11,
      ExpandableLayout expandableContent) {
    // The superclass gets 0, the root and the binding component before any view field is stored.
    super(0, _root, _bindingComponent);
    this.textView = textView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.card = card;
    this.expandIcon = expandIcon;
    this.imageView3 = imageView3;
    this.textView5 = textView5;
    this.imageView4 = imageView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.imageView5 = imageView5;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.expandableContent = expandableContent;
    // The aliases are assigned after the numbered fields and take no views of their own: titleText
    // is textView2, priceLabel is textView5, and subtitleText is the ImageView imageView5.
    this.titleText = textView2;
    this.statusText = textView9;
    this.priceLabel = textView5;
    this.expandLayout = textView9;
    this.subtitleText = imageView5;
  }
}
