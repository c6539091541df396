/*
 * Binds a subscription edit form to a SubscriptionEditViewModel. The constructor gives the 179
 * views, found by slot, to the base class and keeps extra typed references to many of the same
 * views. It then copies twenty observable text inputs into base-class views. Changes arrive
 * through k, which sets one bit per input in dirtyFlags; setViewModel sets bit 20 and h sets bit
 * 21. c takes and clears those bits under the binding's lock, rereads only the inputs its bits
 * select, then writes only the matching views. When bit 21 is set, c also attaches twenty-one
 * TextAttrRunnable listeners. The constructor ends by calling h, so the first pass of c always
 * carries bit 21.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.g_2;
import androidx.databinding.p_2;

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
import app.ui2.SubscriptionEditViewModel;

/**
 * Views reach the base class through the long super call in the private constructor. The view
 * model lives in the base class's mViewModel, which setViewModel writes and c reads.
 */
public final class CustomSubscriptionBinding extends ContentBinding2 {

    /**
     * Maps layout view ids to slots 24 to 178 of the slot array the private constructor reads.
     * Slots 0 to 23 have no entry here. SparseIntArray.put replaces an existing key, so two puts
     * with the same id would leave only the later slot.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    /**
     * Twenty-one listener objects. The constructor builds each one with this binding and its own
     * number from 0 to 20. c attaches each one to the base-class view its name starts with, and
     * only when bit 21 is set. The numbers do not follow declaration order: text4190 gets 10 and
     * text29199 gets 0, so check the constructor before relying on a number.
     */
    @NonNull
    public final TextAttrRunnable text4190;
    @NonNull
    public final TextAttrRunnable text7191;
    @NonNull
    public final TextAttrRunnable text10192;
    @NonNull
    public final TextAttrRunnable text13193;
    @NonNull
    public final TextAttrRunnable text14194;
    @NonNull
    public final TextAttrRunnable text17195;
    @NonNull
    public final TextAttrRunnable text18196;
    @NonNull
    public final TextAttrRunnable text24197;
    @NonNull
    public final TextAttrRunnable text25198;
    @NonNull
    public final TextAttrRunnable text29199;
    @NonNull
    public final TextAttrRunnable editText1200;
    @NonNull
    public final TextAttrRunnable editText2201;
    @NonNull
    public final TextAttrRunnable text38202;
    @NonNull
    public final TextAttrRunnable chip3203;
    @NonNull
    public final TextAttrRunnable editText3204;
    @NonNull
    public final TextAttrRunnable editText4205;
    @NonNull
    public final TextAttrRunnable text49206;
    @NonNull
    public final TextAttrRunnable text52207;
    @NonNull
    public final TextAttrRunnable text55208;
    @NonNull
    public final TextAttrRunnable text59209;
    @NonNull
    public final TextAttrRunnable text62210;
    // Bits 0-19 mark changed observable fields, bit 21 marks a full rebind.
    public long dirtyFlags;
    /**
     * The views under the names the screen and its helpers read. Most are views of the base
     * class under a second name; the last seven slots are views only these readers use.
     */
    @NonNull
    public final Chip addCustomPrice;
    /**
     * Slot 41 (the add-interval id), the same object as intervalButton and the base class's first
     * view argument. addCustomPrice shares slot 38 with dateButton in the same way, so a change
     * made through one name shows through the other.
     */
    @NonNull
    public final Chip addFirstCustomPrice;
    /**
     * Slot 3, the same TextInputEditText as customSubPriceEdit. Slot 3 is below 24, so
     * sViewsWithIds has no entry for it.
     */
    @NonNull
    public final TextInputEditText amount;
    /**
     * Slot 172 (the amount-error id). It is one of slots 172 to 178, which are read only in this
     * class and never passed to the base class.
     */
    @NonNull
    public final TextView amountError;
    /**
     * Slot 24 (the toolbar id), which is also the toolbar argument to the base class.
     */
    @NonNull
    public final MaterialToolbar appBarLayout;
    /** The labels card, clicked on behalf of the label chips. */
    @NonNull
    public final CardView primaryButton;
    /** The add-payment chip of an irregular price, clicked on behalf of the price field. */
    @NonNull
    public final Chip dateButton;
    /** The add-interval chip of a recurrent price, clicked on behalf of the price field. */
    @NonNull
    public final Chip intervalButton;
    /** The view the form's snackbars are shown on. */
    @NonNull
    public final CoordinatorLayout snackbarAnchor;
    /**
     * billDay1 to billDay3 take slots 59, 65 and 71, the day ids of upcoming payments 1 to 3. The
     * base class receives the same three views.
     */
    @NonNull
    public final TextView billDay1;
    @NonNull
    public final TextView billDay2;
    @NonNull
    public final TextView billDay3;
    /**
     * Slot 119, the same TextView as customSubBillingLabel.
     */
    @NonNull
    public final TextView billingLabel;
    /**
     * The cancellationDate fields alias the customSubCancellationDate ones: Clear shares slot 147
     * and Label shares slot 146. Title shares slot 145, which is the label-no-value id, not the
     * label id.
     */
    @NonNull
    public final ImageView cancellationDateClear;
    @NonNull
    public final TextView cancellationDateLabel;
    @NonNull
    public final TextView cancellationDateTitle;
    /**
     * Slot 123, the same TextView as customSubCancellationLabel.
     */
    @NonNull
    public final TextView cancellationLabel;
    /**
     * Slot 173. This slot is read only here and never passed to the base class.
     */
    @NonNull
    public final TextView currencyFirterLabel;
    /**
     * currencyGroup and currencyGroupForbidden take slots 2 and 4. customSubSyncOffView and
     * customSubSyncOnView take the same two slots, so each pair is one view under two names.
     */
    @NonNull
    public final TextView currencyGroup;
    @NonNull
    public final TextView currencyGroupForbidden;
    /**
     * Slot 37 (the price group id), which the base class also receives as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout customPriceField;
    /**
     * Most customSub groups follow one pattern: a CardView, its Icon, a LabelNoValue and a Label
     * from consecutive id-table slots, plus a Value from a slot below 24 that the base class also
     * gets. Billing, for example, uses slots 116 to 119 and takes its value from slot 14.
     */
    @NonNull
    public final CardView customSubBilling;
    @NonNull
    public final ImageView customSubBillingIcon;
    @NonNull
    public final TextView customSubBillingLabel;
    @NonNull
    public final TextView customSubBillingLabelNoValue;
    @NonNull
    public final TextView customSubBillingValue;
    /**
     * The cancellation group uses slots 120 to 123 and takes its value from slot 15. The
     * cancellation-date group is a separate card at slot 143.
     */
    @NonNull
    public final CardView customSubCancellation;
    @NonNull
    public final CardView customSubCancellationDate;
    @NonNull
    public final ImageView customSubCancellationDateClear;
    @NonNull
    public final TextView customSubCancellationDateLabel;
    @NonNull
    public final TextView customSubCancellationDateLabelNoValue;
    /**
     * Slot 19, the value view of the cancellation-date group. It is not in the id table.
     */
    @NonNull
    public final TextView customSubCancellationDateValue;
    @NonNull
    public final ImageView customSubCancellationIcon;
    @NonNull
    public final TextView customSubCancellationLabel;
    @NonNull
    public final TextView customSubCancellationLabelNoValue;
    @NonNull
    public final TextView customSubCancellationValue;
    @NonNull
    public final CardView customSubCommon;
    @NonNull
    public final ImageView customSubCommonIcon;
    @NonNull
    public final TextView customSubCommonLabel;
    @NonNull
    public final TextView customSubCommonLabelNoValue;
    @NonNull
    public final TextView customSubCommonValue;
    /**
     * The currency group uses slots 100 to 103 and takes its value from slot 10. Slot 101 is also
     * held as image9.
     */
    @NonNull
    public final CardView customSubCurrency;
    @NonNull
    public final ImageView customSubCurrencyIcon;
    @NonNull
    public final TextView customSubCurrencyLabel;
    @NonNull
    public final TextView customSubCurrencyLabelNoValue;
    @NonNull
    public final TextView customSubCurrencyValue;
    /**
     * Slot 77 (the customize card id). The switch at slot 80 reaches only the base class.
     */
    @NonNull
    public final CardView customSubCustomize;
    /**
     * The cycle type group uses slots 104 to 107 with its value at slot 11. The cycle group uses
     * slots 108 to 111 with its value at slot 12.
     */
    @NonNull
    public final CardView customSubCycle;
    @NonNull
    public final ImageView customSubCycleIcon;
    @NonNull
    public final TextView customSubCycleLabel;
    @NonNull
    public final TextView customSubCycleLabelNoValue;
    @NonNull
    public final CardView customSubCycleType;
    @NonNull
    public final ImageView customSubCycleTypeIcon;
    @NonNull
    public final TextView customSubCycleTypeLabel;
    @NonNull
    public final TextView customSubCycleTypeLabelNoValue;
    @NonNull
    public final TextView customSubCycleTypeValue;
    @NonNull
    public final TextView customSubCycleValue;
    /**
     * Slot 48 (the discount field id). The label, no-value label and clear views take the discount
     * card's slots 127, 126 and 128, and the value takes slot 16.
     */
    @NonNull
    public final TextView customSubDiscount;
    @NonNull
    public final ImageView customSubDiscountClear;
    @NonNull
    public final TextView customSubDiscountLabel;
    @NonNull
    public final TextView customSubDiscountLabelNoValue;
    @NonNull
    public final TextView customSubDiscountValue;
    /**
     * Slots 129 and 133, the automatic-payments card and switch ids. These are also the base
     * class's third and seventh view arguments.
     */
    @NonNull
    public final CardView customSubExtraButton;
    @NonNull
    public final ImageView customSubExtraToggle;
    /**
     * Slot 36. Its card at slot 35 reaches only the base class, as a MaterialCardView.
     */
    @NonNull
    public final ImageView customSubIcon;
    /**
     * Slot 162, the same object as primaryButton. The labels group departs from the usual pattern:
     * its value is a ChipGroup taken from the id table at slot 166, not from a slot below 24.
     */
    @NonNull
    public final CardView customSubLabels;
    @NonNull
    public final ImageView customSubLabelsIcon;
    @NonNull
    public final TextView customSubLabelsLabel;
    @NonNull
    public final TextView customSubLabelsLabelNoValue;
    @NonNull
    public final ChipGroup customSubLabelsValue;
    /**
     * The name group uses card 85, icon 86, no-value label 87, label 88 and value layout 89.
     * customSubNameEdit and customSubNameValueText both take slot 7, so they are one field.
     */
    @NonNull
    public final CardView customSubName;
    @NonNull
    public final TextInputEditText customSubNameEdit;
    @NonNull
    public final ImageView customSubNameIcon;
    @NonNull
    public final TextView customSubNameLabel;
    @NonNull
    public final TextView customSubNameLabelNoValue;
    @NonNull
    public final TextInputLayout customSubNameValue;
    @NonNull
    public final TextInputEditText customSubNameValueText;
    /**
     * The notes group uses card 167, no-value label 169, label 170 and layout 171. Edit and
     * ValueText share slot 23. Icon slot 168 has no field here and reaches only the base class.
     */
    @NonNull
    public final CardView customSubNotes;
    @NonNull
    public final TextInputEditText customSubNotesEdit;
    @NonNull
    public final TextView customSubNotesLabel;
    @NonNull
    public final TextView customSubNotesLabelNoValue;
    @NonNull
    public final TextInputLayout customSubNotesValue;
    @NonNull
    public final TextInputEditText customSubNotesValueText;
    /**
     * The notify group uses card 134, no-value label 136, label 137 and clear 138, and takes its
     * value from slot 17. Its icon at slot 135 is held as image21.
     */
    @NonNull
    public final CardView customSubNotify;
    @NonNull
    public final ImageView customSubNotifyClear;
    @NonNull
    public final TextView customSubNotifyLabel;
    @NonNull
    public final TextView customSubNotifyLabelNoValue;
    @NonNull
    public final TextView customSubNotifyValue;
    /**
     * The payment group uses card 158 and labels 160 and 161. Its value is a Chip at slot 22.
     */
    @NonNull
    public final CardView customSubPayment;
    @NonNull
    public final TextView customSubPaymentLabel;
    @NonNull
    public final TextView customSubPaymentLabelNoValue;
    @NonNull
    public final Chip customSubPaymentValue;
    /**
     * The plan group uses slots 95 to 99. Edit and ValueText share slot 9, and planLabel and
     * planTitle alias slots 98 and 97.
     */
    @NonNull
    public final CardView customSubPlan;
    @NonNull
    public final TextInputEditText customSubPlanEdit;
    @NonNull
    public final ImageView customSubPlanIcon;
    @NonNull
    public final TextView customSubPlanLabel;
    @NonNull
    public final TextView customSubPlanLabelNoValue;
    @NonNull
    public final TextInputLayout customSubPlanValue;
    @NonNull
    public final TextInputEditText customSubPlanValueText;
    /**
     * Slot 3, the same view as amount.
     */
    @NonNull
    public final TextInputEditText customSubPriceEdit;
    /**
     * Slot 43 (the price join id).
     */
    @NonNull
    public final ImageView customSubPriceIntervalSeparator;
    /**
     * Slot 40 (the irregular-price field). Its layout at slot 39 reaches only the base class.
     */
    @NonNull
    public final TextInputEditText customSubPriceIrregular;
    /**
     * Slot 45, the same TextInputLayout as priceLayout.
     */
    @NonNull
    public final TextInputLayout customSubPriceValue;
    /**
     * The region group uses slots 90 to 94 and takes its value from slot 8. The icon at slot 91 is
     * also held as image27.
     */
    @NonNull
    public final CardView customSubRegion;
    @NonNull
    public final ImageView customSubRegionClear;
    @NonNull
    public final ImageView customSubRegionIcon;
    @NonNull
    public final TextView customSubRegionLabel;
    @NonNull
    public final TextView customSubRegionLabelNoValue;
    @NonNull
    public final TextView customSubRegionValue;
    /**
     * The shared group uses slots 153 to 157 and takes its value from slot 21. sharedClear,
     * sharedLabel and sharedTitle alias slots 157, 156 and 155.
     */
    @NonNull
    public final CardView customSubShared;
    @NonNull
    public final ImageView customSubSharedClear;
    @NonNull
    public final TextView customSubSharedLabel;
    @NonNull
    public final TextView customSubSharedLabelNoValue;
    @NonNull
    public final TextView customSubSharedValue;
    /**
     * The signup group uses slots 139 to 142 and takes its value from slot 18. The startDate
     * fields alias these same views, and signUpDateIcon and startDateIcon both take slot 140.
     */
    @NonNull
    public final CardView customSubSignup;
    @NonNull
    public final ImageView customSubSignupIcon;
    @NonNull
    public final TextView customSubSignupLabel;
    @NonNull
    public final TextView customSubSignupLabelNoValue;
    @NonNull
    public final TextView customSubSignupValue;
    /**
     * Slot 29 (the status id). statusText and statusTitle both take slot 32, so they are one
     * TextView.
     */
    @NonNull
    public final ConstraintLayout customSubStatus;
    /**
     * Slots 2 and 4, shared with currencyGroup and currencyGroupForbidden.
     */
    @NonNull
    public final TextView customSubSyncOffView;
    @NonNull
    public final TextView customSubSyncOnView;
    /**
     * The taxes group uses slots 148 to 152 and takes its value from slot 20. The taxesClear,
     * taxesLabel and taxesTitle fields alias slots 152, 151 and 150.
     */
    @NonNull
    public final CardView customSubTaxes;
    @NonNull
    public final ImageView customSubTaxesClear;
    @NonNull
    public final TextView customSubTaxesLabel;
    @NonNull
    public final TextView customSubTaxesLabelNoValue;
    @NonNull
    public final TextView customSubTaxesValue;
    /**
     * The type group uses labels 84 and 83 and takes its value from slot 6. The type card 81 and
     * icon 82 have no field here.
     */
    @NonNull
    public final TextView customSubTypeLabel;
    @NonNull
    public final TextView customSubTypeLabelNoValue;
    @NonNull
    public final TextView customSubTypeValue;
    /**
     * Slot 5, an ExpandableLayout that also goes to the base class. It is not in the id table.
     */
    @NonNull
    public final ExpandableLayout customSubUpcoming;
    /**
     * Upcoming payment n uses slots starting at 58, 64 or 70, in the order layout, day, month,
     * discount, prorated, amount. Payment 1's layout at slot 58 has no field here.
     */
    @NonNull
    public final TextView customSubUpcomingExpandedPayment1Amount;
    @NonNull
    public final ImageView customSubUpcomingExpandedPayment1Discount;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment1Month;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment1Prorated;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment2Amount;
    @NonNull
    public final ImageView customSubUpcomingExpandedPayment2Discount;
    @NonNull
    public final ConstraintLayout customSubUpcomingExpandedPayment2Layout;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment2Month;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment2Prorated;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment3Amount;
    @NonNull
    public final ImageView customSubUpcomingExpandedPayment3Discount;
    @NonNull
    public final ConstraintLayout customSubUpcomingExpandedPayment3Layout;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment3Month;
    @NonNull
    public final TextView customSubUpcomingExpandedPayment3Prorated;
    /**
     * Slot 50 (the minimized upcoming layout). It is read only in this class.
     */
    @NonNull
    public final LinearLayout customSubUpcomingHeader;
    /**
     * cycleLabel and cycleTypeLabel alias slots 111 and 107, the customSubCycleLabel and
     * customSubCycleTypeLabel views.
     */
    @NonNull
    public final TextView cycleLabel;
    @NonNull
    public final TextView cycleTypeLabel;
    /**
     * Slot 174. It is read only in this class.
     */
    @NonNull
    public final ImageView disableNotifications;
    /**
     * Slot 46 (the discount layout id).
     */
    @NonNull
    public final LinearLayout discountContainer;
    /**
     * errorText and noBilleOrError take slots 57 and 56, the empty-state text and layout of the
     * expanded upcoming section.
     */
    @NonNull
    public final TextView errorText;
    /**
     * Slot 54 (the minimized arrow id).
     */
    @NonNull
    public final ImageView expandArrow;
    /**
     * image21, image27, image31, image6 and image9 take slots 135, 91, 31, 144 and 101. These are
     * the notify, region, status, cancellation-date and currency icon ids, and the base class
     * receives all five.
     */
    @NonNull
    public final ImageView image21;
    @NonNull
    public final ImageView image27;
    @NonNull
    public final ImageView image31;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image9;
    @NonNull
    public final ConstraintLayout noBilleOrError;
    @NonNull
    public final TextView planLabel;
    @NonNull
    public final TextView planTitle;
    /**
     * presetInfoCard, priceIcon, priceLabel and priceTitle take slots 175 to 178, in that order.
     * None of them reaches the base class.
     */
    @NonNull
    public final CardView presetInfoCard;
    @NonNull
    public final ImageView priceIcon;
    /**
     * Slot 26 (the price increase info card id).
     */
    @NonNull
    public final CardView priceIncreasesCard;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextInputLayout priceLayout;
    @NonNull
    public final TextView priceTitle;
    /**
     * Slot 0, the root view, the same object as snackbarAnchor.
     */
    @NonNull
    public final CoordinatorLayout rootContainer;
    @NonNull
    public final ImageView sharedClear;
    @NonNull
    public final TextView sharedLabel;
    @NonNull
    public final TextView sharedTitle;
    @NonNull
    public final ImageView signUpDateIcon;
    @NonNull
    public final ImageView startDateIcon;
    @NonNull
    public final TextView startDateLabel;
    @NonNull
    public final TextView startDateTitle;
    @NonNull
    public final TextView startDateValue;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView statusTitle;
    @NonNull
    public final ImageView taxesClear;
    @NonNull
    public final TextView taxesLabel;
    @NonNull
    public final TextView taxesTitle;
    /**
     * Slot 55 (the expanded upcoming layout). It is read only in this class.
     */
    @NonNull
    public final LinearLayout upcomingBillsContainer;

    /**
     * The view is the layout root. 179 is one more than 178, the highest slot this class reads;
     * the private constructor indexes the returned array by slot, from 0 to 178.
     */
    public CustomSubscriptionBinding(@NonNull View view) {
        this(view, p_2.j(view, 179, null, sViewsWithIds));
    }

    /**
     * Every cast below throws ClassCastException if the view at that slot is of another class. A
     * layout change must therefore keep view types, slot numbers in sViewsWithIds and the indexes
     * here in step.
     */
    private CustomSubscriptionBinding(@NonNull View view, @NonNull Object[] bindings) {
        // Argument order, not slot order, decides which base-class parameter gets which view. The
        // first argument is null, and slots 41 and 38 come first.
        super(null, view, (Chip) bindings[41], (Chip) bindings[38], (CardView) bindings[129], (ImageView) bindings[130], (ImageView) bindings[132], (TextView) bindings[131], (ImageView) bindings[133], (CardView) bindings[116], (ImageView) bindings[117], (TextView) bindings[119], (TextView) bindings[118], (TextView) bindings[14], (CardView) bindings[120], (CardView) bindings[143], (ImageView) bindings[147], (ImageView) bindings[144], (TextView) bindings[146], (TextView) bindings[145], (TextView) bindings[19], (ImageView) bindings[121], (TextView) bindings[123], (TextView) bindings[122], (TextView) bindings[15], (CardView) bindings[112], (ImageView) bindings[113], (TextView) bindings[115], (TextView) bindings[114], (TextView) bindings[13], (CoordinatorLayout) bindings[0], (CardView) bindings[100], (TextView) bindings[4], (ImageView) bindings[101], (TextView) bindings[103], (TextView) bindings[102], (TextView) bindings[2], (TextView) bindings[10], (CardView) bindings[77], (ImageView) bindings[78], (TextView) bindings[79], (ImageView) bindings[80], (CardView) bindings[108], (ImageView) bindings[109], (TextView) bindings[111], (TextView) bindings[110], (CardView) bindings[104], (ImageView) bindings[105], (TextView) bindings[107], (TextView) bindings[106], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[48], (CardView) bindings[124], (ImageView) bindings[128], (ImageView) bindings[125], (TextView) bindings[127], (TextView) bindings[126], (LinearLayout) bindings[46], (TextView) bindings[16], (ImageView) bindings[36], (MaterialCardView) bindings[35], (CardView) bindings[162], (ImageView) bindings[163], (TextView) bindings[165], (TextView) bindings[164], (ChipGroup) bindings[166], (CardView) bindings[85], (ImageView) bindings[86], (TextView) bindings[88], (TextView) bindings[87], (TextInputLayout) bindings[89], (TextInputEditText) bindings[7], (CardView) bindings[167], (ImageView) bindings[168], (TextView) bindings[170], (TextView) bindings[169], (TextInputLayout) bindings[171], (TextInputEditText) bindings[23], (CardView) bindings[134], (ImageView) bindings[138], (ImageView) bindings[135], (TextView) bindings[137], (TextView) bindings[136], (TextView) bindings[17], (CardView) bindings[158], (ImageView) bindings[159], (TextView) bindings[161], (TextView) bindings[160], (Chip) bindings[22], (CardView) bindings[95], (ImageView) bindings[96], (TextView) bindings[98], (TextView) bindings[97], (TextInputLayout) bindings[99], (TextInputEditText) bindings[9], (TextInputEditText) bindings[3], (TextView) bindings[42], (ConstraintLayout) bindings[37], (CardView) bindings[26], (ImageView) bindings[27], (TextView) bindings[28], (TextInputEditText) bindings[40], (TextView) bindings[1], (TextInputLayout) bindings[39], (ImageView) bindings[43], (TextView) bindings[44], (TextInputLayout) bindings[45], (CardView) bindings[90], (ImageView) bindings[94], (ImageView) bindings[91], (TextView) bindings[93], (TextView) bindings[92], (TextView) bindings[8], (CardView) bindings[153], (ImageView) bindings[157], (ImageView) bindings[154], (TextView) bindings[156], (TextView) bindings[155], (TextView) bindings[21], (CardView) bindings[139], (ImageView) bindings[140], (TextView) bindings[142], (TextView) bindings[141], (TextView) bindings[18], (ConstraintLayout) bindings[29], (ImageView) bindings[31], (TextView) bindings[32], (CardView) bindings[148], (ImageView) bindings[152], (ImageView) bindings[149], (TextView) bindings[151], (TextView) bindings[150], (TextView) bindings[20], (MaterialToolbar) bindings[24], (CardView) bindings[81], (ImageView) bindings[82], (TextView) bindings[84], (TextView) bindings[83], (TextView) bindings[6], (ExpandableLayout) bindings[5], (ConstraintLayout) bindings[56], (TextView) bindings[57], (TextView) bindings[63], (TextView) bindings[59], (ImageView) bindings[61], (ConstraintLayout) bindings[58], (TextView) bindings[60], (TextView) bindings[62], (TextView) bindings[69], (TextView) bindings[65], (ImageView) bindings[67], (ConstraintLayout) bindings[64], (TextView) bindings[66], (TextView) bindings[68], (TextView) bindings[75], (TextView) bindings[71], (ImageView) bindings[73], (ConstraintLayout) bindings[70], (TextView) bindings[72], (TextView) bindings[74], (ImageView) bindings[54], (ImageView) bindings[53]);
        // The same views under the names the readers use.
        this.addCustomPrice = (Chip) bindings[38];
        this.addFirstCustomPrice = (Chip) bindings[41];
        this.amount = (TextInputEditText) bindings[3];
        this.amountError = (TextView) bindings[172];
        this.appBarLayout = (MaterialToolbar) bindings[24];
        this.billDay1 = (TextView) bindings[59];
        this.primaryButton = (CardView) bindings[162];
        this.dateButton = (Chip) bindings[38];
        this.intervalButton = (Chip) bindings[41];
        this.snackbarAnchor = (CoordinatorLayout) bindings[0];
        this.billDay2 = (TextView) bindings[65];
        this.billDay3 = (TextView) bindings[71];
        this.billingLabel = (TextView) bindings[119];
        this.cancellationDateClear = (ImageView) bindings[147];
        this.cancellationDateLabel = (TextView) bindings[146];
        this.cancellationDateTitle = (TextView) bindings[145];
        this.cancellationLabel = (TextView) bindings[123];
        this.currencyFirterLabel = (TextView) bindings[173];
        this.currencyGroup = (TextView) bindings[2];
        this.currencyGroupForbidden = (TextView) bindings[4];
        this.customPriceField = (ConstraintLayout) bindings[37];
        this.customSubBilling = (CardView) bindings[116];
        this.customSubBillingIcon = (ImageView) bindings[117];
        this.customSubBillingLabel = (TextView) bindings[119];
        this.customSubBillingLabelNoValue = (TextView) bindings[118];
        this.customSubBillingValue = (TextView) bindings[14];
        this.customSubCancellation = (CardView) bindings[120];
        this.customSubCancellationDate = (CardView) bindings[143];
        this.customSubCancellationDateClear = (ImageView) bindings[147];
        this.customSubCancellationDateLabel = (TextView) bindings[146];
        this.customSubCancellationDateLabelNoValue = (TextView) bindings[145];
        this.customSubCancellationDateValue = (TextView) bindings[19];
        this.customSubCancellationIcon = (ImageView) bindings[121];
        this.customSubCancellationLabel = (TextView) bindings[123];
        this.customSubCancellationLabelNoValue = (TextView) bindings[122];
        this.customSubCancellationValue = (TextView) bindings[15];
        this.customSubCommon = (CardView) bindings[112];
        this.customSubCommonIcon = (ImageView) bindings[113];
        this.customSubCommonLabel = (TextView) bindings[115];
        this.customSubCommonLabelNoValue = (TextView) bindings[114];
        this.customSubCommonValue = (TextView) bindings[13];
        this.customSubCurrency = (CardView) bindings[100];
        this.customSubCurrencyIcon = (ImageView) bindings[101];
        this.customSubCurrencyLabel = (TextView) bindings[103];
        this.customSubCurrencyLabelNoValue = (TextView) bindings[102];
        this.customSubCurrencyValue = (TextView) bindings[10];
        this.customSubCustomize = (CardView) bindings[77];
        this.customSubCycle = (CardView) bindings[108];
        this.customSubCycleIcon = (ImageView) bindings[109];
        this.customSubCycleLabel = (TextView) bindings[111];
        this.customSubCycleLabelNoValue = (TextView) bindings[110];
        this.customSubCycleType = (CardView) bindings[104];
        this.customSubCycleTypeIcon = (ImageView) bindings[105];
        this.customSubCycleTypeLabel = (TextView) bindings[107];
        this.customSubCycleTypeLabelNoValue = (TextView) bindings[106];
        this.customSubCycleTypeValue = (TextView) bindings[11];
        this.customSubCycleValue = (TextView) bindings[12];
        this.customSubDiscount = (TextView) bindings[48];
        this.customSubDiscountClear = (ImageView) bindings[128];
        this.customSubDiscountLabel = (TextView) bindings[127];
        this.customSubDiscountLabelNoValue = (TextView) bindings[126];
        this.customSubDiscountValue = (TextView) bindings[16];
        this.customSubExtraButton = (CardView) bindings[129];
        this.customSubExtraToggle = (ImageView) bindings[133];
        this.customSubIcon = (ImageView) bindings[36];
        this.customSubLabels = (CardView) bindings[162];
        this.customSubLabelsIcon = (ImageView) bindings[163];
        this.customSubLabelsLabel = (TextView) bindings[165];
        this.customSubLabelsLabelNoValue = (TextView) bindings[164];
        this.customSubLabelsValue = (ChipGroup) bindings[166];
        this.customSubName = (CardView) bindings[85];
        this.customSubNameEdit = (TextInputEditText) bindings[7];
        this.customSubNameIcon = (ImageView) bindings[86];
        this.customSubNameLabel = (TextView) bindings[88];
        this.customSubNameLabelNoValue = (TextView) bindings[87];
        this.customSubNameValue = (TextInputLayout) bindings[89];
        this.customSubNameValueText = (TextInputEditText) bindings[7];
        this.customSubNotes = (CardView) bindings[167];
        this.customSubNotesEdit = (TextInputEditText) bindings[23];
        this.customSubNotesLabel = (TextView) bindings[170];
        this.customSubNotesLabelNoValue = (TextView) bindings[169];
        this.customSubNotesValue = (TextInputLayout) bindings[171];
        this.customSubNotesValueText = (TextInputEditText) bindings[23];
        this.customSubNotify = (CardView) bindings[134];
        this.customSubNotifyClear = (ImageView) bindings[138];
        this.customSubNotifyLabel = (TextView) bindings[137];
        this.customSubNotifyLabelNoValue = (TextView) bindings[136];
        this.customSubNotifyValue = (TextView) bindings[17];
        this.customSubPayment = (CardView) bindings[158];
        this.customSubPaymentLabel = (TextView) bindings[161];
        this.customSubPaymentLabelNoValue = (TextView) bindings[160];
        this.customSubPaymentValue = (Chip) bindings[22];
        this.customSubPlan = (CardView) bindings[95];
        this.customSubPlanEdit = (TextInputEditText) bindings[9];
        this.customSubPlanIcon = (ImageView) bindings[96];
        this.customSubPlanLabel = (TextView) bindings[98];
        this.customSubPlanLabelNoValue = (TextView) bindings[97];
        this.customSubPlanValue = (TextInputLayout) bindings[99];
        this.customSubPlanValueText = (TextInputEditText) bindings[9];
        this.customSubPriceEdit = (TextInputEditText) bindings[3];
        this.customSubPriceIntervalSeparator = (ImageView) bindings[43];
        this.customSubPriceIrregular = (TextInputEditText) bindings[40];
        this.customSubPriceValue = (TextInputLayout) bindings[45];
        this.customSubRegion = (CardView) bindings[90];
        this.customSubRegionClear = (ImageView) bindings[94];
        this.customSubRegionIcon = (ImageView) bindings[91];
        this.customSubRegionLabel = (TextView) bindings[93];
        this.customSubRegionLabelNoValue = (TextView) bindings[92];
        this.customSubRegionValue = (TextView) bindings[8];
        this.customSubShared = (CardView) bindings[153];
        this.customSubSharedClear = (ImageView) bindings[157];
        this.customSubSharedLabel = (TextView) bindings[156];
        this.customSubSharedLabelNoValue = (TextView) bindings[155];
        this.customSubSharedValue = (TextView) bindings[21];
        this.customSubSignup = (CardView) bindings[139];
        this.customSubSignupIcon = (ImageView) bindings[140];
        this.customSubSignupLabel = (TextView) bindings[142];
        this.customSubSignupLabelNoValue = (TextView) bindings[141];
        this.customSubSignupValue = (TextView) bindings[18];
        this.customSubStatus = (ConstraintLayout) bindings[29];
        this.customSubSyncOffView = (TextView) bindings[2];
        this.customSubSyncOnView = (TextView) bindings[4];
        this.customSubTaxes = (CardView) bindings[148];
        this.customSubTaxesClear = (ImageView) bindings[152];
        this.customSubTaxesLabel = (TextView) bindings[151];
        this.customSubTaxesLabelNoValue = (TextView) bindings[150];
        this.customSubTaxesValue = (TextView) bindings[20];
        this.customSubTypeLabel = (TextView) bindings[84];
        this.customSubTypeLabelNoValue = (TextView) bindings[83];
        this.customSubTypeValue = (TextView) bindings[6];
        this.customSubUpcoming = (ExpandableLayout) bindings[5];
        this.customSubUpcomingExpandedPayment1Amount = (TextView) bindings[63];
        this.customSubUpcomingExpandedPayment1Discount = (ImageView) bindings[61];
        this.customSubUpcomingExpandedPayment1Month = (TextView) bindings[60];
        this.customSubUpcomingExpandedPayment1Prorated = (TextView) bindings[62];
        this.customSubUpcomingExpandedPayment2Amount = (TextView) bindings[69];
        this.customSubUpcomingExpandedPayment2Discount = (ImageView) bindings[67];
        this.customSubUpcomingExpandedPayment2Layout = (ConstraintLayout) bindings[64];
        this.customSubUpcomingExpandedPayment2Month = (TextView) bindings[66];
        this.customSubUpcomingExpandedPayment2Prorated = (TextView) bindings[68];
        this.customSubUpcomingExpandedPayment3Amount = (TextView) bindings[75];
        this.customSubUpcomingExpandedPayment3Discount = (ImageView) bindings[73];
        this.customSubUpcomingExpandedPayment3Layout = (ConstraintLayout) bindings[70];
        this.customSubUpcomingExpandedPayment3Month = (TextView) bindings[72];
        this.customSubUpcomingExpandedPayment3Prorated = (TextView) bindings[74];
        this.customSubUpcomingHeader = (LinearLayout) bindings[50];
        this.cycleLabel = (TextView) bindings[111];
        this.cycleTypeLabel = (TextView) bindings[107];
        this.disableNotifications = (ImageView) bindings[174];
        this.discountContainer = (LinearLayout) bindings[46];
        this.errorText = (TextView) bindings[57];
        this.expandArrow = (ImageView) bindings[54];
        this.image21 = (ImageView) bindings[135];
        this.image27 = (ImageView) bindings[91];
        this.image31 = (ImageView) bindings[31];
        this.image6 = (ImageView) bindings[144];
        this.image9 = (ImageView) bindings[101];
        this.noBilleOrError = (ConstraintLayout) bindings[56];
        this.planLabel = (TextView) bindings[98];
        this.planTitle = (TextView) bindings[97];
        this.presetInfoCard = (CardView) bindings[175];
        this.priceIcon = (ImageView) bindings[176];
        this.priceIncreasesCard = (CardView) bindings[26];
        this.priceLabel = (TextView) bindings[177];
        this.priceLayout = (TextInputLayout) bindings[45];
        this.priceTitle = (TextView) bindings[178];
        this.rootContainer = (CoordinatorLayout) bindings[0];
        this.sharedClear = (ImageView) bindings[157];
        this.sharedLabel = (TextView) bindings[156];
        this.sharedTitle = (TextView) bindings[155];
        this.signUpDateIcon = (ImageView) bindings[140];
        this.startDateIcon = (ImageView) bindings[140];
        this.startDateLabel = (TextView) bindings[142];
        this.startDateTitle = (TextView) bindings[141];
        this.startDateValue = (TextView) bindings[18];
        this.statusText = (TextView) bindings[32];
        this.statusTitle = (TextView) bindings[32];
        this.taxesClear = (ImageView) bindings[152];
        this.taxesLabel = (TextView) bindings[151];
        this.taxesTitle = (TextView) bindings[150];
        this.upcomingBillsContainer = (LinearLayout) bindings[55];
        // The numbers run from 0 to 20 with each used once. They are assigned out of declaration
        // order, so a number cannot be read from a field's position.
        this.text4190 = new TextAttrRunnable(this, 10);
        this.text7191 = new TextAttrRunnable(this, 13);
        this.text10192 = new TextAttrRunnable(this, 14);
        this.text13193 = new TextAttrRunnable(this, 15);
        this.text14194 = new TextAttrRunnable(this, 16);
        this.text17195 = new TextAttrRunnable(this, 17);
        this.text18196 = new TextAttrRunnable(this, 18);
        this.text24197 = new TextAttrRunnable(this, 19);
        this.text25198 = new TextAttrRunnable(this, 20);
        this.text29199 = new TextAttrRunnable(this, 0);
        this.editText1200 = new TextAttrRunnable(this, 1);
        this.editText2201 = new TextAttrRunnable(this, 2);
        this.text38202 = new TextAttrRunnable(this, 3);
        this.chip3203 = new TextAttrRunnable(this, 4);
        this.editText3204 = new TextAttrRunnable(this, 5);
        this.editText4205 = new TextAttrRunnable(this, 6);
        this.text49206 = new TextAttrRunnable(this, 7);
        this.text52207 = new TextAttrRunnable(this, 8);
        this.text55208 = new TextAttrRunnable(this, 9);
        this.text59209 = new TextAttrRunnable(this, 11);
        this.text62210 = new TextAttrRunnable(this, 12);
        // -1 sets every bit, but the h call at the end of the constructor assigns bit 21 alone.
        // This value therefore lasts only until then.
        this.dirtyFlags = -1;
        // Clears the tag of each base-class view that c writes to or gives a listener, plus
        // coordinator and expandable.
        super.text4.setTag(null);
        super.text7.setTag(null);
        super.text10.setTag(null);
        super.text13.setTag(null);
        super.coordinator.setTag(null);
        super.text14.setTag(null);
        super.text17.setTag(null);
        super.text18.setTag(null);
        super.text24.setTag(null);
        super.text25.setTag(null);
        super.text29.setTag(null);
        super.editText1.setTag(null);
        super.editText2.setTag(null);
        super.text38.setTag(null);
        super.chip3.setTag(null);
        super.editText3.setTag(null);
        super.editText4.setTag(null);
        super.text45.setTag(null);
        super.text49.setTag(null);
        super.text52.setTag(null);
        super.text55.setTag(null);
        super.text59.setTag(null);
        super.text62.setTag(null);
        super.expandable.setTag(null);
        // Stores this binding on the root view under the data binding library's own tag key, so it
        // can be fetched back from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field above is set, so the full rebind it requests finds all
        // views and runnables in place.
        h();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put pairs a layout id with a fixed slot. Renumbering a slot means changing every
        // bindings index in the constructor that reads it.
        sparseIntArray.put(R.id.custom_sub_toolbar, 24);
        sViewsWithIds.put(R.id.custom_sub_color_background, 25);
        sViewsWithIds.put(R.id.custom_sub_price_increase_info_card, 26);
        sViewsWithIds.put(R.id.custom_sub_price_increase_info_icon, 27);
        sViewsWithIds.put(R.id.custom_sub_price_increase_info_label, 28);
        sViewsWithIds.put(R.id.custom_sub_status, 29);
        sViewsWithIds.put(R.id.custom_sub_status_card, 30);
        sViewsWithIds.put(R.id.custom_sub_status_icon, 31);
        sViewsWithIds.put(R.id.custom_sub_status_label, 32);
        sViewsWithIds.put(R.id.custom_sub_status_info_card, 33);
        sViewsWithIds.put(R.id.custom_sub_status_info_icon, 34);
        sViewsWithIds.put(R.id.custom_sub_icon_card, 35);
        sViewsWithIds.put(R.id.custom_sub_icon, 36);
        sViewsWithIds.put(R.id.custom_sub_price_group, 37);
        sViewsWithIds.put(R.id.custom_sub_add_payment, 38);
        sViewsWithIds.put(R.id.custom_sub_price_irregular_layout, 39);
        sViewsWithIds.put(R.id.custom_sub_price_irregular, 40);
        sViewsWithIds.put(R.id.custom_sub_add_interval, 41);
        sViewsWithIds.put(R.id.custom_sub_price_first_interval, 42);
        sViewsWithIds.put(R.id.custom_sub_price_join, 43);
        sViewsWithIds.put(R.id.custom_sub_price_last_interval, 44);
        sViewsWithIds.put(R.id.custom_sub_price_layout, 45);
        sViewsWithIds.put(R.id.custom_sub_discount_layout, 46);
        sViewsWithIds.put(R.id.custom_sub_discount_symbol, 47);
        sViewsWithIds.put(R.id.custom_sub_discount, 48);
        sViewsWithIds.put(R.id.custom_sub_upcoming_card, 49);
        sViewsWithIds.put(R.id.custom_sub_upcoming_minimized_layout, 50);
        sViewsWithIds.put(R.id.custom_sub_upcoming_minimized_icon, 51);
        sViewsWithIds.put(R.id.custom_sub_upcoming_minimized_label, 52);
        sViewsWithIds.put(R.id.custom_sub_upcoming_minimized_info, 53);
        sViewsWithIds.put(R.id.custom_sub_upcoming_minimized_arrow, 54);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_layout, 55);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_empty_layout, 56);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_empty_text, 57);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_1_layout, 58);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_1_day, 59);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_1_month, 60);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_1_discount, 61);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_1_prorated, 62);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_1_amount, 63);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_2_layout, 64);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_2_day, 65);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_2_month, 66);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_2_discount, 67);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_2_prorated, 68);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_2_amount, 69);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_3_layout, 70);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_3_day, 71);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_3_month, 72);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_3_discount, 73);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_3_prorated, 74);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_payment_3_amount, 75);
        sViewsWithIds.put(R.id.custom_sub_upcoming_expanded_barrier_bottom, 76);
        sViewsWithIds.put(R.id.custom_sub_customize_card, 77);
        sViewsWithIds.put(R.id.custom_sub_customize_icon, 78);
        sViewsWithIds.put(R.id.custom_sub_customize_label, 79);
        sViewsWithIds.put(R.id.custom_sub_customize_switch, 80);
        sViewsWithIds.put(R.id.custom_sub_type_card, 81);
        sViewsWithIds.put(R.id.custom_sub_type_icon, 82);
        sViewsWithIds.put(R.id.custom_sub_type_label_no_value, 83);
        sViewsWithIds.put(R.id.custom_sub_type_label, 84);
        sViewsWithIds.put(R.id.custom_sub_name_card, 85);
        sViewsWithIds.put(R.id.custom_sub_name_icon, 86);
        sViewsWithIds.put(R.id.custom_sub_name_label_no_value, 87);
        sViewsWithIds.put(R.id.custom_sub_name_label, 88);
        sViewsWithIds.put(R.id.custom_sub_name_value, 89);
        sViewsWithIds.put(R.id.custom_sub_region_card, 90);
        sViewsWithIds.put(R.id.custom_sub_region_icon, 91);
        sViewsWithIds.put(R.id.custom_sub_region_label_no_value, 92);
        sViewsWithIds.put(R.id.custom_sub_region_label, 93);
        sViewsWithIds.put(R.id.custom_sub_region_clear, 94);
        sViewsWithIds.put(R.id.custom_sub_plan_card, 95);
        sViewsWithIds.put(R.id.custom_sub_plan_icon, 96);
        sViewsWithIds.put(R.id.custom_sub_plan_label_no_value, 97);
        sViewsWithIds.put(R.id.custom_sub_plan_label, 98);
        sViewsWithIds.put(R.id.custom_sub_plan_value, 99);
        sViewsWithIds.put(R.id.custom_sub_currency_card, 100);
        sViewsWithIds.put(R.id.custom_sub_currency_icon, 101);
        sViewsWithIds.put(R.id.custom_sub_currency_label_no_value, 102);
        sViewsWithIds.put(R.id.custom_sub_currency_label, 103);
        sViewsWithIds.put(R.id.custom_sub_cycle_type_card, 104);
        sViewsWithIds.put(R.id.custom_sub_cycle_type_icon, 105);
        sViewsWithIds.put(R.id.custom_sub_cycle_type_label_no_value, 106);
        sViewsWithIds.put(R.id.custom_sub_cycle_type_label, 107);
        sViewsWithIds.put(R.id.custom_sub_cycle_card, 108);
        sViewsWithIds.put(R.id.custom_sub_cycle_icon, 109);
        sViewsWithIds.put(R.id.custom_sub_cycle_label_no_value, 110);
        sViewsWithIds.put(R.id.custom_sub_cycle_label, 111);
        sViewsWithIds.put(R.id.custom_sub_common_card, 112);
        sViewsWithIds.put(R.id.custom_sub_common_icon, 113);
        sViewsWithIds.put(R.id.custom_sub_common_label_no_value, 114);
        sViewsWithIds.put(R.id.custom_sub_common_label, 115);
        sViewsWithIds.put(R.id.custom_sub_billing_card, 116);
        sViewsWithIds.put(R.id.custom_sub_billing_icon, 117);
        sViewsWithIds.put(R.id.custom_sub_billing_label_no_value, 118);
        sViewsWithIds.put(R.id.custom_sub_billing_label, 119);
        sViewsWithIds.put(R.id.custom_sub_cancellation_card, 120);
        sViewsWithIds.put(R.id.custom_sub_cancellation_icon, 121);
        sViewsWithIds.put(R.id.custom_sub_cancellation_label_no_value, 122);
        sViewsWithIds.put(R.id.custom_sub_cancellation_label, 123);
        sViewsWithIds.put(R.id.custom_sub_discount_card, 124);
        sViewsWithIds.put(R.id.custom_sub_discount_icon, 125);
        sViewsWithIds.put(R.id.custom_sub_discount_label_no_value, 126);
        sViewsWithIds.put(R.id.custom_sub_discount_label, 127);
        sViewsWithIds.put(R.id.custom_sub_discount_clear, 128);
        sViewsWithIds.put(R.id.custom_sub_automatic_payments_card, 129);
        sViewsWithIds.put(R.id.custom_sub_automatic_payments_icon, 130);
        sViewsWithIds.put(R.id.custom_sub_automatic_payments_label, 131);
        sViewsWithIds.put(R.id.custom_sub_automatic_payments_info, 132);
        sViewsWithIds.put(R.id.custom_sub_automatic_payments_switch, 133);
        sViewsWithIds.put(R.id.custom_sub_notify_card, 134);
        sViewsWithIds.put(R.id.custom_sub_notify_icon, 135);
        sViewsWithIds.put(R.id.custom_sub_notify_label_no_value, 136);
        sViewsWithIds.put(R.id.custom_sub_notify_label, 137);
        sViewsWithIds.put(R.id.custom_sub_notify_clear, 138);
        sViewsWithIds.put(R.id.custom_sub_signup_card, 139);
        sViewsWithIds.put(R.id.custom_sub_signup_icon, 140);
        sViewsWithIds.put(R.id.custom_sub_signup_label_no_value, 141);
        sViewsWithIds.put(R.id.custom_sub_signup_label, 142);
        sViewsWithIds.put(R.id.custom_sub_cancellation_date_card, 143);
        sViewsWithIds.put(R.id.custom_sub_cancellation_date_icon, 144);
        sViewsWithIds.put(R.id.custom_sub_cancellation_date_label_no_value, 145);
        sViewsWithIds.put(R.id.custom_sub_cancellation_date_label, 146);
        sViewsWithIds.put(R.id.custom_sub_cancellation_date_clear, 147);
        sViewsWithIds.put(R.id.custom_sub_taxes_card, 148);
        sViewsWithIds.put(R.id.custom_sub_taxes_icon, 149);
        sViewsWithIds.put(R.id.custom_sub_taxes_label_no_value, 150);
        sViewsWithIds.put(R.id.custom_sub_taxes_label, 151);
        sViewsWithIds.put(R.id.custom_sub_taxes_clear, 152);
        sViewsWithIds.put(R.id.custom_sub_shared_card, 153);
        sViewsWithIds.put(R.id.custom_sub_shared_icon, 154);
        sViewsWithIds.put(R.id.custom_sub_shared_label_no_value, 155);
        sViewsWithIds.put(R.id.custom_sub_shared_label, 156);
        sViewsWithIds.put(R.id.custom_sub_shared_clear, 157);
        sViewsWithIds.put(R.id.custom_sub_payment_card, 158);
        sViewsWithIds.put(R.id.custom_sub_payment_icon, 159);
        sViewsWithIds.put(R.id.custom_sub_payment_label_no_value, 160);
        sViewsWithIds.put(R.id.custom_sub_payment_label, 161);
        sViewsWithIds.put(R.id.custom_sub_labels_card, 162);
        sViewsWithIds.put(R.id.custom_sub_labels_icon, 163);
        sViewsWithIds.put(R.id.custom_sub_labels_label_no_value, 164);
        sViewsWithIds.put(R.id.custom_sub_labels_label, 165);
        sViewsWithIds.put(R.id.custom_sub_labels_value, 166);
        sViewsWithIds.put(R.id.custom_sub_notes_card, 167);
        sViewsWithIds.put(R.id.custom_sub_notes_icon, 168);
        sViewsWithIds.put(R.id.custom_sub_notes_label_no_value, 169);
        sViewsWithIds.put(R.id.custom_sub_notes_label, 170);
        sViewsWithIds.put(R.id.custom_sub_notes_value, 171);
        // Slots 172 to 178: views only the screen's readers name.
        sViewsWithIds.put(R.id.custom_sub_amount_error, 172);
        sViewsWithIds.put(R.id.custom_sub_currency_firter_label, 173);
        sViewsWithIds.put(R.id.custom_sub_disable_notifications, 174);
        sViewsWithIds.put(R.id.custom_sub_preset_info_card, 175);
        sViewsWithIds.put(R.id.custom_sub_price_icon, 176);
        sViewsWithIds.put(R.id.custom_sub_price_label, 177);
        sViewsWithIds.put(R.id.custom_sub_price_title, 178);
    }

    /**
     * Runs one pass in two phases: first read every selected input, then write every selected
     * view. For example, after k(13, 0, x) the flags are 0x2000. Only the 0x302000 test passes, so
     * nameInput alone is read, and its value goes to text14 and text17; no listener block runs.
     */
    @Override
    public final void c() {
        long flags;
        // Copies and clears the bits in one locked step. A k call made during the rest of the pass
        // sets a fresh bit for the next pass, so the change is neither lost nor handled twice.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local, so every field in this pass comes from the
        // same instance, even if super.mViewModel is replaced meanwhile.
        SubscriptionEditViewModel subscriptionEditViewModel = super.mViewModel;
        // Each value starts null. It stays null when its bit is clear, when there is no view
        // model, or when the input itself is null.
        String renewalValue = null;
        String installmentsValue = null;
        String endDateValue = null;
        String amountValue = null;
        String startDateValue = null;
        String iconStatusValue = null;
        String currencyValue = null;
        String presetValue = null;
        String regionValue = null;
        String categoryValue = null;
        String reminderValue = null;
        String tagValue = null;
        String colorValue = null;
        String nameValue = null;
        String descriptionValue = null;
        String frequencyValue = null;
        String paymentMethodValue = null;
        String iconValue = null;
        String noteValue = null;
        String priceValue = null;
        // 0x3fffff covers bits 0 to 21. With no bit set, the whole read phase is skipped and every
        // write test below fails as well.
        if ((0x3fffffL & flags) != 0) {
            // Each test ORs the input's own bit with 0x300000 (bits 20 and 21). A new view model
            // or a full rebind therefore rereads every input, while a single change rereads only
            // its own. The number passed to p is always the k case that sets this input's bit,
            // here 0.
            if ((flags & 0x300001L) != 0) {
                // With a null view model the field is null, and that null still goes to p before
                // the null check.
                g_2 renewalField = subscriptionEditViewModel != null ? subscriptionEditViewModel.renewalInput : null;
                p(0, renewalField);
                if (renewalField != null) {
                    // The cast throws ClassCastException if the field holds anything other than a
                    // String or null.
                    renewalValue = (String) renewalField.b;
                }
            }
            // Bit 1 (0x2), the installments input, p index 1.
            if ((flags & 0x300002L) != 0) {
                g_2 installmentsField = subscriptionEditViewModel != null ? subscriptionEditViewModel.installmentsInput : null;
                p(1, installmentsField);
                if (installmentsField != null) {
                    installmentsValue = (String) installmentsField.b;
                }
            }
            // Bit 2 (0x4), the end date input.
            if ((flags & 0x300004L) != 0) {
                g_2 endDateField = subscriptionEditViewModel != null ? subscriptionEditViewModel.endDateInput : null;
                p(2, endDateField);
                if (endDateField != null) {
                    endDateValue = (String) endDateField.b;
                }
            }
            // Bit 3 (0x8), the amount input.
            if ((flags & 0x300008L) != 0) {
                g_2 amountField = subscriptionEditViewModel != null ? subscriptionEditViewModel.amountInput : null;
                p(3, amountField);
                if (amountField != null) {
                    amountValue = (String) amountField.b;
                }
            }
            // Bit 4 (0x10), the start date input.
            if ((flags & 0x300010L) != 0) {
                g_2 startDateField = subscriptionEditViewModel != null ? subscriptionEditViewModel.startDateInput : null;
                p(4, startDateField);
                if (startDateField != null) {
                    startDateValue = (String) startDateField.b;
                }
            }
            // Bit 5 (0x20), the icon status input.
            if ((flags & 0x300020L) != 0) {
                g_2 iconStatusField = subscriptionEditViewModel != null ? subscriptionEditViewModel.iconStatus : null;
                p(5, iconStatusField);
                if (iconStatusField != null) {
                    iconStatusValue = (String) iconStatusField.b;
                }
            }
            // Bit 6 (0x40), the currency input.
            if ((flags & 0x300040L) != 0) {
                g_2 currencyField = subscriptionEditViewModel != null ? subscriptionEditViewModel.currencyInput : null;
                p(6, currencyField);
                if (currencyField != null) {
                    currencyValue = (String) currencyField.b;
                }
            }
            // Bit 7 (0x80), the preset input.
            if ((flags & 0x300080L) != 0) {
                g_2 presetField = subscriptionEditViewModel != null ? subscriptionEditViewModel.presetInput : null;
                p(7, presetField);
                if (presetField != null) {
                    presetValue = (String) presetField.b;
                }
            }
            // Bit 8 (0x100), the region input.
            if ((flags & 0x300100L) != 0) {
                g_2 regionField = subscriptionEditViewModel != null ? subscriptionEditViewModel.regionInput : null;
                p(8, regionField);
                if (regionField != null) {
                    regionValue = (String) regionField.b;
                }
            }
            // Bit 9 (0x200), the category input.
            if ((flags & 0x300200L) != 0) {
                g_2 categoryField = subscriptionEditViewModel != null ? subscriptionEditViewModel.categoryInput : null;
                p(9, categoryField);
                if (categoryField != null) {
                    categoryValue = (String) categoryField.b;
                }
            }
            // Bit 10 (0x400), the reminder input.
            if ((flags & 0x300400L) != 0) {
                g_2 reminderField = subscriptionEditViewModel != null ? subscriptionEditViewModel.reminderInput : null;
                p(10, reminderField);
                if (reminderField != null) {
                    reminderValue = (String) reminderField.b;
                }
            }
            // Bit 11 (0x800), the tag input.
            if ((flags & 0x300800L) != 0) {
                g_2 tagField = subscriptionEditViewModel != null ? subscriptionEditViewModel.tagInput : null;
                p(11, tagField);
                if (tagField != null) {
                    tagValue = (String) tagField.b;
                }
            }
            // Bit 12 (0x1000), so the mask is 0x1000 | 0x300000 = 0x301000.
            if ((flags & 0x301000L) != 0) {
                g_2 colorField = subscriptionEditViewModel != null ? subscriptionEditViewModel.colorInput : null;
                p(12, colorField);
                if (colorField != null) {
                    colorValue = (String) colorField.b;
                }
            }
            // Bit 13 (0x2000), the name input. This value feeds two views further down.
            if ((flags & 0x302000L) != 0) {
                g_2 nameField = subscriptionEditViewModel != null ? subscriptionEditViewModel.nameInput : null;
                p(13, nameField);
                if (nameField != null) {
                    nameValue = (String) nameField.b;
                }
            }
            // Bit 14 (0x4000), the description input.
            if ((flags & 0x304000L) != 0) {
                g_2 descriptionField = subscriptionEditViewModel != null ? subscriptionEditViewModel.descriptionInput : null;
                p(14, descriptionField);
                if (descriptionField != null) {
                    descriptionValue = (String) descriptionField.b;
                }
            }
            // Bit 15 (0x8000), the frequency input.
            if ((flags & 0x308000L) != 0) {
                g_2 frequencyField = subscriptionEditViewModel != null ? subscriptionEditViewModel.frequencyInput : null;
                p(15, frequencyField);
                if (frequencyField != null) {
                    frequencyValue = (String) frequencyField.b;
                }
            }
            // Bit 16 (0x10000), the payment method input.
            if ((flags & 0x310000L) != 0) {
                g_2 paymentMethodField = subscriptionEditViewModel != null ? subscriptionEditViewModel.paymentMethodInput : null;
                p(16, paymentMethodField);
                if (paymentMethodField != null) {
                    paymentMethodValue = (String) paymentMethodField.b;
                }
            }
            // Bit 17 (0x20000), the icon input.
            if ((flags & 0x320000L) != 0) {
                g_2 iconField = subscriptionEditViewModel != null ? subscriptionEditViewModel.iconInput : null;
                p(17, iconField);
                if (iconField != null) {
                    iconValue = (String) iconField.b;
                }
            }
            // Bit 18 (0x40000), the note input.
            if ((flags & 0x340000L) != 0) {
                g_2 noteField = subscriptionEditViewModel != null ? subscriptionEditViewModel.noteInput : null;
                p(18, noteField);
                if (noteField != null) {
                    noteValue = (String) noteField.b;
                }
            }
            // Bit 19 (0x80000), the highest input bit. 0x80000 | 0x300000 gives 0x380000.
            if ((flags & 0x380000L) != 0) {
                g_2 priceField = subscriptionEditViewModel != null ? subscriptionEditViewModel.priceInput : null;
                p(19, priceField);
                if (priceField != null) {
                    priceValue = (String) priceField.b;
                }
            }
        }
        // Writes come after all reads, each under the same mask as its read, so a view is touched
        // only when its value was just reread. Installments goes to text4.
        if ((flags & 0x300002L) != 0) {
            TextBindingAdapter.bindText(super.text4, installmentsValue);
        }
        // Only bit 21 passes this test. That bit comes only from h, which the constructor calls.
        // setViewModel's bit 20 does not reach this block, so listeners, the interval and the
        // expandable flags are not reapplied for a new view model.
        if ((0x200000L & flags) != 0) {
            // Each view gets the runnable named after it, built in the constructor with its fixed
            // number.
            TextBindingAdapter.bindListener(super.text4, this.text4190);
            TextBindingAdapter.bindListener(super.text7, this.text7191);
            TextBindingAdapter.bindListener(super.text10, this.text10192);
            TextBindingAdapter.bindListener(super.text13, this.text13193);
            TextBindingAdapter.bindListener(super.text14, this.text14194);
            TextBindingAdapter.bindListener(super.text17, this.text17195);
            TextBindingAdapter.bindListener(super.text18, this.text18196);
            TextBindingAdapter.bindListener(super.text24, this.text24197);
            TextBindingAdapter.bindListener(super.text25, this.text25198);
            TextBindingAdapter.bindListener(super.text29, this.text29199);
            TextBindingAdapter.bindListener(super.editText1, this.editText1200);
            TextBindingAdapter.bindListener(super.editText2, this.editText2201);
            TextBindingAdapter.bindListener(super.text38, this.text38202);
            TextBindingAdapter.bindListener(super.chip3, this.chip3203);
            TextBindingAdapter.bindListener(super.editText3, this.editText3204);
            TextBindingAdapter.bindListener(super.editText4, this.editText4205);
            // Fixed to MONTHLY, not read from the view model. Later input changes therefore leave
            // it unchanged.
            ViewBindingsKt.bindRecurrenceInterval(super.text45, RecurrenceInterval.MONTHLY);
            TextBindingAdapter.bindListener(super.text49, this.text49206);
            TextBindingAdapter.bindListener(super.text52, this.text52207);
            TextBindingAdapter.bindListener(super.text55, this.text55208);
            TextBindingAdapter.bindListener(super.text59, this.text59209);
            TextBindingAdapter.bindListener(super.text62, this.text62210);
            // All three flags are set to false on every full rebind, overwriting any value set on
            // expandable since the last one.
            super.expandable.setLockExpansion(false);
            super.expandable.setCollapseAllExpanded(false);
            super.expandable.setExpandWithParentScroll(false);
        }
        // The input-to-view pairing does not follow bit order: payment method (bit 16) goes to
        // text7 and note (bit 18) to text10.
        if ((flags & 0x310000L) != 0) {
            TextBindingAdapter.bindText(super.text7, paymentMethodValue);
        }
        if ((flags & 0x340000L) != 0) {
            TextBindingAdapter.bindText(super.text10, noteValue);
        }
        if ((flags & 0x300001L) != 0) {
            // Renewal, bit 0, goes to text13.
            TextBindingAdapter.bindText(super.text13, renewalValue);
        }
        // The name value is written to both text14 and text17.
        if ((flags & 0x302000L) != 0) {
            TextBindingAdapter.bindText(super.text14, nameValue);
            TextBindingAdapter.bindText(super.text17, nameValue);
        }
        if ((flags & 0x308000L) != 0) {
            // Frequency goes to text18, currency to text24 and preset to text25.
            TextBindingAdapter.bindText(super.text18, frequencyValue);
        }
        if ((flags & 0x300040L) != 0) {
            TextBindingAdapter.bindText(super.text24, currencyValue);
        }
        if ((flags & 0x300080L) != 0) {
            TextBindingAdapter.bindText(super.text25, presetValue);
        }
        if ((flags & 0x300400L) != 0) {
            // Reminder, bit 10, goes to text29.
            TextBindingAdapter.bindText(super.text29, reminderValue);
        }
        if ((0x304000L & flags) != 0) {
            // Description goes to editText1 and icon to editText2.
            TextBindingAdapter.bindText(super.editText1, descriptionValue);
        }
        if ((0x320000L & flags) != 0) {
            TextBindingAdapter.bindText(super.editText2, iconValue);
        }
        if ((0x301000L & flags) != 0) {
            // Color goes to text38 and tag to chip3.
            TextBindingAdapter.bindText(super.text38, colorValue);
        }
        if ((0x300800L & flags) != 0) {
            TextBindingAdapter.bindText(super.chip3, tagValue);
        }
        if ((flags & 0x300004L) != 0) {
            // End date goes to editText3 and amount to editText4.
            TextBindingAdapter.bindText(super.editText3, endDateValue);
        }
        if ((flags & 0x300008L) != 0) {
            TextBindingAdapter.bindText(super.editText4, amountValue);
        }
        if ((flags & 0x300010L) != 0) {
            // Start date goes to text49, icon status to text52 and category to text55.
            TextBindingAdapter.bindText(super.text49, startDateValue);
        }
        if ((flags & 0x300020L) != 0) {
            TextBindingAdapter.bindText(super.text52, iconStatusValue);
        }
        if ((flags & 0x300200L) != 0) {
            TextBindingAdapter.bindText(super.text55, categoryValue);
        }
        if ((0x380000L & flags) != 0) {
            // Price, bit 19, goes to text59.
            TextBindingAdapter.bindText(super.text59, priceValue);
        }
        if ((flags & 0x300100L) != 0) {
            // Region, bit 8, goes to text62. This is the last write, and region is the only input
            // written after one with a higher bit.
            TextBindingAdapter.bindText(super.text62, regionValue);
        }
    }

    /**
     * Reports whether any bit is pending. It reads under the same lock that c, h, k and
     * setViewModel use, so it sees a bit set by another thread once that thread has left its
     * block.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Requests a full rebind by assigning bit 21 rather than ORing it, which drops any pending
     * input bits. Nothing is lost, because bit 21 passes every read and write test in c. For
     * example, pending 0x2000 becomes 0x200000, and c then rereads all twenty inputs.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 2097152;
        }
        m();
    }

    /**
     * Marks input localFieldId as changed. For indexes 0 to 19 with fieldId 0, it ORs in bit 1 <<
     * localFieldId and returns true. Any other fieldId, or an index outside 0 to 19, marks nothing
     * and returns false. For example, localFieldId 19 sets 524288 (0x80000), which c's price test
     * 0x380000 picks up. k itself starts no pass.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        // OR keeps the bits of other reports that c has not yet taken.
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                    return true;
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 262144;
                    }
                    return true;
                }
                return false;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 524288;
                    }
                    return true;
                }
                return false;
            // Indexes above 19 match no input read in c, so nothing is marked.
            default:
                return false;
        }
    }

    /**
     * Sets the view model and asks for a rebind, so every field is read from the new instance.
     */
    public final void setViewModel(SubscriptionEditViewModel viewModel) {
        // Stored before the bit is set, so a pass triggered by that bit finds the new instance. A
        // null view model is accepted, and c then writes null to every view.
        super.mViewModel = viewModel;
        synchronized (this) {
            // With nothing pending, the flags become 0x100000. Every read and write test
            // (0x3000xx) matches, but the 0x200000 listener test does not.
            this.dirtyFlags |= 0x100000L;
        }
        m();
    }

    /** The view model the binding reads. */
    public final SubscriptionEditViewModel getViewModel() {
        // Returns the base-class field without taking the lock.
        return super.mViewModel;
    }
}
