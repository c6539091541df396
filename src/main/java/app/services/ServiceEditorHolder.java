/*
 * A list view holder built on an AbstractCardBinding2 card. It hands the binding's root view to
 * BaseViewHolder and keeps the binding, a Category, a CategoryCallback and a ServiceCallbackHolder
 * in final fields. The one callback is stored twice, as callback and as updater.
 */
package app.services;

import app.databinding.AbstractCardBinding2;
import app.recycler.BaseViewHolder;
import com.garsanor.subx.vo.Category;

public final class ServiceEditorHolder extends BaseViewHolder {
    public static final int DEFAULT_STATE = 0;
    public final AbstractCardBinding2 binding;
    public final Category service;
    public final CategoryCallback callback;
    /** The same callback, under the name the category click reads. */
    public final CategoryCallback updater;
    public final ServiceCallbackHolder dialogCallback;

    public ServiceEditorHolder(AbstractCardBinding2 binding, Category service, CategoryCallback callback, ServiceCallbackHolder dialogCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.service = service;
        this.callback = callback;
        this.updater = callback;
        this.dialogCallback = dialogCallback;
    }
}
