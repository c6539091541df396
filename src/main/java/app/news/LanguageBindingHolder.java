/*
 * Row holder for a RecyclerView that keeps a ContentBaseBinding together with the ClickDebouncer
 * handed to it as callback.
 */
package app.news;

import app.databinding.ContentBaseBinding;

import i9.c_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LanguageBindingHolder extends ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ContentBaseBinding binding;
    public final ClickDebouncer callback;

    public LanguageBindingHolder(ContentBaseBinding binding, ClickDebouncer callback) {
        // The binding's e view is passed to ViewHolder as the row's item view, so the binding and
        // the holder share that view.
        super(binding.e);
        c_2.r(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }
}
