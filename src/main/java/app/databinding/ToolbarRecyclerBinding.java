/*
 * Groups eight views of a toolbar screen (a list, a search field, an icon, a title and two
 * material cards) into public final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ToolbarRecyclerBinding extends androidx.databinding.p_2 {

  public final CoordinatorLayout coordinator;

  public final MaterialCardView cardView;

  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final MaterialCardView addCard;

  public final TextInputEditText searchInput;

  public final MaterialToolbar toolbar;

  public ToolbarRecyclerBinding(final Object _bindingComponent, final View _root,
      final CoordinatorLayout coordinator, final MaterialCardView cardView,
      final ImageView iconView, final RecyclerView recyclerView,
      final TextView titleText, final MaterialCardView addCard,
      final TextInputEditText searchInput, final MaterialToolbar toolbar) {
    // The superclass receives the root and binding component before any field is assigned. Views
    // are stored as given, without null checks, and because cardView and addCard share a type,
    // only argument position tells them apart.
    super(0, _root, _bindingComponent);
    this.coordinator = coordinator;
    this.cardView = cardView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.addCard = addCard;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }
}
