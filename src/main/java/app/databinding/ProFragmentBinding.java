/*
 * Binds the pro purchase screen to ServiceCellBaseBinding. The constructor reads a 64-slot array,
 * passes seventeen chosen slots up in the base's argument order, copies six inherited icon
 * references into effect-named fields, tags the parent view with this binding and calls h().
 * Pending work is a single synchronized flag word: h() sets it to 1 before calling m(), f() tests
 * it for non-zero, c() clears it without touching a view, and k() returns false for any arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ShadowVectorImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProFragmentBinding extends ServiceCellBaseBinding {

    /**
     * Maps 63 view ids to slots 1 to 63; slot 0 is kept for the root, so the array must hold 64
     * entries.
     */
    public static final SparseIntArray PRO_VIEW_IDS;
    /**
     * All bits are set at first; it is assigned once the super constructor returns, and h() at the
     * end of the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;
    /** The six background effect views (slots 51 to 56, the base's first to sixth icons). */
    public final ShadowVectorImageView firstEffectView;
    public final ShadowVectorImageView secondEffectView;
    public final ShadowVectorImageView thirdEffectView;
    public final ShadowVectorImageView fourthEffectView;
    public final ShadowVectorImageView fifthEffectView;
    public final ShadowVectorImageView sixthEffectView;

    /**
     * The 64 equals the highest slot in the map, 63, plus one; adding a view at slot 64 means
     * raising it.
     */
    public ProFragmentBinding(View parent) {
        // The layout's views are mapped once and handed on to the real constructor.
        this(parent, androidx.databinding.p_2.j(parent, 64, null, PRO_VIEW_IDS));
    }

    private ProFragmentBinding(View parent, Object[] bindings) {
        // Arguments follow the base's order, not slot order. First come the six background effects
        // at 51 to 56 and the discount banner at 62, all cast to ShadowVectorImageView. Then come
        // the close image at 1, the root at 0, the purchase progress at 58, restore purchase at 48
        // with its progress at 49, tos_policy at 50, the purchase card at 57, and the discount,
        // text_a and before-discount texts at 63, 60 and 59.
        super(null, parent, (ShadowVectorImageView) bindings[51], (ShadowVectorImageView) bindings[52], (ShadowVectorImageView) bindings[53], (ShadowVectorImageView) bindings[54], (ShadowVectorImageView) bindings[55], (ShadowVectorImageView) bindings[56], (ShadowVectorImageView) bindings[62], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[58], (Button) bindings[48], (CircularProgressIndicator) bindings[49], (TextView) bindings[50], (CardView) bindings[57], (TextView) bindings[63], (TextView) bindings[60], (TextView) bindings[59]);
        // Gives the inherited firstIcon to sixthIcon references effect names; this runs after
        // super, so it copies whatever that call left in them, and the new fields share those same
        // objects.
        this.firstEffectView = firstIcon;
        this.secondEffectView = secondIcon;
        this.thirdEffectView = thirdIcon;
        this.fourthEffectView = fourthIcon;
        this.fifthEffectView = fifthIcon;
        this.sixthEffectView = sixthIcon;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        parent.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void c() {
        // Only resets the flags; nothing in this class writes view state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Views with ids, mapped to their slot in the bindings array.
    static {
        SparseIntArray proIds = new SparseIntArray();
        PRO_VIEW_IDS = proIds;
        // Ids are grouped: close, content and header at 1 to 6, the quote at 7 and 8, five feature
        // icon and text pairs at 9 to 18, the separator and go-pro text at 19 and 20, nine icon,
        // text and desc triples at 21 to 47, restore and tos_policy at 48 to 50, effects at 51 to
        // 56, and purchase button parts at 57 to 63.
        proIds.put(R.id.pro_fragment_close, 1);
        proIds.put(R.id.pro_fragment_content_layout, 2);
        proIds.put(R.id.pro_fragment_header_layout, 3);
        proIds.put(R.id.pro_fragment_header_logo, 4);
        proIds.put(R.id.pro_fragment_header_pro_badge, 5);
        proIds.put(R.id.pro_fragment_header_pro_text, 6);
        proIds.put(R.id.pro_fragment_quote_text, 7);
        proIds.put(R.id.pro_fragment_quote_author, 8);
        proIds.put(R.id.pro_fragment_features_a_icon, 9);
        proIds.put(R.id.pro_fragment_features_a_text, 10);
        proIds.put(R.id.pro_fragment_features_b_icon, 11);
        proIds.put(R.id.pro_fragment_features_b_text, 12);
        proIds.put(R.id.pro_fragment_features_c_icon, 13);
        proIds.put(R.id.pro_fragment_features_c_text, 14);
        proIds.put(R.id.pro_fragment_features_d_icon, 15);
        proIds.put(R.id.pro_fragment_features_d_text, 16);
        proIds.put(R.id.pro_fragment_features_e_icon, 17);
        proIds.put(R.id.pro_fragment_features_e_text, 18);
        proIds.put(R.id.pro_fragment_separator, 19);
        proIds.put(R.id.pro_fragment_go_pro_text, 20);
        proIds.put(R.id.pro_fragment_unlimited_icon, 21);
        proIds.put(R.id.pro_fragment_unlimited_text, 22);
        proIds.put(R.id.pro_fragment_unlimited_desc, 23);
        proIds.put(R.id.pro_fragment_region_icon, 24);
        proIds.put(R.id.pro_fragment_region_text, 25);
        proIds.put(R.id.pro_fragment_region_desc, 26);
        proIds.put(R.id.pro_fragment_plan_optimization_icon, 27);
        proIds.put(R.id.pro_fragment_plan_optimization_text, 28);
        proIds.put(R.id.pro_fragment_plan_optimization_desc, 29);
        proIds.put(R.id.pro_fragment_service_comparison_icon, 30);
        proIds.put(R.id.pro_fragment_service_comparison_text, 31);
        proIds.put(R.id.pro_fragment_service_comparison_desc, 32);
        proIds.put(R.id.pro_fragment_smart_cancellation_icon, 33);
        proIds.put(R.id.pro_fragment_smart_cancellation_text, 34);
        proIds.put(R.id.pro_fragment_smart_cancellation_desc, 35);
        proIds.put(R.id.pro_fragment_discount_icon, 36);
        proIds.put(R.id.pro_fragment_discount_text, 37);
        proIds.put(R.id.pro_fragment_discount_desc, 38);
        proIds.put(R.id.pro_fragment_cloud_icon, 39);
        proIds.put(R.id.pro_fragment_cloud_text, 40);
        proIds.put(R.id.pro_fragment_cloud_desc, 41);
        proIds.put(R.id.pro_fragment_group_icon, 42);
        proIds.put(R.id.pro_fragment_group_text, 43);
        proIds.put(R.id.pro_fragment_group_desc, 44);
        proIds.put(R.id.pro_fragment_support_icon, 45);
        proIds.put(R.id.pro_fragment_support_text, 46);
        proIds.put(R.id.pro_fragment_support_desc, 47);
        proIds.put(R.id.pro_fragment_restore_purchase, 48);
        proIds.put(R.id.pro_fragment_restore_purchase_progress, 49);
        proIds.put(R.id.pro_fragment_tos_policy, 50);
        proIds.put(R.id.pro_fragment_background_effect_1, 51);
        proIds.put(R.id.pro_fragment_background_effect_2, 52);
        proIds.put(R.id.pro_fragment_background_effect_3, 53);
        proIds.put(R.id.pro_fragment_background_effect_4, 54);
        proIds.put(R.id.pro_fragment_background_effect_5, 55);
        proIds.put(R.id.pro_fragment_background_effect_6, 56);
        proIds.put(R.id.pro_purchase_button, 57);
        proIds.put(R.id.pro_fragment_purchase_button_progress, 58);
        proIds.put(R.id.pro_purchase_button_text_before_discount, 59);
        proIds.put(R.id.pro_purchase_button_text_a, 60);
        proIds.put(R.id.pro_purchase_button_text_b, 61);
        proIds.put(R.id.pro_fragment_button_discount_banner, 62);
        proIds.put(R.id.pro_purchase_button_discount_text, 63);
    }
}
