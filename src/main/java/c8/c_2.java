package c8;

import android.graphics.drawable.Drawable;

import com.google.android.material.card.MaterialCardView;

/**
 * Material's card view helper under its minified name (the real one is package-private in
 * com.google.android.material.card), with what the checked-icon fade touches: j is the card's
 * checked icon, x how far the fade has got (0 hidden, 1 shown).
 */
public final class c_2 {
    public final Drawable j;
    public float x;

    public c_2(MaterialCardView card) {
        this.j = card.getCheckedIcon();
        this.x = card.isChecked() ? 1f : 0f;
    }
}
