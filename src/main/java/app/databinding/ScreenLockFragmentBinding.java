/*
 * Binds a lock screen to HomeGridBinding. The screen has a close icon, four code indicators, a
 * message, an erase card and a ten-digit keypad. The constructor casts the slots to the
 * superclass's views in its parameter order and calls h(). c() just clears the flags, so nothing
 * here shows entered digits or messages.
 */
package app.databinding;

import android.util.SparseIntArray;

public final class ScreenLockFragmentBinding extends HomeGridBinding {

    /**
     * Slots 1 to 22 map one id each; slot 0 is the ConstraintLayout passed in as the seventh
     * argument.
     */
    public static final SparseIntArray sIdIndexes = new SparseIntArray();


    /**
     * Starts fully set; the constructor's h() lowers it to 1 before any pass.
     */
    public long mDirtyFlags = -1L;    static {
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_close, 1);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_app_icon, 2);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_app_icon_background, 3);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_message, 4);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_code_1, 5);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_code_2, 6);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_code_3, 7);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_code_4, 8);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_1, 9);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_2, 10);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_3, 11);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_4, 12);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_5, 13);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_6, 14);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_7, 15);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_8, 16);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_9, 17);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_number_0, 18);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_erase, 19);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_barrier, 20);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_transformer_top, 21);
        sIdIndexes.put(com.garsanor.subx.R.id.screen_lock_fragment_transformer_bottom, 22);
    }
    public ScreenLockFragmentBinding(android.view.View rootView) {
        // 23 is the highest mapped slot (22) plus one.
        // The digit cards are passed as slot 18 (number_0) first and then slots 9 to 17 (number_1
        // to number_9). The parameter for 0 therefore comes before the parameter for 1. Erase
        // (slot 19) is passed ahead of the root and the message.
        this(rootView, androidx.databinding.p_2.j(rootView, 23, null, sIdIndexes));
    }

    private ScreenLockFragmentBinding(android.view.View rootView, Object[] bindings) {
        // Slots 2, 3, 20, 21 and 22 (app icon, its background, a barrier and two transformer
        // views) are looked up but not passed on. The code indicators in slots 5 to 8 are
        // ImageViews while the digits are CardViews, and a layout with other types fails the cast
        // when the binding is built.
        super(null, rootView
            , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (androidx.cardview.widget.CardView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[4], (androidx.cardview.widget.CardView) bindings[18], (androidx.cardview.widget.CardView) bindings[9], (androidx.cardview.widget.CardView) bindings[10], (androidx.cardview.widget.CardView) bindings[11], (androidx.cardview.widget.CardView) bindings[12], (androidx.cardview.widget.CardView) bindings[13], (androidx.cardview.widget.CardView) bindings[14], (androidx.cardview.widget.CardView) bindings[15], (androidx.cardview.widget.CardView) bindings[16], (androidx.cardview.widget.CardView) bindings[17]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                // 1 is the only flag; f() reports pending work from here until c() clears it.
                mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
