/*
 * Binds the add-payment layout to a DelegatingCallback view model. The constructor fetches seven
 * views by index through viewIdMap, passes four of them to the superclass, tags the root with this
 * binding and builds callback with this binding as its ClickHandler. h() marks bit 2 as pending,
 * and f() reports whether any bit is pending. c() takes the flags, clears them, and attaches
 * callback to imageHeader when bit 2 was among them. onClick closes the view model's dialog.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui2.DelegatingCallback;

public final class AddPaymentBinding extends RecyclerListBinding implements ClickHandler {
	public AddPaymentBinding(View root) {
		// Indexes 2 to 6 come from viewIdMap. Indexes 0 and 1 have no entry there.
		// every view is cast, including those the binding does not keep
		this(root, p_2.j(root, 7, null, viewIdMap));
	}

	private AddPaymentBinding(View root, Object[] views) {
		// Only indexes 0, 1, 3 and 5 reach the superclass, and they go in that order.
		super(null, root, (LinearLayout) views[0], (ImageView) views[1], (ConstraintLayout) views[3], (RecyclerView) views[5]);
		CoordinatorLayout baseCoordinator = (CoordinatorLayout) views[2];
		TextView infoBottom = (TextView) views[6];
		TextView title = (TextView) views[4];
		this.layoutRoot.setTag(null);
		this.imageHeader.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// This is assigned before h() marks bit 2, because c() passes this.callback to
		// setOnClickListener whenever that bit is set.
		this.callback = new ClickListener(1, 0, this);
		h();
	}

	@Override
	public final void h() {
		synchronized (this) {
			this.dirtyFlags = 2;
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		{
			if ((dirtyFlags & 2) != 0) {
				this.imageHeader.setOnClickListener(this.callback);
			}
		}
	}

	@Override
	public final void onClick(int flag) {
		// The flag argument is ignored. A view model of any other type throws ClassCastException.
		// A null view model or a null dialog means the click does nothing.
		DelegatingCallback handler = (DelegatingCallback) this.viewModel;
		if (handler != null) {
			Dialog dialog = handler.delegate.w0;
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	public long dirtyFlags = -1;
	public final ClickListener callback;
	public static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.add_payment_base_coordinator, 2);
		viewIdMap.put(R.id.add_payment_container, 3);
		viewIdMap.put(R.id.add_payment_title, 4);
		viewIdMap.put(R.id.add_payment_list, 5);
		viewIdMap.put(R.id.add_payment_info_bottom, 6);
	}
}
