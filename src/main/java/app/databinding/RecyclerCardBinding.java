/*
 * Keeps a recycler list, a card and a text input once p_2's constructor has run, and exposes the
 * input under two field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class RecyclerCardBinding extends androidx.databinding.p_2 {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextInputEditText inputEdit;

  /** The search input under the name the focus listener reads. */
  public final TextInputEditText searchField;

  public RecyclerCardBinding(Object _bindingComponent, View _root,
      RecyclerView itemList, MaterialCardView cardView, TextInputEditText inputEdit) {
    super(0, _root, _bindingComponent);
    this.itemList = itemList;
    this.cardView = cardView;
    this.inputEdit = inputEdit;
    // Same object as inputEdit. It carries no @NonNull annotation, yet it receives the same value.
    this.searchField = inputEdit;
  }
}
