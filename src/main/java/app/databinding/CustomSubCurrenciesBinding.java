package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomSubCurrenciesBinding extends SearchBinding {
	/** The views under the names the currency picker reads: close button, search field, the card and the list. */
	public final ImageView cancelButton;
	public final TextInputEditText searchView;
	public final TextInputEditText searchInput;
	public final ConstraintLayout card;
	public final RecyclerView recyclerView;

	public CustomSubCurrenciesBinding(View root) {
		// Indexes 1 to 5 come from viewIdMap. Index 0 has no entry there and is read as a
		// ConstraintLayout.
		// every view is cast, including those the binding does not keep
		// Arguments follow the superclass parameter order, not index order. searchLayout and title
		// are cast but not passed on.
		this(root, p_2.j(root, 6, null, viewIdMap));
	}

	private CustomSubCurrenciesBinding(View root, Object[] views) {
		super(null, root, (ImageView) views[1], (ConstraintLayout) views[0], (RecyclerView) views[5], (TextInputEditText) views[4]);
		TextInputLayout searchLayout = (TextInputLayout) views[3];
		TextView title = (TextView) views[2];
		this.cancelButton = (ImageView) views[1];
		this.searchView = (TextInputEditText) views[4];
		this.searchInput = (TextInputEditText) views[4];
		this.card = (ConstraintLayout) views[0];
		this.recyclerView = (RecyclerView) views[5];
		this.layoutRoot.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		h();
	}

	@Override
	public final void h() {
		synchronized (this) {
			// Any nonzero value keeps f() true until c() clears it. c() applies nothing else for
			// this binding.
			this.dirtyFlags = 1L;
		}
		m();
	}

	@Override
	public final boolean f() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final boolean k(int childObjId, int booleanFieldId, Object viewModel) {
		return false;
	}

	@Override
	public final void c() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	public long dirtyFlags = -1;
	public static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.custom_sub_currencies_close, 1);
		viewIdMap.put(R.id.custom_sub_currencies_title, 2);
		viewIdMap.put(R.id.custom_sub_currencies_search_layout, 3);
		viewIdMap.put(R.id.custom_sub_currencies_search_edit, 4);
		viewIdMap.put(R.id.custom_sub_currencies_list, 5);
	}
}
