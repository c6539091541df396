/*
 * Row holder for the language list that keeps the row binding, the list of languages already
 * checked, and the FilterSheetRef that leads back to the filter sheet.
 */
package app.news;

import java.util.List;

import app.databinding.LanguageItemBinding;

import i9.c_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.recycler.BaseViewHolder;

public final class LanguageListViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final LanguageItemBinding binding;
    /**
     * Raw List of checked languages; the holder stores the same reference it was given.
     */
    public final List checkedLanguages;
    public final FilterSheetRef callback;

    public LanguageListViewHolder(LanguageItemBinding binding, List checkedLanguages, FilterSheetRef callback) {
        // The binding's e view becomes the holder's item view through BaseViewHolder.
        super(binding.e);
        c_2.r(checkedLanguages, "checkedLanguages");
        c_2.r(callback, "callback");
        this.binding = binding;
        this.checkedLanguages = checkedLanguages;
        this.callback = callback;
    }
}
