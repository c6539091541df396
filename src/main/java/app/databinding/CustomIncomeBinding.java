/*
 * Keeps the views of an income-editing screen in step with thirteen observable text values read
 * from a SubscriptionIncomeViewModel, and hooks fourteen ValueChangeCallback watchers onto those
 * views. The constructor resolves every view through a static resource-id-to-index map, tags the
 * root with the binding and calls invalidateAll to request the first bind. Change notifications
 * arrive in k, which sets one bit per observable in mDirtyFlags; executeBindings then takes and
 * clears that mask, re-registers and reads only the flagged observables, and writes their text
 * into the matching views. mDirtyFlags is the one piece of shared state and is only touched inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import app.ui2.SubscriptionIncomeViewModel;

/**
 * The views it writes, such as textView2 or expandableLayout1, and the viewModel it reads are not
 * declared here, so they are inherited from SubscriptionDetailBinding5.
 */
public final class CustomIncomeBinding extends SubscriptionDetailBinding5 {

    /**
     * Maps 106 layout view ids to the slots 17 through 122 of the bindings array built in the
     * public constructor. Each slot must agree with the cast the private constructor applies to
     * it; for example custom_income_add_interval maps to 31, and bindings[31] is cast to Chip, so
     * moving an entry without moving its cast fails with ClassCastException. Slots 0 to 16 are
     * absent from this map and are still read by the private constructor.
     */
    public static final SparseIntArray sIncomeViewIds = new SparseIntArray();

    static {
        sIncomeViewIds.put(R.id.custom_income_toolbar, 17);
        sIncomeViewIds.put(R.id.custom_income_color_background, 18);
        sIncomeViewIds.put(R.id.custom_income_status, 19);
        sIncomeViewIds.put(R.id.custom_income_status_card, 20);
        sIncomeViewIds.put(R.id.custom_income_status_icon, 21);
        sIncomeViewIds.put(R.id.custom_income_status_label, 22);
        sIncomeViewIds.put(R.id.custom_income_status_info_card, 23);
        sIncomeViewIds.put(R.id.custom_income_status_info_icon, 24);
        sIncomeViewIds.put(R.id.custom_income_icon_card, 25);
        sIncomeViewIds.put(R.id.custom_income_icon, 26);
        sIncomeViewIds.put(R.id.custom_income_price_group, 27);
        sIncomeViewIds.put(R.id.custom_income_add_payment, 28);
        sIncomeViewIds.put(R.id.custom_income_price_irregular_layout, 29);
        sIncomeViewIds.put(R.id.custom_income_price_irregular, 30);
        sIncomeViewIds.put(R.id.custom_income_add_interval, 31);
        sIncomeViewIds.put(R.id.custom_income_price_first_interval, 32);
        sIncomeViewIds.put(R.id.custom_income_price_join, 33);
        sIncomeViewIds.put(R.id.custom_income_price_last_interval, 34);
        sIncomeViewIds.put(R.id.custom_income_price_layout, 35);
        sIncomeViewIds.put(R.id.custom_income_upcoming_card, 36);
        sIncomeViewIds.put(R.id.custom_income_upcoming_minimized_layout, 37);
        sIncomeViewIds.put(R.id.custom_income_upcoming_minimized_icon, 38);
        sIncomeViewIds.put(R.id.custom_income_upcoming_minimized_label, 39);
        sIncomeViewIds.put(R.id.custom_income_upcoming_minimized_info, 40);
        sIncomeViewIds.put(R.id.custom_income_upcoming_minimized_arrow, 41);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_layout, 42);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_empty_layout, 43);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_empty_text, 44);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_1_layout, 45);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_1_day, 46);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_1_month, 47);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_1_discount, 48);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_1_prorated, 49);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_1_amount, 50);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_2_layout, 51);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_2_day, 52);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_2_month, 53);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_2_discount, 54);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_2_prorated, 55);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_2_amount, 56);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_3_layout, 57);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_3_day, 58);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_3_month, 59);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_3_discount, 60);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_3_prorated, 61);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_payment_3_amount, 62);
        sIncomeViewIds.put(R.id.custom_income_upcoming_expanded_barrier_bottom, 63);
        sIncomeViewIds.put(R.id.custom_income_type_card, 64);
        sIncomeViewIds.put(R.id.custom_income_type_icon, 65);
        sIncomeViewIds.put(R.id.custom_income_type_label_no_value, 66);
        sIncomeViewIds.put(R.id.custom_income_type_label, 67);
        sIncomeViewIds.put(R.id.custom_income_name_card, 68);
        sIncomeViewIds.put(R.id.custom_income_name_icon, 69);
        sIncomeViewIds.put(R.id.custom_income_name_label_no_value, 70);
        sIncomeViewIds.put(R.id.custom_income_name_label, 71);
        sIncomeViewIds.put(R.id.custom_income_name_value, 72);
        sIncomeViewIds.put(R.id.custom_income_region_card, 73);
        sIncomeViewIds.put(R.id.custom_income_region_icon, 74);
        sIncomeViewIds.put(R.id.custom_income_region_label_no_value, 75);
        sIncomeViewIds.put(R.id.custom_income_region_label, 76);
        sIncomeViewIds.put(R.id.custom_income_region_clear, 77);
        sIncomeViewIds.put(R.id.custom_income_currency_card, 78);
        sIncomeViewIds.put(R.id.custom_income_currency_icon, 79);
        sIncomeViewIds.put(R.id.custom_income_currency_label_no_value, 80);
        sIncomeViewIds.put(R.id.custom_income_currency_label, 81);
        sIncomeViewIds.put(R.id.custom_income_cycle_card, 82);
        sIncomeViewIds.put(R.id.custom_income_cycle_icon, 83);
        sIncomeViewIds.put(R.id.custom_income_cycle_label_no_value, 84);
        sIncomeViewIds.put(R.id.custom_income_cycle_label, 85);
        sIncomeViewIds.put(R.id.custom_income_payday_card, 86);
        sIncomeViewIds.put(R.id.custom_income_payday_icon, 87);
        sIncomeViewIds.put(R.id.custom_income_payday_label_no_value, 88);
        sIncomeViewIds.put(R.id.custom_income_payday_label, 89);
        sIncomeViewIds.put(R.id.custom_income_automatic_payments_card, 90);
        sIncomeViewIds.put(R.id.custom_income_automatic_payments_icon, 91);
        sIncomeViewIds.put(R.id.custom_income_automatic_payments_label, 92);
        sIncomeViewIds.put(R.id.custom_income_automatic_payments_info, 93);
        sIncomeViewIds.put(R.id.custom_income_automatic_payments_switch, 94);
        sIncomeViewIds.put(R.id.custom_income_notify_card, 95);
        sIncomeViewIds.put(R.id.custom_income_notify_icon, 96);
        sIncomeViewIds.put(R.id.custom_income_notify_label_no_value, 97);
        sIncomeViewIds.put(R.id.custom_income_notify_label, 98);
        sIncomeViewIds.put(R.id.custom_income_notify_clear, 99);
        sIncomeViewIds.put(R.id.custom_income_start_date_card, 100);
        sIncomeViewIds.put(R.id.custom_income_start_date_icon, 101);
        sIncomeViewIds.put(R.id.custom_income_start_date_label_no_value, 102);
        sIncomeViewIds.put(R.id.custom_income_start_date_label, 103);
        sIncomeViewIds.put(R.id.custom_income_end_date_card, 104);
        sIncomeViewIds.put(R.id.custom_income_end_date_icon, 105);
        sIncomeViewIds.put(R.id.custom_income_end_date_label_no_value, 106);
        sIncomeViewIds.put(R.id.custom_income_end_date_label, 107);
        sIncomeViewIds.put(R.id.custom_income_end_date_clear, 108);
        sIncomeViewIds.put(R.id.custom_income_payment_card, 109);
        sIncomeViewIds.put(R.id.custom_income_payment_icon, 110);
        sIncomeViewIds.put(R.id.custom_income_payment_label_no_value, 111);
        sIncomeViewIds.put(R.id.custom_income_payment_label, 112);
        sIncomeViewIds.put(R.id.custom_income_labels_card, 113);
        sIncomeViewIds.put(R.id.custom_income_labels_icon, 114);
        sIncomeViewIds.put(R.id.custom_income_labels_label_no_value, 115);
        sIncomeViewIds.put(R.id.custom_income_labels_label, 116);
        sIncomeViewIds.put(R.id.custom_income_labels_value, 117);
        sIncomeViewIds.put(R.id.custom_income_notes_card, 118);
        sIncomeViewIds.put(R.id.custom_income_notes_icon, 119);
        sIncomeViewIds.put(R.id.custom_income_notes_label_no_value, 120);
        sIncomeViewIds.put(R.id.custom_income_notes_label, 121);
        sIncomeViewIds.put(R.id.custom_income_notes_value, 122);
    }

    /**
     * Each callback receives this binding and a distinct int from 0 to 13, and the fourteen are
     * attached to views only in the full-refresh branch of executeBindings.
     */
    public final ValueChangeCallback currencyValueListener = new ValueChangeCallback(this, 5);
    public final ValueChangeCallback currencySymbolListener = new ValueChangeCallback(this, 6);
    public final ValueChangeCallback priceValueListener = new ValueChangeCallback(this, 7);
    public final ValueChangeCallback cycleValueListener = new ValueChangeCallback(this, 8);
    public final ValueChangeCallback endDateValueListener = new ValueChangeCallback(this, 9);
    public final ValueChangeCallback nameInputListener = new ValueChangeCallback(this, 10);
    public final ValueChangeCallback notesInputListener = new ValueChangeCallback(this, 11);
    public final ValueChangeCallback notifyValueListener = new ValueChangeCallback(this, 12);
    public final ValueChangeCallback paydayValueListener = new ValueChangeCallback(this, 13);
    public final ValueChangeCallback paymentValueListener = new ValueChangeCallback(this, 0);
    public final ValueChangeCallback priceInputListener = new ValueChangeCallback(this, 1);
    public final ValueChangeCallback regionValueListener = new ValueChangeCallback(this, 2);
    public final ValueChangeCallback startDateValueListener = new ValueChangeCallback(this, 3);
    public final ValueChangeCallback typeValueListener = new ValueChangeCallback(this, 4);
    /**
     * Bits 0 to 12 each mark one changed observable, matching the localFieldId handled in k, and
     * bit 0x4000 requests a full refresh including watcher setup. The starting value of -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 0x4000 before any bind can
     * run.
     */
    public long mDirtyFlags = -1L;

    /**
     * Passes 123 as the slot count because the private constructor reads indexes up to 122; the
     * map supplies the indexes from 17 upward.
     */
    public CustomIncomeBinding(android.view.View v) {
        this(null, v, androidx.databinding.p_2.j(v, 123, null, sIncomeViewIds));
    }

    /**
     * Receives the resolved views as an Object array and forwards them, cast to their widget
     * types, in the exact order the superclass constructor expects; reordering an argument hands a
     * view to the wrong inherited field.
     */
    private CustomIncomeBinding(Object bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
                (Chip) bindings[31],    // add_interval
                (Chip) bindings[28],    // add_payment
                (CardView) bindings[90],    // automatic_payments_card
                (ImageView) bindings[91],    // automatic_payments_icon
                (ImageView) bindings[93],    // automatic_payments_info
                (TextView) bindings[92],    // automatic_payments_label
                (ImageView) bindings[94],    // automatic_payments_switch
                (CoordinatorLayout) bindings[0],
                (CardView) bindings[78],    // currency_card
                (TextView) bindings[4],
                (ImageView) bindings[79],    // currency_icon
                (TextView) bindings[81],    // currency_label
                (TextView) bindings[80],    // currency_label_no_value
                (TextView) bindings[2],
                (TextView) bindings[9],
                (CardView) bindings[82],    // cycle_card
                (ImageView) bindings[83],    // cycle_icon
                (TextView) bindings[85],    // cycle_label
                (TextView) bindings[84],    // cycle_label_no_value
                (TextView) bindings[10],
                (CardView) bindings[104],    // end_date_card
                (ImageView) bindings[108],    // end_date_clear
                (ImageView) bindings[105],    // end_date_icon
                (TextView) bindings[107],    // end_date_label
                (TextView) bindings[106],    // end_date_label_no_value
                (TextView) bindings[14],
                (ImageView) bindings[26],    // icon
                (MaterialCardView) bindings[25],    // icon_card
                (CardView) bindings[113],    // labels_card
                (ImageView) bindings[114],    // labels_icon
                (TextView) bindings[116],    // labels_label
                (TextView) bindings[115],    // labels_label_no_value
                (ChipGroup) bindings[117],    // labels_value
                (CardView) bindings[68],    // name_card
                (ImageView) bindings[69],    // name_icon
                (TextView) bindings[71],    // name_label
                (TextView) bindings[70],    // name_label_no_value
                (TextInputLayout) bindings[72],    // name_value
                (TextInputEditText) bindings[7],
                (CardView) bindings[118],    // notes_card
                (ImageView) bindings[119],    // notes_icon
                (TextView) bindings[121],    // notes_label
                (TextView) bindings[120],    // notes_label_no_value
                (TextInputLayout) bindings[122],    // notes_value
                (TextInputEditText) bindings[16],
                (CardView) bindings[95],    // notify_card
                (ImageView) bindings[99],    // notify_clear
                (ImageView) bindings[96],    // notify_icon
                (TextView) bindings[98],    // notify_label
                (TextView) bindings[97],    // notify_label_no_value
                (TextView) bindings[12],
                (CardView) bindings[86],    // payday_card
                (ImageView) bindings[87],    // payday_icon
                (TextView) bindings[89],    // payday_label
                (TextView) bindings[88],    // payday_label_no_value
                (TextView) bindings[11],
                (CardView) bindings[109],    // payment_card
                (ImageView) bindings[110],    // payment_icon
                (TextView) bindings[112],    // payment_label
                (TextView) bindings[111],    // payment_label_no_value
                (Chip) bindings[15],
                (TextInputEditText) bindings[3],
                (TextView) bindings[32],    // price_first_interval
                (ConstraintLayout) bindings[27],    // price_group
                (TextInputEditText) bindings[30],    // price_irregular
                (TextView) bindings[1],
                (TextInputLayout) bindings[29],    // price_irregular_layout
                (ImageView) bindings[33],    // price_join
                (TextView) bindings[34],    // price_last_interval
                (TextInputLayout) bindings[35],    // price_layout
                (CardView) bindings[73],    // region_card
                (ImageView) bindings[77],    // region_clear
                (ImageView) bindings[74],    // region_icon
                (TextView) bindings[76],    // region_label
                (TextView) bindings[75],    // region_label_no_value
                (TextView) bindings[8],
                (CardView) bindings[100],    // start_date_card
                (ImageView) bindings[101],    // start_date_icon
                (TextView) bindings[103],    // start_date_label
                (TextView) bindings[102],    // start_date_label_no_value
                (TextView) bindings[13],
                (ConstraintLayout) bindings[19],    // status
                (ImageView) bindings[21],    // status_icon
                (TextView) bindings[22],    // status_label
                (MaterialToolbar) bindings[17],    // toolbar
                (CardView) bindings[64],    // type_card
                (ImageView) bindings[65],    // type_icon
                (TextView) bindings[67],    // type_label
                (TextView) bindings[66],    // type_label_no_value
                (TextView) bindings[6],
                (ExpandableLayout) bindings[5],
                (ConstraintLayout) bindings[43],
                (TextView) bindings[44],
                (TextView) bindings[50],    // upcoming_expanded_payment_1_amount
                (TextView) bindings[46],
                (ImageView) bindings[48],
                (ConstraintLayout) bindings[45],
                (TextView) bindings[47],
                (TextView) bindings[49],
                (TextView) bindings[56],    // upcoming_expanded_payment_2_amount
                (TextView) bindings[52],
                (ImageView) bindings[54],
                (ConstraintLayout) bindings[51],
                (TextView) bindings[53],
                (TextView) bindings[55],
                (TextView) bindings[62],    // upcoming_expanded_payment_3_amount
                (TextView) bindings[58],
                (ImageView) bindings[60],
                (ConstraintLayout) bindings[57],
                (TextView) bindings[59],
                (TextView) bindings[61],
                (ImageView) bindings[41],
                (ImageView) bindings[40]);

        // Clears the tag on seventeen views before the binding is stored on the root and the first
        // rebind is requested.
        coordinatorLayout1.setTag(null);
        textView2.setTag(null);
        textView5.setTag(null);
        textView6.setTag(null);
        textView9.setTag(null);
        textView12.setTag(null);
        inputField1.setTag(null);
        inputField2.setTag(null);
        textView21.setTag(null);
        textView24.setTag(null);
        chip3.setTag(null);
        inputField3.setTag(null);
        textView28.setTag(null);
        textView32.setTag(null);
        textView35.setTag(null);
        textView39.setTag(null);
        expandableLayout1.setTag(null);
        // Stores this binding under the library's dataBinding tag on the root so the binding can
        // be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding fully dirty from construction, so the first executeBindings both fills
        // every text and attaches all watchers.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read happens under the same lock the change handlers use, so a bit set on another
        // thread is seen here.
        synchronized (this) {
            // Any nonzero mask counts as pending, whether it is one observable bit such as 0x100
            // or the full-refresh bit 0x4000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any single-field bits already pending; nothing is
            // lost because 0x4000 is part of every mask in executeBindings, so every observable is
            // re-read anyway.
            mDirtyFlags = 0x4000L;
        }
        // Asks the library to schedule executeBindings; the mask set just above decides what that
        // pass does.
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCountText((androidx.databinding.g_2) object, fieldId);
            case 1:
                return onChangeViewModelPeriodText((androidx.databinding.g_2) object, fieldId);
            case 2:
                return onChangeViewModelNameText((androidx.databinding.g_2) object, fieldId);
            case 3:
                return onChangeViewModelStatusText((androidx.databinding.g_2) object, fieldId);
            case 4:
                return onChangeViewModelLabelText((androidx.databinding.g_2) object, fieldId);
            case 5:
                return onChangeViewModelTitleText((androidx.databinding.g_2) object, fieldId);
            case 6:
                return onChangeViewModelNoteText((androidx.databinding.g_2) object, fieldId);
            case 7:
                return onChangeViewModelStartText((androidx.databinding.g_2) object, fieldId);
            case 8:
                return onChangeViewModelAmountText((androidx.databinding.g_2) object, fieldId);
            case 9:
                return onChangeViewModelDateText((androidx.databinding.g_2) object, fieldId);
            case 10:
                return onChangeViewModelOwnerText((androidx.databinding.g_2) object, fieldId);
            case 11:
                return onChangeViewModelPriceText((androidx.databinding.g_2) object, fieldId);
            case 12:
                return onChangeViewModelEndText((androidx.databinding.g_2) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification with fieldId 0 sets bit 0x1 and returns true; any other fieldId is
     * ignored with false. Bit 0x1 lets executeBindings re-read countText and rewrite textView12.
     */
    private boolean onChangeViewModelCountText(androidx.databinding.g_2 viewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for fieldId 0, which causes periodText to be re-read and written to textView24.
     */
    private boolean onChangeViewModelPeriodText(androidx.databinding.g_2 viewModelPeriodText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 for fieldId 0; on the next pass nameText is re-read and written to textView35.
     */
    private boolean onChangeViewModelNameText(androidx.databinding.g_2 viewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8 for fieldId 0, leading executeBindings to re-read statusText and write it to
     * chip3.
     */
    private boolean onChangeViewModelStatusText(androidx.databinding.g_2 viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x8L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 for fieldId 0, so labelText is re-read and written to textView21.
     */
    private boolean onChangeViewModelLabelText(androidx.databinding.g_2 viewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x10L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20 for fieldId 0; titleText is the one value written to two views, textView2 and
     * textView5.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.g_2 viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x20L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40 for fieldId 0, which refreshes inputField1 from noteText.
     */
    private boolean onChangeViewModelNoteText(androidx.databinding.g_2 viewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x40L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 for fieldId 0, which refreshes textView6 from startText.
     */
    private boolean onChangeViewModelStartText(androidx.databinding.g_2 viewModelStartText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x80L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100 for fieldId 0; with mask 0x6100 that bit makes executeBindings re-read
     * amountText and write inputField3.
     */
    private boolean onChangeViewModelAmountText(androidx.databinding.g_2 viewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x100L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x200 for fieldId 0, which refreshes textView32 from dateText.
     */
    private boolean onChangeViewModelDateText(androidx.databinding.g_2 viewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x200L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x400 for fieldId 0, which refreshes inputField2 from ownerText.
     */
    private boolean onChangeViewModelOwnerText(androidx.databinding.g_2 viewModelOwnerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x400L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x800 for fieldId 0, which refreshes textView9 from priceText.
     */
    private boolean onChangeViewModelPriceText(androidx.databinding.g_2 viewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x800L; }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1000 for fieldId 0, the highest single-field bit, which refreshes textView39 from
     * endText; its mask 0x7000 is that bit plus 0x2000 and 0x4000.
     */
    private boolean onChangeViewModelEndText(androidx.databinding.g_2 viewModelEndText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1000L; }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask in one locked step, so a change that arrives while
        // views are being written sets a fresh bit for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one view model even if the field
        // is replaced meanwhile. When it is null, every observable below stays null, each slot is
        // registered with null, and null text is passed to the views.
        SubscriptionIncomeViewModel viewModel = this.viewModel;
        androidx.databinding.g_2 countText = null;
        java.lang.String viewModelCountText = null;
        androidx.databinding.g_2 periodText = null;
        java.lang.String viewModelPeriodText = null;
        androidx.databinding.g_2 nameText = null;
        java.lang.String viewModelNameText = null;
        androidx.databinding.g_2 statusText = null;
        java.lang.String viewModelStatusText = null;
        androidx.databinding.g_2 labelText = null;
        java.lang.String viewModelLabelText = null;
        androidx.databinding.g_2 titleText = null;
        java.lang.String viewModelTitleText = null;
        androidx.databinding.g_2 noteText = null;
        java.lang.String viewModelNoteText = null;
        androidx.databinding.g_2 startText = null;
        java.lang.String viewModelStartText = null;
        androidx.databinding.g_2 amountText = null;
        java.lang.String viewModelAmountText = null;
        androidx.databinding.g_2 dateText = null;
        java.lang.String viewModelDateText = null;
        androidx.databinding.g_2 ownerText = null;
        java.lang.String viewModelOwnerText = null;
        androidx.databinding.g_2 priceText = null;
        java.lang.String viewModelPriceText = null;
        androidx.databinding.g_2 endText = null;
        java.lang.String viewModelEndText = null;

        // Bits 0 to 14 all fall inside 0x7fff, so this skips every observable read when none of
        // them is set.
        if ((dirtyFlags & 0x7fff) != 0) {
            // Each line follows one pattern: when the field's own bit, 0x2000 or 0x4000 is set,
            // fetch the observable, re-register it in the slot that k dispatches on, then cast its
            // b field to String. With dirtyFlags of 0x1 only this line runs; with 0x4000 all
            // thirteen run. A non-String in b throws ClassCastException.
            if ((dirtyFlags & 0x6001) != 0) { if (viewModel != null) { countText = viewModel.countText; } updateRegistration(0, countText); if (countText != null) { viewModelCountText = (java.lang.String) countText.b; } }
            if ((dirtyFlags & 0x6002) != 0) { if (viewModel != null) { periodText = viewModel.periodText; } updateRegistration(1, periodText); if (periodText != null) { viewModelPeriodText = (java.lang.String) periodText.b; } }
            if ((dirtyFlags & 0x6004) != 0) { if (viewModel != null) { nameText = viewModel.nameText; } updateRegistration(2, nameText); if (nameText != null) { viewModelNameText = (java.lang.String) nameText.b; } }
            if ((dirtyFlags & 0x6008) != 0) { if (viewModel != null) { statusText = viewModel.statusText; } updateRegistration(3, statusText); if (statusText != null) { viewModelStatusText = (java.lang.String) statusText.b; } }
            if ((dirtyFlags & 0x6010) != 0) { if (viewModel != null) { labelText = viewModel.labelText; } updateRegistration(4, labelText); if (labelText != null) { viewModelLabelText = (java.lang.String) labelText.b; } }
            if ((dirtyFlags & 0x6020) != 0) { if (viewModel != null) { titleText = viewModel.titleText; } updateRegistration(5, titleText); if (titleText != null) { viewModelTitleText = (java.lang.String) titleText.b; } }
            if ((dirtyFlags & 0x6040) != 0) { if (viewModel != null) { noteText = viewModel.noteText; } updateRegistration(6, noteText); if (noteText != null) { viewModelNoteText = (java.lang.String) noteText.b; } }
            if ((dirtyFlags & 0x6080) != 0) { if (viewModel != null) { startText = viewModel.startText; } updateRegistration(7, startText); if (startText != null) { viewModelStartText = (java.lang.String) startText.b; } }
            if ((dirtyFlags & 0x6100) != 0) { if (viewModel != null) { amountText = viewModel.amountText; } updateRegistration(8, amountText); if (amountText != null) { viewModelAmountText = (java.lang.String) amountText.b; } }
            if ((dirtyFlags & 0x6200) != 0) { if (viewModel != null) { dateText = viewModel.dateText; } updateRegistration(9, dateText); if (dateText != null) { viewModelDateText = (java.lang.String) dateText.b; } }
            if ((dirtyFlags & 0x6400) != 0) { if (viewModel != null) { ownerText = viewModel.ownerText; } updateRegistration(10, ownerText); if (ownerText != null) { viewModelOwnerText = (java.lang.String) ownerText.b; } }
            if ((dirtyFlags & 0x6800) != 0) { if (viewModel != null) { priceText = viewModel.priceText; } updateRegistration(11, priceText); if (priceText != null) { viewModelPriceText = (java.lang.String) priceText.b; } }
            // Mask 0x7000 equals 0x1000 plus 0x2000 and 0x4000, the same shape as the other masks
            // one bit higher.
            if ((dirtyFlags & 0x7000) != 0) { if (viewModel != null) { endText = viewModel.endText; } updateRegistration(12, endText); if (endText != null) { viewModelEndText = (java.lang.String) endText.b; } }
        }
        // Uses the same 0x6020 mask as the titleText read, so it only writes when
        // viewModelTitleText was actually refreshed. On a full refresh these two writes run before
        // the watchers are attached, whereas every later write runs after.
        if ((dirtyFlags & 0x6020) != 0) { TextBindingAdapter.setText(this.textView2, viewModelTitleText); TextBindingAdapter.setText(this.textView5, viewModelTitleText); }
        // Runs only when 0x4000 is set, that is after invalidateAll, so watchers and one-time view
        // settings are not reapplied on single-field updates.
        if ((dirtyFlags & 0x4000) != 0) {
            TextBindingAdapter.setTextWatcher(this.textView2, currencyValueListener);
            TextBindingAdapter.setTextWatcher(this.textView5, currencySymbolListener);
            TextBindingAdapter.setTextWatcher(this.textView6, priceValueListener);
            TextBindingAdapter.setTextWatcher(this.textView9, cycleValueListener);
            TextBindingAdapter.setTextWatcher(this.textView12, endDateValueListener);
            TextBindingAdapter.setTextWatcher(this.inputField1, nameInputListener);
            TextBindingAdapter.setTextWatcher(this.inputField2, notesInputListener);
            TextBindingAdapter.setTextWatcher(this.textView21, notifyValueListener);
            TextBindingAdapter.setTextWatcher(this.textView24, paydayValueListener);
            TextBindingAdapter.setTextWatcher(this.chip3, paymentValueListener);
            TextBindingAdapter.setTextWatcher(this.inputField3, priceInputListener);
            // textView28 gets the MONTHLY billing-period value here and no text from the view
            // model anywhere in this pass.
            ViewBindingsKt.setBillingPeriodTag(this.textView28, RecurrenceInterval.MONTHLY);
            TextBindingAdapter.setTextWatcher(this.textView32, regionValueListener);
            TextBindingAdapter.setTextWatcher(this.textView35, startDateValueListener);
            TextBindingAdapter.setTextWatcher(this.textView39, typeValueListener);
            // Sets all three expandable-layout options to false on each full refresh.
            this.expandableLayout1.setLockExpansion(false);
            this.expandableLayout1.setCollapseAllExpanded(false);
            this.expandableLayout1.setExpandWithParentScroll(false);
        }
        if ((dirtyFlags & 0x6080) != 0) { TextBindingAdapter.setText(this.textView6, viewModelStartText); }
        if ((dirtyFlags & 0x6800) != 0) { TextBindingAdapter.setText(this.textView9, viewModelPriceText); }
        // countText, slot 0, ends up in textView12, so its bit 0x1 drives this write.
        if ((dirtyFlags & 0x6001) != 0) { TextBindingAdapter.setText(this.textView12, viewModelCountText); }
        if ((dirtyFlags & 0x6040) != 0) { TextBindingAdapter.setText(this.inputField1, viewModelNoteText); }
        if ((dirtyFlags & 0x6400) != 0) { TextBindingAdapter.setText(this.inputField2, viewModelOwnerText); }
        if ((dirtyFlags & 0x6010) != 0) { TextBindingAdapter.setText(this.textView21, viewModelLabelText); }
        if ((dirtyFlags & 0x6002) != 0) { TextBindingAdapter.setText(this.textView24, viewModelPeriodText); }
        // The status value goes to a Chip, the only non-TextView text target written from the view
        // model in this class besides the input fields.
        if ((dirtyFlags & 0x6008) != 0) { TextBindingAdapter.setText(this.chip3, viewModelStatusText); }
        // amountText, slot 8, fills inputField3, so a notification on slot 8 refreshes only this
        // view.
        if ((dirtyFlags & 0x6100) != 0) { TextBindingAdapter.setText(this.inputField3, viewModelAmountText); }
        if ((dirtyFlags & 0x6200) != 0) { TextBindingAdapter.setText(this.textView32, viewModelDateText); }
        if ((dirtyFlags & 0x6004) != 0) { TextBindingAdapter.setText(this.textView35, viewModelNameText); }
        if ((dirtyFlags & 0x7000) != 0) { TextBindingAdapter.setText(this.textView39, viewModelEndText); }
    }
}
