/*
 * Binds a language row layout: the constructor passes its card, check and title views to
 * LanguageItemBinding, tags the root with this binding and marks it dirty. executeBindings only
 * clears dirtyFlags, so a binding pass changes no view.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class NewsLanguagesFilterBinding extends LanguageItemBinding {

    public static final android.util.SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.news_filter_languages_card, 1);
        viewIds.put(R.id.news_filter_languages_cell_icon, 2);
        viewIds.put(R.id.news_filter_languages_cell_title, 3);
        viewIds.put(R.id.news_filter_languages_cell_guideline, 4);
        viewIds.put(R.id.news_filter_languages_cell_check, 5);
    }


    /**
     * Size 6 is one past the highest viewIds slot, 5. Slot 0 holds the root LinearLayout, which
     * viewIds does not list.
     */
    public NewsLanguagesFilterBinding(android.view.View root) {
        // collects the layout's views into an array indexed as in viewIds
        this(root, j(root, 6, null, viewIds));
    }
    private NewsLanguagesFilterBinding(android.view.View root, Object[] bindings) {
        // Slots are passed out of order to match the super constructor's parameters: the check is
        // slot 5 and the title is slot 3.
        super(null, root
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout has no observable fields
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
