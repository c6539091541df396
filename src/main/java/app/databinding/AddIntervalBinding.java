/*
 * Wires the add-interval layout to its click handling. The constructor pulls eight views out of
 * the mapped array, hands five of them to ListBinding, tags the root with this binding and builds
 * two ClickListener objects around itself. h() sets the dirty flags to 2 and calls m(); when c()
 * runs, it takes and clears the flags and, while bit 2 is set, attaches the two listeners to the
 * image buttons. Their clicks come back to onClick, which either dismisses the fragment's dialog
 * or opens AddIntervalInfoFragment, both reached through the ViewModelHolder in the inherited
 * viewModel field.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AddIntervalFragment;
import app.ui2.AddIntervalInfoFragment;
import app.ui2.ViewModelHolder;

import callback.ClickHandler;
import callback.ClickListener;

import com.garsanor.subx.R;

public final class AddIntervalBinding extends ListBinding implements ClickHandler {

    /**
     * Maps layout ids to slots 3 to 7 of the view array; slots 0 to 2, which hold the row layout
     * and the two image buttons, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback20;
    public final ClickListener mCallback21;
    /**
     * Bit 2 (value 2) means the click listeners are still to be attached; h() sets the field to
     * exactly 2 and c() zeroes it.
     */
    public long mDirtyFlags;

    public AddIntervalBinding(View view) {
        // 8 is the array size, one past the highest slot, 7, in sViewsWithIds.
        this(view, androidx.databinding.p_2.j(view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private AddIntervalBinding(View view, Object[] allBindings) {
        super(null, view,
                (ImageView) allBindings[1],
                (ConstraintLayout) allBindings[4],
                (ImageView) allBindings[2],
                (RecyclerView) allBindings[6],
                (LinearLayout) allBindings[0]);
        // Overwritten by h() at the end of this constructor, so the pending value after
        // construction is 2, not -1.
        this.mDirtyFlags = -1L;
        // The coordinator, info text and title have no field in the base binding.
        CoordinatorLayout addIntervalBaseCoordinator = (CoordinatorLayout) allBindings[3];
        TextView addIntervalInfoBottom = (TextView) allBindings[7];
        TextView addIntervalTitle = (TextView) allBindings[5];
        this.imageButton1.setTag(null);
        this.imageButton2.setTag(null);
        this.rowLayout1.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with 2, the number onClick handles as the info-sheet source; c() puts it on
        // imageButton2.
        this.mCallback20 = new ClickListener(2, 0, this);
        // Built with 1, the number onClick handles as the close source; c() puts it on
        // imageButton1.
        this.mCallback21 = new ClickListener(1, 0, this);
        // Leaves the flags at 2, so the next c() attaches both listeners.
        this.h();
    }

    // Source 1 closes the dialog, source 2 opens the interval info sheet.
    @Override
    public final void onClick(int source) {
        // Any source other than 1 or 2 passes both checks and does nothing.
        if (source != 1) {
            if (source == 2) {
                ViewModelHolder holder = this.viewModel;
                // With no holder set yet, the click is ignored.
                if (holder != null) {
                    AddIntervalFragment intervalFragment = holder.viewModel;
                    // A click that isRapidClick rejects returns before a second info sheet is
                    // created.
                    if (AddIntervalFragment.isRapidClick(intervalFragment)) {
                        return;
                    }

                    final AddIntervalInfoFragment fragment = new AddIntervalInfoFragment();
                    final FragmentActivity activity = intervalFragment.hostListener;
                    // Without a host activity the sheet object is built but never shown.
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // The tag is the name the fragment manager keeps the sheet under.
                            fragment.show(supportFragmentManager, "AddIntervalInfoFragment");
                        }
                    }
                }
            }
        } else {
            ViewModelHolder modelHolder = this.viewModel;
            if (modelHolder != null) {
                Dialog dialog = modelHolder.viewModel.w0;
                // If the holder or its dialog is null, the close click has no effect.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so an h() that runs after the snapshot
        // leaves its flag for the next pass instead of being wiped.
        synchronized (this) {
            try {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            } catch (Throwable error) {
                throw error;
            }
        }

        // Example: after h() the snapshot is 2, and 2 & 2 is non-zero, so both listeners are set;
        // a second c() sees 0 and leaves them as they are.
        long listenersDirty = dirtyFlags & 2L;
        if (listenersDirty != 0L) {
            this.imageButton1.setOnClickListener(this.mCallback21);
            this.imageButton2.setOnClickListener(this.mCallback20);
        }

    }

    @Override
    public final boolean f() {
        synchronized (this) {
            boolean pending;
            // True while any bit is set, for example straight after construction (2), until c()
            // runs.
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs, so any other bit is dropped.
            this.mDirtyFlags = 2L;
        }

        this.m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object ref) {
        // Always false: no observed field change marks this binding dirty.
        return false;
    }

    static {
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.add_interval_base_coordinator, 3);
        sViewsWithIds2.put(R.id.add_interval_container, 4);
        sViewsWithIds2.put(R.id.add_interval_title, 5);
        sViewsWithIds2.put(R.id.add_interval_list, 6);
        sViewsWithIds2.put(R.id.add_interval_info_bottom, 7);
    }
}
