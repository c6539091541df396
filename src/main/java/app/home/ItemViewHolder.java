/*
 * Keeps a PreviewBinding and hands its layoutRoot to BaseViewHolder as the holder's root view.
 */
package app.home;

import app.databinding.PreviewBinding;

public final class ItemViewHolder extends app.recycler.BaseViewHolder {
    public final PreviewBinding binding;

    public ItemViewHolder(PreviewBinding previewBinding) {
        super(previewBinding.layoutRoot);
        this.binding = previewBinding;
    }
}
