/*
 * Binds a home total cell that shows a subscription, its bill count and two subtotals. The
 * constructor fetches five views by index, passes all of them to SummaryBinding and tags the root
 * with this binding. The flag methods keep no data in sync. h() sets one pending flag, f() reports
 * it, k() always returns false and c() clears the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class HomeTotalCellBinding extends SummaryBinding {
	public HomeTotalCellBinding(View root) {
		// Indexes 1 to 4 come from viewIdMap. Index 0 has no entry there and is read as a
		// ConstraintLayout.
		// Arguments follow the superclass parameter order, so index 2 is passed before index 1.
		this(root, p_2.j(root, 5, null, viewIdMap));
	}

	private HomeTotalCellBinding(View root, Object[] views) {
		super(null, root, (ConstraintLayout) views[0], (TextView) views[2],
				(TextView) views[1], (TextView) views[3],
				(TextView) views[4]);
		this.layoutRoot.setTag(null);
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
			this.dirtyFlags = 0L;
		}
	}

	/**
	 * Starts at -1. The h() call at the end of the constructor overwrites it with 1, and c()
	 * resets it to 0.
	 */
	public long dirtyFlags = -1;
	public static final SparseIntArray viewIdMap;

	static {
		// Index 0 is the root ConstraintLayout and has no entry here. A new view added to the
		// layout needs index 5 and a matching count of 6 in the constructor's lookup.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.home_total_cell_subscription, 1);
		viewIdMap.put(R.id.home_total_cell_number_bills, 2);
		viewIdMap.put(R.id.home_total_cell_subtotal, 3);
		viewIdMap.put(R.id.home_total_cell_subtotal_default, 4);
	}
}
