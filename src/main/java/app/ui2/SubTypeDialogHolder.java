/*
 * View holder that keeps a MaterialCardBinding together with the Icon, the two listeners and the
 * IconStatusHandler that a card row needs. It passes binding.e to BaseViewHolder as the item view
 * and only stores these references.
 */
package app.ui2;

import app.databinding.MaterialCardBinding;

import com.garsanor.subx.vo.Icon;

import i9.c_2;

public final class SubTypeDialogHolder extends app.recycler.BaseViewHolder {
    public final Icon subType;

    public final CustomSubViewBinder intervalListener;

    public final CustomIncomeRenderer typeListener;

    public final IconStatusHandler dialogCallback;

    public final MaterialCardBinding binding;

    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public SubTypeDialogHolder(MaterialCardBinding binding, Icon subType, CustomSubViewBinder intervalListener, CustomIncomeRenderer typeListener, IconStatusHandler dialogCallback) {
        super(binding.e);
        c_2.r(dialogCallback, "dialogCallback");

        this.binding = binding;
        this.subType = subType;
        this.intervalListener = intervalListener;
        this.typeListener = typeListener;
        this.dialogCallback = dialogCallback;
    }
}
