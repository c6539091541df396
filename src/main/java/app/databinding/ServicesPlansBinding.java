package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.services.ConstantPaddingRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ServicesPlansBinding extends ServicesSearchBinding {
	public ServicesPlansBinding(View root) {
		// Indexes 1 to 9 come from viewIdMap. Index 0 has no entry there and is read as a
		// ConstraintLayout.
		// every view is cast, including those the binding does not keep
		// lastUpdatedCard, searchIcon and searchLayout are cast but not passed on. Their casts
		// still throw ClassCastException if the layout changes their type.
		this(root, p_2.j(root, 10, null, viewIdMap));
	}

	private ServicesPlansBinding(View root, Object[] views) {
		super(null, root, (MaterialCardView) views[5], (ImageView) views[6], (TextView) views[9], (ConstantPaddingRecyclerView) views[7], (MaterialCardView) views[1], (TextInputEditText) views[4]);
		MaterialCardView lastUpdatedCard = (MaterialCardView) views[8];
		ImageView searchIcon = (ImageView) views[2];
		TextInputLayout searchLayout = (TextInputLayout) views[3];
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		h();
	}

	@Override
	public final void h() {
		synchronized (this) {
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
			// Clearing is all c() does here, and no view is updated from the flags.
			this.dirtyFlags = 0;
		}
	}

	public long dirtyFlags = -1;
	public static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.services_plans_search_card, 1);
		viewIdMap.put(R.id.services_plans_search_icon, 2);
		viewIdMap.put(R.id.services_plans_search_layout, 3);
		viewIdMap.put(R.id.services_plans_search_edit, 4);
		viewIdMap.put(R.id.services_plans_filter_card, 5);
		viewIdMap.put(R.id.services_plans_filter_icon, 6);
		viewIdMap.put(R.id.services_plans_recycler_view, 7);
		viewIdMap.put(R.id.services_plans_last_updated_card, 8);
		viewIdMap.put(R.id.services_plans_last_updated_text, 9);
	}
}
