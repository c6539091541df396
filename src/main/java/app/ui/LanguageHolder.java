/*
 * RecyclerView holder that uses the root view e of a MaterialCardBinding3 as its item view and
 * keeps that binding together with the onLanguageSelected function; VIEW_TYPE is the constant 0.
 */
package app.ui;

import app.databinding.MaterialCardBinding3;

public final class LanguageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final MaterialCardBinding3 binding;
    public final kotlin.jvm.functions.Function1 onLanguageSelected;

    static {
        VIEW_TYPE = 0;
    }

    public LanguageHolder(MaterialCardBinding3 materialCardBinding3, kotlin.jvm.functions.Function1 onLanguageSelected) {
        super(materialCardBinding3.e);
        i9.c_2.r(onLanguageSelected, "onLanguageSelected");
        this.binding = materialCardBinding3;
        this.onLanguageSelected = onLanguageSelected;
    }
}
