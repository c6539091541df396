/*
 * Holds an icon card's binding together with the callbacks that its click listeners read, passing
 * the card's root view to the view-holder base class.
 */
package app.ui2;

import app.recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.IconCardBinding;

public final class IconPickerContext extends BaseViewHolder {
    public static final int DEFAULT_VALUE;
    public final IconCardBinding binding;
    public final CustomSubViewBinder selectionCallback;
    public final CustomIncomeRenderer resultCallback;
    public final IconStatusHandler dialogCallback;
    public final FragmentHolder iconCallback;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * selectionCallback and resultCallback may be null and are checked where used; a null
     * dialogCallback or iconCallback throws here, after the base constructor has run.
     */
    public IconPickerContext(IconCardBinding binding, CustomSubViewBinder selectionCallback, CustomIncomeRenderer resultCallback, IconStatusHandler dialogCallback, FragmentHolder iconCallback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(dialogCallback, "dialogCallback");
        Intrinsics.checkNotNullParameter(iconCallback, "iconCallback");
        this.binding = binding;
        this.selectionCallback = selectionCallback;
        this.resultCallback = resultCallback;
        this.dialogCallback = dialogCallback;
        this.iconCallback = iconCallback;
    }

}
