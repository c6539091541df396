/*
 * Binds one row of a label-management list. From the label and the edit mode it derives the text
 * and the setGone flag for each of the row's icons, title, value and input views. Changes are
 * tracked in dirtyFlags: invalidateAll sets the all-bits mask 0x4 and requests a rebind.
 * executeBindings then snapshots and clears the flags, derives booleans from the label id (0, -1
 * or any other value) and from the mode, and applies them through setGone and setText. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class ManageLabelCellBinding extends AbstractFormBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public ManageLabelCellBinding(android.view.View itemView) {
        // Mapping Bindings
        // Views and their constant Ids
        this(itemView, androidx.databinding.p_2.j(itemView, 14, null, sViewsWithIds));
    }

    private ManageLabelCellBinding(android.view.View itemView, Object[] bindings) {
        // The casts follow AbstractFormBinding's parameter order, not slot order: slot 1 goes
        // first and slot 0, the card, third.
        super(null, itemView,
            (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[3],
            (androidx.cardview.widget.CardView) bindings[0],
            (com.google.android.material.textfield.TextInputEditText) bindings[6],
            (com.google.android.material.textfield.TextInputLayout) bindings[5],
            (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[12],
            (android.widget.ImageView) bindings[11],
            (android.widget.ImageView) bindings[7],
            (android.widget.ImageView) bindings[8],
            (android.widget.ImageView) bindings[9],
            (android.widget.ImageView) bindings[10],
            (android.widget.TextView) bindings[4]
        );
        androidx.constraintlayout.widget.ConstraintLayout manageLabelCell = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.searchEdit.setTag(null);
        this.searchLayout.setTag(null);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.thirdIconView.setTag(null);
        this.fourthIconView.setTag(null);
        this.fifthIconView.setTag(null);
        this.sixthIconView.setTag(null);
        this.seventhIconView.setTag(null);
        this.valueView.setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come last. It replaces the -1 the field started with by 0x4 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone gives a full pass, because every guard in executeBindings (0x4, 0x5, 0x7)
            // includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object _sender) {
        // This override returns false whatever the arguments.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock; any bit set after this point stays in the field for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.garsanor.subx.vo.Label label = this.label;
        app.ui.EditMode mode = this.viewModel;
        String labelName = null;
        boolean modeUpdate = false;
        boolean labelIdNotZero = false;
        boolean labelIdMinusOne = false;
        boolean labelIdNotMinusOne = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (label != null) {
                    // read label.name
                    labelName = label.getName();
                }
            }
            // A null label leaves labelId at 0 and labelName null. That gives labelIdNotZero
            // false, labelIdMinusOne false and labelIdNotMinusOne true.
            long labelId = 0L;
            if (label != null) {
                // read label.labelId
                labelId = label.getLabelId();
            }
            // read mode == EditMode.UPDATE
            modeUpdate = (mode) == (app.ui.EditMode.UPDATE);
            if ((dirtyFlags & 0x7L) != 0) {
                if (modeUpdate) {
                    // Bits from 0x8 upward are set only on the local copy and record which branch
                    // each check took; they never reach the field.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            labelIdNotZero = labelId != 0L;
            labelIdMinusOne = labelId == -1L;
            if ((dirtyFlags & 0x7L) != 0) {
                if (labelIdNotZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (labelIdMinusOne) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                labelIdNotMinusOne = labelId != -1L;
            }
        }
        // the mode comparisons are only read where the label id check did not decide
        boolean labelIdMinusOneOrModeNotUpdate =
            (dirtyFlags & 0x80L) != 0 && mode != app.ui.EditMode.UPDATE;
        // Together with the override below, this works out to labelId != 0 or mode != CREATE. For
        // example, labelId 0 in CREATE mode gives false, and labelId 0 with a null mode gives
        // true.
        boolean labelIdNotZeroOrModeNotCreate =
            (dirtyFlags & 0x8L) != 0 && mode != app.ui.EditMode.CREATE;
        long dirtyLabelOrMode = dirtyFlags & 0x7L;
        // Equals modeUpdate or labelIdMinusOne when any low bit is dirty, and false otherwise. For
        // example, labelId -1 in CREATE mode gives true.
        boolean modeUpdateOrLabelIdMinusOne =
            dirtyLabelOrMode != 0 ? (modeUpdate ? true : labelIdMinusOne) : false;
        // After these overrides labelIdMinusOneOrModeNotUpdate is labelId == -1 or mode != UPDATE.
        // For example, labelId 5 in UPDATE mode gives false, and labelId -1 in UPDATE mode gives
        // true.
        if (dirtyLabelOrMode != 0) {
            if (labelIdNotZero) {
                labelIdNotZeroOrModeNotCreate = true;
            }
            if (labelIdMinusOne) {
                labelIdMinusOneOrModeNotUpdate = true;
            }
        } else {
            labelIdNotZeroOrModeNotCreate = false;
            labelIdMinusOneOrModeNotUpdate = false;
        }

        // Under 0x5 only label-driven values are applied. The icon and title get
        // labelIdNotMinusOne, the first three icons get labelIdMinusOne, and both text views get
        // the label name, which is null for a null label.
        if ((dirtyFlags & 0x5L) != 0) {
            app.ui.common.ViewBindingsKt.setGone(this.iconView, labelIdNotMinusOne);
            app.ui.common.ViewBindingsKt.setGone(this.titleView, labelIdNotMinusOne);
            adapters.TextBindingAdapter.setText(this.searchEdit, labelName);
            app.ui.common.ViewBindingsKt.setGone(this.firstIconView, labelIdMinusOne);
            app.ui.common.ViewBindingsKt.setGone(this.secondIconView, labelIdMinusOne);
            app.ui.common.ViewBindingsKt.setGone(this.thirdIconView, labelIdMinusOne);
            adapters.TextBindingAdapter.setText(this.valueView, labelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // searchLayout always gets true. Within this class, only invalidateAll sets 0x4, so
            // this runs only on a full pass.
            app.ui.common.ViewBindingsKt.setGone(this.searchLayout, true);
        }
        if (dirtyLabelOrMode != 0) {
            // These flags also depend on the mode, so they are applied when any of the three low
            // bits is set.
            app.ui.common.ViewBindingsKt.setGone(this.fourthIconView, labelIdNotZeroOrModeNotCreate);
            app.ui.common.ViewBindingsKt.setGone(this.fifthIconView, labelIdNotZeroOrModeNotCreate);
            app.ui.common.ViewBindingsKt.setGone(this.sixthIconView, labelIdMinusOneOrModeNotUpdate);
            app.ui.common.ViewBindingsKt.setGone(this.seventhIconView, labelIdMinusOneOrModeNotUpdate);
            app.ui.common.ViewBindingsKt.setGone(this.valueView, modeUpdateOrLabelIdMinusOne);
        }
    }
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the root layout is mapped, to slot 13; the other slots read in the constructor have
        // no entry.
        sViewsWithIds.put(R.id.manage_label_cell, 13);
    }
}
