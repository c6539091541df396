/*
 * Holds a list screen's coordinator layout, RecyclerView, empty-state text and toolbar, plus a
 * mutable int mode. The constructor stores the four views, while mode is not final and stays 0
 * until it is assigned.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ListScreenBinding2 extends androidx.databinding.p_2 {
	/**
	 * Plain field: assigning it does not trigger any rebinding in this class.
	 */
	public int mode;

	@NonNull
	public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list;
	@NonNull
	public final android.widget.TextView emptyText;
	@NonNull
	public final com.google.android.material.appbar.MaterialToolbar toolbar;

	// constructor
	public ListScreenBinding2(@Nullable Object _bindingComponent,  @NonNull android.view.View rootView, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
		@NonNull androidx.recyclerview.widget.RecyclerView list,
		@NonNull android.widget.TextView emptyText,
		@NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
		super(0, rootView, _bindingComponent);
		this.coordinator = coordinator;
		this.list = list;
		this.emptyText = emptyText;
		this.toolbar = toolbar;
	}
}
