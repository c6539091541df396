package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;
import androidx.databinding.p_2;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds nineteen final views, each assigned once in the constructor. It also has two non-final g_2
 * fields, which stay null until something sets them.
 */
public abstract class ServicesSummaryBindingBase extends p_2 {
  public g_2 firstObservable;
  public g_2 secondObservable;
  public final ImageView iconA;
  public final ImageView iconB;
  public final CardView cardA;
  public final ImageView iconC;
  public final TextView textA;
  public final TextView textB;
  public final TextView textC;
  public final ConstraintLayout contentLayout;
  public final CardView cardB;
  public final TextView textD;
  public final TextView textE;
  public final TextInputEditText editText;
  public final ImageView iconD;
  public final CardView cardC;
  public final ImageView iconE;
  public final TextView textF;
  public final TextView textG;
  public final TextView textH;
  public final TextView textI;

  /**
   * Subclasses must pass the views in exactly this order. Neighbouring parameters of the same
   * type, such as textA to textC, would swap silently if reordered.
   */
  public ServicesSummaryBindingBase(Object _bindingComponent, View _root, ImageView iconA, ImageView iconB,
      CardView cardA, ImageView iconC, TextView textA, TextView textB, TextView textC,
      ConstraintLayout contentLayout, CardView cardB, TextView textD, TextView textE,
      TextInputEditText editText, ImageView iconD, CardView cardC, ImageView iconE, TextView textF,
      TextView textG, TextView textH, TextView textI) {
    // Passes 2 to the superclass ahead of the root and binding component; CardListBindingBase
    // passes 0 here.
    super(2, _root, _bindingComponent);
    this.iconA = iconA;
    this.iconB = iconB;
    this.cardA = cardA;
    this.iconC = iconC;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.contentLayout = contentLayout;
    this.cardB = cardB;
    this.textD = textD;
    this.textE = textE;
    this.editText = editText;
    this.iconD = iconD;
    this.cardC = cardC;
    this.iconE = iconE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
  }
}
