/*
 * Binds a home discounts cell. The constructor fetches four views by index, passes them to
 * PreviewBinding, tags the root with this binding and calls h(). No view is tied to data here. h()
 * marks one flag as pending, f() reports it, k() never reports a change and c() only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class HomeDiscountsCellBinding extends PreviewBinding {
	public HomeDiscountsCellBinding(View root) {
		// Indexes 1 to 3 come from viewIdMap. Index 0 has no entry there and is read as a
		// ConstraintLayout.
		// Arguments follow the superclass parameter order, so index 3 is passed before index 2.
		this(root, p_2.j(root, 4, null, viewIdMap));
	}

	private HomeDiscountsCellBinding(View root, Object[] views) {
		super(null, root, (ImageView) views[1], (ConstraintLayout) views[0],
				(ImageView) views[3], (ImageView) views[2]);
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
	 * Starts at -1, with every bit set. The constructor's h() call replaces it with 1 before the
	 * constructor returns.
	 */
	public long dirtyFlags = -1;
	public static final SparseIntArray viewIdMap;

	static {
		// The root at index 0 has no entry in this map. The icon, region and more ids take indexes
		// 1, 2 and 3.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.home_discounts_cell_icon, 1);
		viewIdMap.put(R.id.home_discounts_cell_region, 2);
		viewIdMap.put(R.id.home_discounts_cell_more, 3);
	}
}
