/*
 * Holds final references to a layout's two image views, container, RecyclerView and row layout,
 * plus a mutable viewModel reference. The constructor passes the binding component and root to p_2
 * and stores the five views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends androidx.databinding.p_2 {
    /**
     * Unlike the view fields, this is neither final nor a constructor parameter, so it is null
     * after construction until something assigns it.
     */
    public app.ui2.ViewModelHolder viewModel;
    @NonNull
    public final android.widget.ImageView imageButton1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final android.widget.ImageView imageButton2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final android.widget.LinearLayout rowLayout1;

    public ListBinding(Object _bindingComponent, @NonNull View _root,
        @NonNull android.widget.ImageView imageButton1,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container1,
        @NonNull android.widget.ImageView imageButton2,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerList,
        @NonNull android.widget.LinearLayout rowLayout1) {
      super(0, _root, _bindingComponent);
      this.imageButton1 = imageButton1;
      this.container1 = container1;
      this.imageButton2 = imageButton2;
      this.recyclerList = recyclerList;
      this.rowLayout1 = rowLayout1;
    }

  }
