/*
 * Holds a form row's binding and the LabelPanelHelper that the row's actions report to, stored in
 * two fields that point to the same object.
 */
package app.ui;

import app.databinding.AbstractFormBinding;
import app.recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final AbstractFormBinding binding;
    public final LabelPanelHelper navigation;
    /** The same helper, under the name the list adapter reads. */
    public final LabelPanelHelper callback;

    public CallbackViewHolder(AbstractFormBinding binding, LabelPanelHelper navigationCallback) {
        super(binding.getRoot());
        // Throws Kotlin's null-parameter exception when no helper is given; the binding is not
        // checked, but a null one would already fail on getRoot().
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        this.binding = binding;
        this.navigation = navigationCallback;
        this.callback = navigationCallback;
    }
}
