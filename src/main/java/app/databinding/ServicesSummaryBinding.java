/*
 * Binds the service summary screen: an ExpandableLayout plus cards for fix, info, upcoming
 * payments, notify, signup, discount, automatic payments, taxes, shared, payment, labels and
 * notes, and an edit and an add button. VIEW_IDS gives each view ID a slot; the constructor passes
 * most slots to SubscriptionDetailBinding3 in that parent's parameter order, then adds extra names
 * for some parent fields. The only bound effect is in c: while bit 0x1 is set, three
 * ExpandableLayout options are switched off. h sets that bit at construction, f reports it and c
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ServicesSummaryBinding extends SubscriptionDetailBinding3 {

    /**
     * Slots start at 2: 0 and 1 are not listed, and the constructor reads them as a
     * ConstraintLayout and the ExpandableLayout. Each card's views take consecutive slots, e.g.
     * notes 100 to 105, so a view added mid-card shifts every later slot and every bindings index
     * in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 has bit 0x1 set, so a c run before h still applies the expandable settings: -1 & 0x1 = 1.
     */
    public long mDirtyFlags = -1L;

    /** Views the summary's actions read under their layout names (the same views as the fields above). */
    public final ConstraintLayout servicesSummaryRoot;
    /**
     * Same object as servicesSummaryRoot; both are set from tagLayout.
     */
    public final ConstraintLayout servicesSummaryContainer;
    public final Button servicesSummaryActionButton;
    public final Button servicesSummaryCloseButton;
    /**
     * Same object as searchField; both are set from the parent's nameInputField.
     */
    public final TextInputEditText servicesSummaryNotesInput;
    /** The notes input, under the name the keyboard listener clears the focus of. */
    public final TextInputEditText searchField;
    /**
     * Takes the parent's eighthCardValue, while servicesSummaryNotesValue takes eighthCardTitle.
     */
    public final TextView servicesSummaryNotesLabel;
    public final TextInputLayout servicesSummaryNotesLayout;
    public final TextView servicesSummaryNotesValue;
    public final ImageView servicesSummarySignupIcon;
    public final TextView servicesSummarySignupLabel;
    /**
     * Holds the parent's twelfthCardTitle; the signup label and value fields take twelfthCardValue
     * and twelfthCardLabel.
     */
    public final TextView servicesSummarySignupLayout;
    public final TextView servicesSummarySignupValue;
    /**
     * A ChipGroup from tagChipGroup; servicesSummaryPaymentValue below is a single Chip from
     * selectedChip.
     */
    public final ChipGroup servicesSummaryLabelsValue;
    public final Chip servicesSummaryPaymentValue;
    /**
     * These three short names hold seventhCardIcon, secondCardLabel and actionsIcon.
     */
    public final ImageView labelsIcon;
    public final TextView discountValue;
    public final ImageView arrowIcon;

    static {
        // Fix group, slots 2 to 4; only slot 2 reaches the parent, while 3 and 4 are read into
        // locals.
        VIEW_IDS.put(R.id.services_summary_fix_card, 2);
        VIEW_IDS.put(R.id.services_summary_fix_icon, 3);
        VIEW_IDS.put(R.id.services_summary_fix_text, 4);
        // Info group, slots 5 to 24; the card itself (5) is read into a local and its inner views
        // go to the parent.
        VIEW_IDS.put(R.id.services_summary_info_card, 5);
        VIEW_IDS.put(R.id.services_summary_info_score, 6);
        VIEW_IDS.put(R.id.services_summary_info_score_card, 7);
        VIEW_IDS.put(R.id.services_summary_info_score_layout, 8);
        VIEW_IDS.put(R.id.services_summary_info_score_icon, 9);
        VIEW_IDS.put(R.id.services_summary_info_score_text, 10);
        VIEW_IDS.put(R.id.services_summary_info_score_more, 11);
        VIEW_IDS.put(R.id.services_summary_info_icon, 12);
        VIEW_IDS.put(R.id.services_summary_info_title, 13);
        VIEW_IDS.put(R.id.services_summary_info_region, 14);
        VIEW_IDS.put(R.id.services_summary_info_plan, 15);
        VIEW_IDS.put(R.id.services_summary_info_notifications, 16);
        VIEW_IDS.put(R.id.services_summary_info_priceIncreaseActive, 17);
        VIEW_IDS.put(R.id.services_summary_info_isShared, 18);
        VIEW_IDS.put(R.id.services_summary_info_cycle, 19);
        VIEW_IDS.put(R.id.services_summary_info_amount, 20);
        VIEW_IDS.put(R.id.services_summary_info_discount_layout, 21);
        VIEW_IDS.put(R.id.services_summary_info_discount_icon, 22);
        VIEW_IDS.put(R.id.services_summary_info_discount_text, 23);
        VIEW_IDS.put(R.id.services_summary_info_subscribe, 24);
        // Upcoming payments, slots 25 to 55: minimized header 26 to 30, expanded part from 31,
        // three payment rows of seven slots each and a barrier at 55.
        VIEW_IDS.put(R.id.services_summary_upcoming_card, 25);
        VIEW_IDS.put(R.id.services_summary_upcoming_minimized_layout, 26);
        VIEW_IDS.put(R.id.services_summary_upcoming_minimized_icon, 27);
        VIEW_IDS.put(R.id.services_summary_upcoming_minimized_label, 28);
        VIEW_IDS.put(R.id.services_summary_upcoming_minimized_info, 29);
        VIEW_IDS.put(R.id.services_summary_upcoming_minimized_arrow, 30);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_layout, 31);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_empty_layout, 32);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_empty_text, 33);
        // Each payment row is layout, day, month, discount, increase, prorated, amount; row n
        // starts at 34 + 7 × (n − 1), e.g. row 3 at 48.
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_layout, 34);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_day, 35);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_month, 36);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_discount, 37);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_increase, 38);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_prorated, 39);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_1_amount, 40);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_layout, 41);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_day, 42);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_month, 43);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_discount, 44);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_increase, 45);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_prorated, 46);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_2_amount, 47);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_layout, 48);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_day, 49);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_month, 50);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_discount, 51);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_increase, 52);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_prorated, 53);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_payment_3_amount, 54);
        VIEW_IDS.put(R.id.services_summary_upcoming_expanded_barrier_bottom, 55);
        // From here each group starts with its card and icon, and groups with a clear view end
        // with it, e.g. notify 56 to 61.
        VIEW_IDS.put(R.id.services_summary_notify_card, 56);
        VIEW_IDS.put(R.id.services_summary_notify_icon, 57);
        VIEW_IDS.put(R.id.services_summary_notify_label_no_value, 58);
        VIEW_IDS.put(R.id.services_summary_notify_label, 59);
        VIEW_IDS.put(R.id.services_summary_notify_value, 60);
        VIEW_IDS.put(R.id.services_summary_notify_clear, 61);
        VIEW_IDS.put(R.id.services_summary_signup_card, 62);
        VIEW_IDS.put(R.id.services_summary_signup_icon, 63);
        VIEW_IDS.put(R.id.services_summary_signup_label_no_value, 64);
        VIEW_IDS.put(R.id.services_summary_signup_label, 65);
        VIEW_IDS.put(R.id.services_summary_signup_value, 66);
        VIEW_IDS.put(R.id.services_summary_discount_card, 67);
        VIEW_IDS.put(R.id.services_summary_discount_icon, 68);
        VIEW_IDS.put(R.id.services_summary_discount_label_no_value, 69);
        VIEW_IDS.put(R.id.services_summary_discount_label, 70);
        VIEW_IDS.put(R.id.services_summary_discount_value, 71);
        VIEW_IDS.put(R.id.services_summary_discount_clear, 72);
        VIEW_IDS.put(R.id.services_summary_automatic_payments_card, 73);
        VIEW_IDS.put(R.id.services_summary_automatic_payments_icon, 74);
        VIEW_IDS.put(R.id.services_summary_automatic_payments_label, 75);
        VIEW_IDS.put(R.id.services_summary_automatic_payments_info, 76);
        VIEW_IDS.put(R.id.services_summary_automatic_payments_switch, 77);
        VIEW_IDS.put(R.id.services_summary_taxes_card, 78);
        VIEW_IDS.put(R.id.services_summary_taxes_icon, 79);
        VIEW_IDS.put(R.id.services_summary_taxes_label_no_value, 80);
        VIEW_IDS.put(R.id.services_summary_taxes_label, 81);
        VIEW_IDS.put(R.id.services_summary_taxes_value, 82);
        VIEW_IDS.put(R.id.services_summary_taxes_clear, 83);
        VIEW_IDS.put(R.id.services_summary_shared_card, 84);
        VIEW_IDS.put(R.id.services_summary_shared_icon, 85);
        VIEW_IDS.put(R.id.services_summary_shared_label_no_value, 86);
        VIEW_IDS.put(R.id.services_summary_shared_label, 87);
        VIEW_IDS.put(R.id.services_summary_shared_value, 88);
        VIEW_IDS.put(R.id.services_summary_shared_clear, 89);
        VIEW_IDS.put(R.id.services_summary_payment_card, 90);
        VIEW_IDS.put(R.id.services_summary_payment_icon, 91);
        VIEW_IDS.put(R.id.services_summary_payment_label_no_value, 92);
        VIEW_IDS.put(R.id.services_summary_payment_label, 93);
        VIEW_IDS.put(R.id.services_summary_payment_value, 94);
        VIEW_IDS.put(R.id.services_summary_labels_card, 95);
        VIEW_IDS.put(R.id.services_summary_labels_icon, 96);
        VIEW_IDS.put(R.id.services_summary_labels_label_no_value, 97);
        VIEW_IDS.put(R.id.services_summary_labels_label, 98);
        VIEW_IDS.put(R.id.services_summary_labels_value, 99);
        // Notes group, 100 to 105: value (104) is read as a TextInputLayout and value_edit (105)
        // as a TextInputEditText.
        VIEW_IDS.put(R.id.services_summary_notes_card, 100);
        VIEW_IDS.put(R.id.services_summary_notes_icon, 101);
        VIEW_IDS.put(R.id.services_summary_notes_label_no_value, 102);
        VIEW_IDS.put(R.id.services_summary_notes_label, 103);
        VIEW_IDS.put(R.id.services_summary_notes_value, 104);
        VIEW_IDS.put(R.id.services_summary_notes_value_edit, 105);
        // Buttons layout and its two buttons, 106 to 108; 108 is the highest slot.
        VIEW_IDS.put(R.id.services_summary_buttons_layout, 106);
        VIEW_IDS.put(R.id.services_summary_edit_button, 107);
        VIEW_IDS.put(R.id.services_summary_add_button, 108);
    }
    

    public ServicesSummaryBinding(@NonNull View root) {
        // 109 is one past the highest slot, 108, and must grow with any new slot.
        this(root, p_2.j(root, 109, null, VIEW_IDS));
    }

    private ServicesSummaryBinding(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, starting with slot 108
        // and then the automatic payments group. Many neighbours share a type: slots 70, 69 and 71
        // are three TextViews in a row, so swapping them would compile and put text in the wrong
        // views.
        super(null, root, (Button) bindings[108], (MaterialCardView) bindings[73], (ImageView) bindings[74],
                (ImageView) bindings[76], (TextView) bindings[75], (ImageView) bindings[77],
                (ConstraintLayout) bindings[106], (MaterialCardView) bindings[67], (ImageView) bindings[72],
                (ImageView) bindings[68], (TextView) bindings[70], (TextView) bindings[69], (TextView) bindings[71],
                (Button) bindings[107], (MaterialCardView) bindings[2], (TextView) bindings[20],
                (TextView) bindings[19], (ImageView) bindings[22], (LinearLayout) bindings[21],
                (TextView) bindings[23], (ImageView) bindings[12], (ImageView) bindings[18],
                (ImageView) bindings[16], (TextView) bindings[15], (ImageView) bindings[17],
                (ImageView) bindings[14], (LinearLayout) bindings[6], (CardView) bindings[7],
                (ImageView) bindings[9], (LinearLayout) bindings[8], (ImageView) bindings[11],
                (TextView) bindings[10], (MaterialCardView) bindings[24], (TextView) bindings[13],
                (MaterialCardView) bindings[95], (ImageView) bindings[96], (TextView) bindings[98],
                (TextView) bindings[97], (ChipGroup) bindings[99], (ConstraintLayout) bindings[0],
                (MaterialCardView) bindings[100], (ImageView) bindings[101], (TextView) bindings[103],
                (TextView) bindings[102], (TextInputLayout) bindings[104], (TextInputEditText) bindings[105],
                (MaterialCardView) bindings[56], (ImageView) bindings[61], (ImageView) bindings[57],
                (TextView) bindings[59], (TextView) bindings[58], (TextView) bindings[60],
                (MaterialCardView) bindings[90], (ImageView) bindings[91], (TextView) bindings[93],
                (TextView) bindings[92], (Chip) bindings[94], (MaterialCardView) bindings[84],
                (ImageView) bindings[89], (ImageView) bindings[85], (TextView) bindings[87],
                (TextView) bindings[86], (TextView) bindings[88], (MaterialCardView) bindings[62],
                (ImageView) bindings[63], (TextView) bindings[65], (TextView) bindings[64],
                (TextView) bindings[66], (MaterialCardView) bindings[78], (ImageView) bindings[83],
                (ImageView) bindings[79], (TextView) bindings[81], (TextView) bindings[80],
                (TextView) bindings[82], (ExpandableLayout) bindings[1], (ConstraintLayout) bindings[32],
                (TextView) bindings[33], (TextView) bindings[40], (TextView) bindings[35],
                (ImageView) bindings[37], (ImageView) bindings[38], (ConstraintLayout) bindings[34],
                (TextView) bindings[36], (TextView) bindings[39], (TextView) bindings[47],
                (TextView) bindings[42], (ImageView) bindings[44], (ImageView) bindings[45],
                (ConstraintLayout) bindings[41], (TextView) bindings[43], (TextView) bindings[46],
                (TextView) bindings[54], (TextView) bindings[49], (ImageView) bindings[51],
                (ImageView) bindings[52], (ConstraintLayout) bindings[48], (TextView) bindings[50],
                (TextView) bindings[53], (ImageView) bindings[30], (ImageView) bindings[29]);
        // Views without a field; the casts still check their types.
        ImageView fixIcon = (ImageView) bindings[3];
        TextView fixText = (TextView) bindings[4];
        MaterialCardView infoCard = (MaterialCardView) bindings[5];
        MaterialCardView upcomingCard = (MaterialCardView) bindings[25];
        // The barrier at slot 55 is cast only to View, so any view class passes.
        View upcomingExpandedBarrierBottom = (View) bindings[55];
        ConstraintLayout upcomingExpandedLayout = (ConstraintLayout) bindings[31];
        ImageView upcomingMinimizedIcon = (ImageView) bindings[27];
        TextView upcomingMinimizedLabel = (TextView) bindings[28];
        ConstraintLayout upcomingMinimizedLayout = (ConstraintLayout) bindings[26];
        // These assignments read parent fields that the super call has already set, so they must
        // stay after it; each new field is the same object, not a copy, so a change made through
        // either name shows in both.
        servicesSummaryRoot = tagLayout;
        servicesSummaryContainer = tagLayout;
        servicesSummaryActionButton = primaryButton;
        servicesSummaryCloseButton = secondaryButton;
        // Two names for one input, so text or focus set through one is seen through the other.
        servicesSummaryNotesInput = nameInputField;
        searchField = nameInputField;
        servicesSummaryNotesLabel = eighthCardValue;
        servicesSummaryNotesLayout = nameInputLayout;
        servicesSummaryNotesValue = eighthCardTitle;
        servicesSummarySignupIcon = twelfthCardIcon;
        servicesSummarySignupLabel = twelfthCardValue;
        servicesSummarySignupLayout = twelfthCardTitle;
        servicesSummarySignupValue = twelfthCardLabel;
        servicesSummaryLabelsValue = tagChipGroup;
        servicesSummaryPaymentValue = selectedChip;
        labelsIcon = seventhCardIcon;
        discountValue = secondCardLabel;
        arrowIcon = actionsIcon;
        // Clears the tags on the parent's tagLayout and expandableDetails views;
        // servicesSummaryRoot and servicesSummaryContainer point at the same layout object.
        tagLayout.setTag(null);
        expandableDetails.setTag(null);
        // Stores this binding on the root under the data binding library's key, so getTag with
        // that key on the root returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 so the first c run applies the expandable settings; it is called last,
        // after every field is assigned.
        h();
    }

    // Applies the pending bindings.
    @Override
    public final void c() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock and works on the copy outside it; an h call
        // that lands after the clear sets the bit again and is picked up by the next run rather
        // than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is read; it is set by h and by the initial -1, e.g. -1 & 0x1 = 1 and 1 &
        // 0x1 = 1.
        if ((dirtyFlags & 0x1) != 0) {
            // All three options are turned off on every run where the bit is set, so a caller that
            // turns one on is overridden by the next c run after h.
            this.expandableDetails.setLockExpansion(false);
            this.expandableDetails.setCollapseAllExpanded(false);
            this.expandableDetails.setExpandWithParentScroll(false);
        }
    }

    // Whether any bindings are pending.
    @Override
    public final boolean f() {
        synchronized (this) {
            // True from construction until the first c, since the field starts at -1 and h only
            // sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs, so any other bits are dropped; c reads only 0x1, so nothing
            // it uses is lost.
            mDirtyFlags = 0x1;
        }
        m();
    }

    // No observable fields are bound.
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // False for every local field and field ID.
        return false;
    }

}
