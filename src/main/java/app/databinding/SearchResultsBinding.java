/*
 * Holds the close icon, result list and search field of a search screen, plus a mutable
 * currencyAdapter reference that the constructor leaves unset.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AddDiscountNotificationRouter;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchResultsBinding extends androidx.databinding.p_2 {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextInputEditText searchEdit;

  /** The search field, as the keyboard listener names it. */
  @NonNull
  public final TextInputEditText searchInput;

  /**
   * Not final and not assigned here, so it stays null until a caller writes it.
   */
  public AddDiscountNotificationRouter currencyAdapter;

  public SearchResultsBinding(Object _bindingComponent, View _root,
      ImageView closeIcon, RecyclerView resultList, TextInputEditText searchEdit) {
    super(0, _root, _bindingComponent);
    this.closeIcon = closeIcon;
    this.resultList = resultList;
    this.searchEdit = searchEdit;
    // Holds the same object as searchEdit, so both names reach one view.
    this.searchInput = searchEdit;
  }
}
