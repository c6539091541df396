/*
 * Binds the subscriptions filter options panel: two cards, each holding a switch, under a root
 * LinearLayout. The constructor fetches five views by index, passes them to IconCardsBinding and
 * tags the root with this binding. The flag methods bind nothing. h() sets one pending flag, f()
 * reports it, k() returns false and c() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class SubscriptionsFilterOptionsBinding extends IconCardsBinding {
	public SubscriptionsFilterOptionsBinding(View root) {
		// Index 0 is the root and has no entry in viewIdMap. Indexes 1 to 4 come from that map.
		this(root, p_2.j(root, 5, null, viewIdMap));
	}

	private SubscriptionsFilterOptionsBinding(View root, Object[] views) {
		// Views are passed in the order 0, 3, 4, 1, 2. The full-price card and switch come before
		// the show-inactive pair, and a swap between the two CardView or two ImageView slots would
		// still compile.
		super(null, root, (LinearLayout) views[0], (CardView) views[3], (ImageView) views[4], (CardView) views[1],
				(ImageView) views[2]);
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
	 * The initial -1 never survives construction, because h() sets the value to 1 before the
	 * constructor returns.
	 */
	public long dirtyFlags = -1;
	public static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.subscriptions_filter_options_show_inactive_card, 1);
		viewIdMap.put(R.id.subscriptions_filter_options_show_inactive_switch, 2);
		viewIdMap.put(R.id.subscriptions_filter_options_show_full_price_card, 3);
		viewIdMap.put(R.id.subscriptions_filter_options_show_full_price_switch, 4);
	}
}
