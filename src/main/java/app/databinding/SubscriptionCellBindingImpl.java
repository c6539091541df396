/*
 * Binds one subscription or income item to an expandable list cell and runs the cell's five click
 * actions. The constructor takes the 57 collected views, hands most of them to the base class, and
 * keeps a few in its own fields. It registers this binding on the root view, creates five
 * ClickListener callbacks that route back into onClick by id, and calls h() to mark everything
 * pending. c() takes and clears the pending bits under this object's lock, works out visibility
 * flags from the item's fields, and then writes the views in groups, each guarded by its own bit
 * mask. onClick reads the same subscription and nestedBinding fields at click time and opens
 * dialogs, a snackbar or a date picker through the handler's fragment.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionMapper;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.ui.common.DateMaxValidator;
import app.ui2.CycleEnumSwitchMaps;
import app.ui.common.ViewBindingsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui2.AddLabelDialogFragment;
import app.ui2.AddPaymentDialog;
import app.ui2.AddPaymentMethodFragment;
import app.ui2.CancellationDatePicker;
import app.ui2.PaymentTarget;
import app.ui2.SubscriptionMode;
import app.ui2.SubscriptionsMenuHandler;
import kotlin.NoWhenBranchMatchedException;
import app.advices.DatePickerListener;
import app.locale.LocaleUtils;
import util.DateUtils;
import app.snackbar.SnackbarBuilder;

/**
 * Cell binding that also acts as the ClickHandler for its own listeners, so every tap on a wired
 * view ends up in onClick with that listener's id.
 */
public final class SubscriptionCellBindingImpl extends SubscriptionDetailBinding2 implements ClickHandler {

    /**
     * Maps the layout ids of views that have an id but get no binding to their slot in the
     * collected views array, slots 39 to 56. It is filled in the static block and passed in by the
     * public constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending binding work. It starts at -1, meaning every bit, and the constructor's
     * call to h() replaces it with 0x10. c() reads and zeroes it under the object's lock, and f()
     * reports whether it is nonzero.
     */
    public long mDirtyFlags = -1L;
    /**
     * Status icon of the collapsed cell, slot 2; c() gives it a background from the status, the
     * sign-up date and the irregular flag.
     */
    public final ImageView statusIconView;
    /**
     * Status icon of the expanded cell, slot 29; it gets the same status background as
     * statusIconView on every subscription bind.
     */
    public final ImageView statusIconExpandedView;
    /**
     * The price, next-bill date and plan texts. The base class holds other slots under these three
     * names; in the order of its constructor the cell's slots are those of titleText, amountText
     * and hintText, so the cell's own fields take them.
     */
    public final TextView amountText;
    /**
     * Slot 36, the same view the base constructor receives in that position; c() writes the
     * relative next billing date into it, taken from getNextBillingDate(true).
     */
    public final TextView noteText;
    /**
     * Slot 4; c() shows the plan text here and sets the view gone when the plan is an empty
     * string.
     */
    public final TextView detailText;
    /**
     * Each listener carries the id that onClick switches on; c() wires id 3 to
     * primaryActionButton, 1 to secondaryActionButton, 2 to tertiaryActionButton, 5 to
     * additionalDetailsLayout and 4 to normalizePriceChip.
     */
    public final ClickListener clickCallback4;
    public final ClickListener clickCallback5;
    public final ClickListener clickCallback2;
    public final ClickListener clickCallback3;
    public final ClickListener clickCallback1;

    /** The pending bits under the name the list's adapter sets them by. */
    public final long getDirtyFlags() {
        return mDirtyFlags;
    }

    /**
     * Replaces the whole bit set at once; any nonzero value makes f() report pending work, and c()
     * acts on those bits the next time it runs.
     */
    public final void setDirtyFlags(long dirtyFlags) {
        this.mDirtyFlags = dirtyFlags;
    }

    /**
     * Collects the 57 views under rootView, with sViewsWithIds giving the slots for views that
     * only have ids, and passes the array to the private constructor.
     */
    public SubscriptionCellBindingImpl(View rootView) {
        this(rootView, androidx.databinding.p_2.j(rootView, 57, null, sViewsWithIds));
    }

    /**
     * The slot indices in the super call must follow the base constructor's parameter order. Each
     * cast checks the view type at inflation time, so a layout change that moves or retypes a view
     * fails here with a ClassCastException.
     */
    private SubscriptionCellBindingImpl(View rootView, Object[] views) {
        super(null, rootView, (View) views[56], (ExpandableLayout) views[0], (Chip) views[26], (Chip) views[18],
                (Chip) views[23], (Chip) views[17], (TextView) views[13], (ImageView) views[9], (View) views[38],
                (ImageView) views[5], (TextView) views[12], (Chip) views[20], (Chip) views[19], (ImageView) views[1],
                (ImageView) views[6], (ImageView) views[7], (TextView) views[8], (Chip) views[24],
                (ChipGroup) views[25], (ImageView) views[43], (TextView) views[3], (TextView) views[36],
                (TextView) views[15], (ImageView) views[14], (TextView) views[35], (TextInputEditText) views[16],
                (TextView) views[32], (TextView) views[31], (Chip) views[22], (Chip) views[21], (TextView) views[4],
                (ImageView) views[10], (CardView) views[37], (TextView) views[34], (LinearLayout) views[33],
                (CardView) views[40], (TextView) views[30], (ImageView) views[11], (Chip) views[28],
                (Chip) views[27]);
        ConstraintLayout expandedLayout = (ConstraintLayout) views[42];
        ConstraintLayout minimizedLayout = (ConstraintLayout) views[39];
        Barrier subscriptionBarrier = (Barrier) views[41];
        View barrierBottom = (View) views[55];
        Barrier discountAddPaymentsMsgBarrier = (Barrier) views[46];
        Barrier subscriptionBarrierLabels = (Barrier) views[48];
        Barrier subscriptionBarrierPaymentMethods = (Barrier) views[47];
        View barrierTopSeparator = (View) views[45];
        Guideline infoGuidelineLeft = (Guideline) views[49];
        Guideline infoGuidelineRight = (Guideline) views[54];
        TextInputLayout nameInputLayout = (TextInputLayout) views[44];
        TextView signupPriceTextView = (TextView) views[52];
        CardView nextSubscriptionStatusCardView = (CardView) views[50];
        View lastPaymentSignUpView = (View) views[51];
        View lastNextPaymentView = (View) views[53];
        // Clears the tag on each bound view once it has been collected into a field.
        this.expandableLayout.setTag(null);
        statusIconView = (ImageView) views[2];
        statusIconView.setTag(null);
        statusIconExpandedView = (ImageView) views[29];
        statusIconExpandedView.setTag(null);
        amountText = (TextView) views[13];
        noteText = (TextView) views[36];
        detailText = (TextView) views[4];
        this.primaryActionButton.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.tertiaryActionButton.setTag(null);
        this.quaternaryActionButton.setTag(null);
        this.amountText.setTag(null);
        this.iconFirst.setTag(null);
        this.divider.setTag(null);
        this.iconSecond.setTag(null);
        this.labelText.setTag(null);
        this.secondaryActionChip.setTag(null);
        this.tertiaryActionChip.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.quarter.setTag(null);
        this.quaternaryActionChip.setTag(null);
        this.labelsChipGroup.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        this.iconSeventhHolder.setTag(null);
        this.iconSeventh.setTag(null);
        this.statusDate.setTag(null);
        this.priceInput.setTag(null);
        this.textInputPeriod.setTag(null);
        this.textInputPaymentMethodHint.setTag(null);
        this.planChip.setTag(null);
        this.upgradeScheduleNoticeChip.setTag(null);
        this.detailText.setTag(null);
        this.iconEighth.setTag(null);
        this.rowSubscriptionCardView.setTag(null);
        this.infoTextView.setTag(null);
        this.additionalDetailsLayout.setTag(null);
        this.currentSubscriptionStatusTextView.setTag(null);
        this.iconExpanded.setTag(null);
        this.normalizePriceChip.setTag(null);
        this.irregularTaxesChip.setTag(null);
        // Stores this binding on the root view under the data binding tag id, so code that holds
        // only the root view can get back to its binding.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id given to each listener is the case that onClick handles for it; changing an id
        // without changing onClick sends the tap to a different action.
        clickCallback4 = new ClickListener(4, 0, this);
        clickCallback5 = new ClickListener(5, 0, this);
        clickCallback2 = new ClickListener(2, 0, this);
        clickCallback3 = new ClickListener(3, 0, this);
        clickCallback1 = new ClickListener(1, 0, this);
        // Marks the one-time setup bit and calls m(); the first pass of c() then sets the
        // listeners and the initial visibility as well as binding the item.
        h();
    }

    /**
     * Each case reads subscription and nestedBinding when the tap happens, not when the cell was
     * bound, and does nothing when the handler is null. The flag only records that null check.
     */
    @Override
    public final void onClick(int i) {
        boolean flag = false;
        SubscriptionIncomeWithRelations subscriptionIncomeWithRelations;
        SubscriptionsMenuHandler subscriptionsMenuHandler1;
        switch (i) {
            case 1:
                subscriptionIncomeWithRelations = subscription;
                subscriptionsMenuHandler1 = nestedBinding;
                if (subscriptionsMenuHandler1 != null) {
                    flag = true;
                }
                if (flag) {
                    // The fragment is the single route to the activity, the view model, the
                    // binding and the strings used by all five actions.
                    SubscriptionsFragment subscriptionsFragment = subscriptionsMenuHandler1.fragment;
                    // Wraps the item and the fragment in a PaymentTarget for the payment dialog;
                    // the dialog is shown only when the fragment's host activity is present.
                    AddPaymentDialog addPaymentDialogFragment = new AddPaymentDialog(new PaymentTarget(subscriptionIncomeWithRelations, subscriptionsFragment), 2);
                    // A null callbacks field means there is no activity and so no fragment
                    // manager, and in that case the dialog is silently not shown.
                    FragmentActivity hostActivity = subscriptionsFragment.callbacks;
                    if (hostActivity != null) {
                        FragmentManager fragmentManager1 = hostActivity.getSupportFragmentManager();
                        if (fragmentManager1 != null) {
                            addPaymentDialogFragment.show(fragmentManager1, "AddPaymentFragment");
                        }
                    }
                }
                break;
            case 2:
                subscriptionIncomeWithRelations = subscription;
                subscriptionsMenuHandler1 = nestedBinding;
                if (subscriptionsMenuHandler1 != null) {
                    flag = true;
                }
                if (flag) {
                    SubscriptionsFragment subscriptionsFragment1 = subscriptionsMenuHandler1.fragment;
                    // The payment method dialog receives the item in two shapes, once as a
                    // subscription and once as an income, both produced by SubscriptionMapper; the
                    // first three arguments are null.
                    AddPaymentMethodFragment dialogFragment1 = new AddPaymentMethodFragment(null, null, null, SubscriptionMapper.toSubscriptionWithRelations(subscriptionIncomeWithRelations), SubscriptionMapper.toIncomeWithRelations(subscriptionIncomeWithRelations));
                    FragmentActivity hostActivity1 = subscriptionsFragment1.callbacks;
                    if (hostActivity1 != null) {
                        FragmentManager fragmentManager3 = hostActivity1.getSupportFragmentManager();
                        if (fragmentManager3 != null) {
                            dialogFragment1.show(fragmentManager3, "AddPaymentMethodFragment");
                        }
                    }
                    // Runs outside the activity null check, so the bottom sheet is reset even when
                    // the dialog could not be shown.
                    subscriptionsFragment1.resetBottomSheet();
                }
                break;
            case 3:
                subscriptionIncomeWithRelations = subscription;
                subscriptionsMenuHandler1 = nestedBinding;
                if (subscriptionsMenuHandler1 != null) {
                    flag = true;
                }
                if (flag) {
                    SubscriptionsFragment subscriptionsFragment2 = subscriptionsMenuHandler1.fragment;
                    // Builds the label dialog the same way as the payment method dialog, passing
                    // the item in both subscription and income forms from SubscriptionMapper.
                    AddLabelDialogFragment dialogFragment2 = new AddLabelDialogFragment(null, null, null, SubscriptionMapper.toSubscriptionWithRelations(subscriptionIncomeWithRelations), SubscriptionMapper.toIncomeWithRelations(subscriptionIncomeWithRelations));
                    FragmentActivity hostActivity2 = subscriptionsFragment2.callbacks;
                    if (hostActivity2 != null) {
                        FragmentManager fragmentManager5 = hostActivity2.getSupportFragmentManager();
                        if (fragmentManager5 != null) {
                            dialogFragment2.show(fragmentManager5, "AddLabelFragment");
                        }
                    }
                    // As in case 2, the bottom sheet reset happens whether or not the dialog was
                    // shown.
                    subscriptionsFragment2.resetBottomSheet();
                }
                break;
            case 4:
                subscriptionIncomeWithRelations = subscription;
                subscriptionsMenuHandler1 = nestedBinding;
                if (subscriptionsMenuHandler1 != null) {
                    flag = true;
                }
                if (flag) {
                    SubscriptionsFragment subscriptionsFragment3 = subscriptionsMenuHandler1.fragment;
                    // Both the scheduled date and the scheduled amount must be set, otherwise the
                    // tap does nothing. This is the same condition c() uses to fill
                    // normalizePriceChip's text.
                    if (subscriptionIncomeWithRelations.getUpgradeScheduleDate() != null && subscriptionIncomeWithRelations.getUpgradeScheduleAmount() != null) {
                        Double upgradeAmount = subscriptionIncomeWithRelations.getUpgradeScheduleAmount();
                        double valueToFormat = upgradeAmount.doubleValue();
                        // When the view model's pending-info setting is on, the amount is split by
                        // share count and taxed, by the same rule c() applies to the chip text
                        // while isEditing is true.
                        boolean showDetailsSetting = subscriptionsFragment3.getViewModel().getPendingInfo();
                        if (showDetailsSetting) {
                            boolean isShared = subscriptionIncomeWithRelations.getShared();
                            if (isShared && subscriptionIncomeWithRelations.getNumberShared() != null) {
                                Integer number = subscriptionIncomeWithRelations.getNumberShared();
                                // number can't be null here because of the outer check; the test
                                // only keeps a share count of 0 from dividing. For example, 30.0
                                // shared by 3 becomes 10.0, while a count of 0 leaves 30.0
                                // unchanged.
                                if (number == null || number.intValue() != 0) {
                                    Integer number1 = subscriptionIncomeWithRelations.getNumberShared();
                                    valueToFormat /= (double) number1.intValue();
                                }
                            }
                            ItemType2 subscriptionType = subscriptionIncomeWithRelations.getType();
                            // Tax is added only for regular items of type SUBSCRIPTION; irregular
                            // items and other types keep the divided amount.
                            if (subscriptionType == ItemType2.SUBSCRIPTION) {
                                boolean isIrregular = subscriptionIncomeWithRelations.isIrregular();
                                if (!isIrregular) {
                                    BillGenerator subscription1 = SubscriptionMapper.toSubscriptionWithRelations(subscriptionIncomeWithRelations);
                                    valueToFormat = subscription1.getPriceAfterTaxes(valueToFormat);
                                }
                            }
                        }
                        // Format arguments for the message: the formatted currency amount first,
                        // then the formatted scheduled date.
                        Object[] Objects1 = new Object[2];
                        Context appContext = SubXApp.appContext;
                        // Formats the amount in the current locale with the item's currency; the
                        // remaining arguments are passed through unchanged.
                        Objects1[0] = DateUtils.formatCurrency(LocaleUtils.currentLocale(), valueToFormat, subscriptionIncomeWithRelations.getCurrency(), false, false, false, 56);
                        SubscriptionsFragmentBinding fragmentBinding = subscriptionsFragment3.getBinding();
                        // Style 2 is DateFormat.MEDIUM, the same date style c() uses for the chip
                        // text.
                        DateFormat dateFormat = DateFormat.getDateInstance(2, LocaleUtils.currentLocale());
                        Calendar upgradeScheduleDate = subscriptionIncomeWithRelations.getUpgradeScheduleDate();
                        Objects1[1] = dateFormat.format(upgradeScheduleDate.getTime());
                        String snackFormat = subscriptionsFragment3.getString(R.string.SUBSCRIPTIONS_UPGRADE_PLAN_DATE_MSG, Objects1);
                        // The snackbar is attached to the fragment's rootLayout, not to this cell,
                        // so it stays in place while the list scrolls.
                        Snackbar snackbar = SnackbarBuilder.make(fragmentBinding.rootLayout, snackFormat);
                        snackbar.show();
                    }
                }
                break;
            case 5:
                Calendar localDate;
                subscriptionIncomeWithRelations = subscription;
                subscriptionsMenuHandler1 = nestedBinding;
                if (subscriptionsMenuHandler1 != null) {
                    flag = true;
                }
                if (flag) {
                    SubscriptionsFragment subscriptionsFragment4 = subscriptionsMenuHandler1.fragment;
                    // MaterialDatePicker works in UTC milliseconds, so today's local year, month
                    // and day are copied into a UTC calendar. Without this, the preselected day
                    // could be off by one in time zones far from UTC.
                    localDate = Calendar.getInstance();
                    Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    utc.set(localDate.get(Calendar.YEAR), localDate.get(Calendar.MONTH), localDate.get(Calendar.DAY_OF_MONTH));
                    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                    builder.setSelection(utc.getTimeInMillis());
                    // Input mode 0 is MaterialDatePicker.INPUT_MODE_CALENDAR, so the picker opens
                    // on the calendar grid rather than on text entry.
                    builder.setInputMode(0);
                    CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                    // Opens the calendar at today's month, which matches the preselected day.
                    constraintsBuilder.setOpenAt(utc.getTimeInMillis());
                    Calendar futureLastDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // last selectable day is the end of next year, capped at 2099
                    futureLastDate.set(localDate.get(Calendar.YEAR) + 1 <= 2099 ? localDate.get(Calendar.YEAR) + 1 : 2099, Calendar.DECEMBER, 31);
                    // The validator takes the UTC millis of that last day as its upper bound and
                    // is installed on the constraints before they are built.
                    DateMaxValidator firstDateValidator = new DateMaxValidator(futureLastDate.getTimeInMillis());
                    constraintsBuilder.setValidator(firstDateValidator);
                    String nextBillingDateLabel;
                    ItemType2 type = subscriptionIncomeWithRelations.getType();
                    // The title reads as a sign-up date for items of type SUBSCRIPTION and as a
                    // start date for any other type.
                    if (type == ItemType2.SUBSCRIPTION) {
                        nextBillingDateLabel = subscriptionsFragment4.getString(R.string.SUBSCRIPTIONS_SIGN_UP_DATE);
                    } else nextBillingDateLabel = subscriptionsFragment4.getString(R.string.SUBSCRIPTIONS_START_DATE);
                    builder.setTitleText(nextBillingDateLabel);
                    CalendarConstraints constraints = constraintsBuilder.build();
                    builder.setCalendarConstraints(constraints);
                    MaterialDatePicker<Long> picker = builder.build();
                    // The chosen date goes to a CancellationDatePicker holding the fragment and
                    // the item, which is wrapped in a DatePickerListener and registered as the
                    // positive-button listener.
                    CancellationDatePicker datePickerCallback1 = new CancellationDatePicker(subscriptionsFragment4, subscriptionIncomeWithRelations, 3);
                    picker.addOnPositiveButtonClickListener(new DatePickerListener(12, datePickerCallback1));
                    // Uses the picker's own toString as the fragment tag and the fragment's parent
                    // fragment manager to show it.
                    picker.show(subscriptionsFragment4.getParentFragmentManager(), picker.toString());
                }
        }
    }

    /**
     * Takes the pending bits, derives every visibility flag from the item, and then writes the
     * views in groups. The one-time setup group runs under 0x10. The item group runs under 0x12.
     * The amount runs under 0x17, and the discount and upgrade chips run under 0x13. Because h()
     * sets 0x10, and 0x10 falls inside every one of these masks, a full rebind runs all four
     * groups.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        // Taking the snapshot and zeroing it in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so a concurrent setter can't mix two items within one
        // pass.
        boolean isEditing = this.isEditing;
        SubscriptionIncomeWithRelations subscription = this.subscription;
        SubscriptionMode pricePeriod = this.provider;
        boolean isIrregular = false;
        Integer numberShared = null;
        List<Label> labels = null;
        Integer daysTillNextBill = null;
        CountryCode region = null;
        SubscriptionStatus status = null;
        boolean notIrregular = false;
        boolean noRegion = false;
        boolean numberSharedMissing = false;
        boolean hasPaymentMethod = false;
        boolean noDiscount = false;
        boolean hasLabels = false;
        boolean noLabels = false;
        boolean notNotify = false;
        boolean notActive = false;
        boolean active = false;
        boolean notUpgradeScheduled = false;
        String notes = null;
        String plan = null;
        String paymentMethodName = null;
        Calendar nextBillingDate = null;
        Calendar latestPaidDate = null;
        String name = null;
        Calendar plainNextBillingDate = null;
        Icon icon = null;
        boolean planEmpty = false;
        BillingCycle billingCycle = null;
        Calendar signUpDate = null;
        boolean noPaymentMethod = false;
        boolean inactive = false;
        boolean upgradeScheduled = false;
        boolean notShared = false;
        ItemType2 type = null;
        // Derived values are computed only when a bit in 0x17 is set. Otherwise every local keeps
        // its default, and the later groups that write views are skipped as well.
        if ((dirtyFlags & 0x17L) != 0L) {
            long subscriptionChanged = dirtyFlags & 0x12L;
            if (subscriptionChanged != 0L) {
                boolean shared = false;
                PaymentMethod paymentMethod = null;
                Discount discount = null;
                boolean notify = false;
                // With a null item, every field stays null or false. The derived flags then come
                // out as no payment method, no labels, not active and no discount, which hides
                // those views.
                if (subscription != null) {
                    isIrregular = subscription.isIrregular();
                    icon = subscription.getIcon();
                    shared = subscription.getShared();
                    notes = subscription.getNotes();
                    region = subscription.getRegion();
                    numberShared = subscription.getNumberShared();
                    plan = subscription.getPlan();
                    paymentMethod = subscription.getPaymentMethod();
                    billingCycle = subscription.getBillingCycle();
                    type = subscription.getType();
                    signUpDate = subscription.getSignUpDate();
                    discount = subscription.getDiscount();
                    plainNextBillingDate = subscription.getNextBillingDate(false);
                    nextBillingDate = subscription.getNextBillingDate(true);
                    labels = subscription.getLabels();
                    daysTillNextBill = subscription.getDaysTillNextBill();
                    latestPaidDate = subscription.getLatestPaidDate();
                    name = subscription.getName();
                    notify = subscription.getNotify();
                    status = subscription.getStatus();
                    upgradeScheduled = subscription.getUpgradeScheduled();
                }
                notIrregular = !isIrregular;
                notShared = !shared;
                // Only the NOREGION value hides the region flag; a null region counts as a region
                // here and leaves iconSecond visible.
                noRegion = region == CountryCode.NOREGION;
                numberSharedMissing = numberShared == null;
                hasPaymentMethod = paymentMethod != null;
                noPaymentMethod = paymentMethod == null;
                noDiscount = discount == null;
                hasLabels = labels != null;
                noLabels = labels == null;
                notNotify = !notify;
                inactive = status == SubscriptionStatus.INACTIVE;
                notActive = status != SubscriptionStatus.ACTIVE;
                active = status == SubscriptionStatus.ACTIVE;
                notUpgradeScheduled = !upgradeScheduled;
                // Each step ORs in one of two bits that record which way a condition went. Later
                // expressions test those bits, so lookups such as getUpgradeScheduleDate run only
                // on the branch that needs them. The repeated 0x12 checks always pass here,
                // because dirtyFlags only gains bits inside this block.
                if (subscriptionChanged != 0L) {
                    dirtyFlags |= notIrregular ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= numberSharedMissing ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= hasPaymentMethod ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= noPaymentMethod ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= noDiscount ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= hasLabels ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= noLabels ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= notNotify ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= inactive ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    // Not-active sets two bits, and active sets the other pair. Of those, 0x2000
                    // gates the price-increase lookup, and 0x20000000 gates the sign-up date test.
                    dirtyFlags |= notActive ? (0x4000L | 0x40000000L) : (0x2000L | 0x20000000L);
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= active ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= notUpgradeScheduled ? 0x100000L : 0x80000L;
                }
                // A null plan counts as not empty, so detailText stays visible with null text;
                // only an empty string hides it.
                planEmpty = plan != null ? plan.isEmpty() : false;
                paymentMethodName = paymentMethod != null ? paymentMethod.getName() : null;
            }
        }
        boolean hideUpgradeInfo = (dirtyFlags & 0x80000L) != 0L && (subscription != null ? subscription.getUpgradeScheduleDate() : null) == null;
        boolean hideDiscount;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            hideDiscount = !(subscription != null ? subscription.getUnderDiscountPeriod() : false);
        } else {
            hideDiscount = false;
        }
        long subscriptionDirty = dirtyFlags & 0x12L;
        boolean hideNotifyIcon;
        boolean hideNoPaymentMethodPrompt;
        boolean hideForRegular;
        String sharedCountText;
        boolean hideAddPaymentMethod;
        if (subscriptionDirty != 0L) {
            // The notify icon shows only for items that notify and are not inactive.
            hideNotifyIcon = notNotify || inactive;
            // The add-payment-method button, which is id 2, hides once a method is set or when the
            // item is inactive.
            hideAddPaymentMethod = hasPaymentMethod || inactive;
            // secondaryActionButton and quaternaryActionButton show only for irregular items whose
            // status is active.
            hideForRegular = notIrregular || notActive;
            // The share count falls back to 1 when no count is stored. intValue is reached only
            // when the count is present, so a count of 3 gives "x3" and a missing count gives
            // "x1".
            int sharedCount = numberSharedMissing ? 1 : numberShared.intValue();
            // The prompt hides once there is a payment method, or when the item is inactive.
            hideNoPaymentMethodPrompt = hasPaymentMethod || inactive;
            sharedCountText = "x" + sharedCount;
        } else {
            hideNotifyIcon = false;
            hideNoPaymentMethodPrompt = false;
            sharedCountText = null;
            hideAddPaymentMethod = false;
            hideForRegular = false;
        }
        boolean hidePriceIncrease;
        if ((dirtyFlags & 0x2000L) != 0L) {
            hidePriceIncrease = !(subscription != null ? subscription.isPriceIncreaseNotificationsActive() : false);
        } else {
            hidePriceIncrease = false;
        }
        boolean hideDaysTillNextBill = (dirtyFlags & 0x2000000L) != 0L && daysTillNextBill == null;
        boolean hideLatestPaid = (dirtyFlags & 0x400L) != 0L && signUpDate == null;
        boolean hideSignUpDate = (dirtyFlags & 0x20000000L) != 0L && signUpDate != null;
        boolean labelsNotEmpty;
        boolean labelsEmpty;
        if ((dirtyFlags & 0x10020L) != 0L) {
            int size;
            if (labels != null) {
                size = labels.size();
            } else {
                size = 0;
            }
            labelsNotEmpty = (dirtyFlags & 0x10000L) != 0L && size > 0;
            labelsEmpty = (dirtyFlags & 0x20L) != 0L && size == 0;
        } else {
            labelsEmpty = false;
            labelsNotEmpty = false;
        }
        // The overrides below run only after a subscription bind; otherwise every hide flag is
        // reset to false in the else branch.
        if (subscriptionDirty != 0L) {
            if (noLabels) {
                labelsEmpty = true;
            }
            if (!active) {
                hideLatestPaid = false;
            }
            if (notActive) {
                hidePriceIncrease = true;
            }
            if (!hasLabels) {
                labelsNotEmpty = false;
            }
            if (notUpgradeScheduled) {
                hideUpgradeInfo = true;
            }
            if (inactive) {
                hideDaysTillNextBill = true;
            }
            if (notActive) {
                hideSignUpDate = true;
            }
            if (noDiscount) {
                hideDiscount = true;
            }
            if (subscriptionDirty != 0L) {
                dirtyFlags |= hidePriceIncrease ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= labelsNotEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= hideDiscount ? 0x1000000000L : 0x800000000L;
            }
        } else {
            hideDaysTillNextBill = false;
            labelsEmpty = false;
            hideLatestPaid = false;
            hideSignUpDate = false;
            hidePriceIncrease = false;
            labelsNotEmpty = false;
            hideDiscount = false;
            hideUpgradeInfo = false;
        }
        long bindSubscription = dirtyFlags & 0x12L;
        boolean hideDiscountChip;
        boolean hideAddLabel;
        if (bindSubscription != 0L) {
            // The add-label button (id 3) and quaternaryActionChip hide once the item has at least
            // one label, or when the item is inactive.
            hideAddLabel = labelsNotEmpty || inactive;
            // from here on this hides the scheduled-upgrade views
            if (hidePriceIncrease) {
                // After this line, divider, iconEighth and rowSubscriptionCardView hide either
                // when an upgrade is flagged or when price-increase info is hidden. For example,
                // an active item with notifications on and no upgrade keeps all three visible.
                upgradeScheduled = true;
            }
            // A single flag hides both discount chips and iconFourth together.
            hideDiscountChip = hideDiscount || inactive;
        } else {
            hideDiscountChip = false;
            upgradeScheduled = false;
            hideAddLabel = false;
        }
        // Only h() sets bit 0x10, so listeners and expansion settings are applied on the first
        // pass and after each full rebind, not on every item change.
        if ((dirtyFlags & 0x10L) != 0L) {
            expandableLayout.setLockExpansion(false);
            expandableLayout.setCollapseAllExpanded(true);
            expandableLayout.setExpandWithParentScroll(true);
            primaryActionButton.setOnClickListener(clickCallback3);
            secondaryActionButton.setOnClickListener(clickCallback1);
            tertiaryActionButton.setOnClickListener(clickCallback2);
            additionalDetailsLayout.setOnClickListener(clickCallback5);
            // Both chips start gone at setup. normalizePriceChip still gets the id 4 callback,
            // which shows the upgrade snackbar.
            ViewBindingsKt.setGone(normalizePriceChip, true);
            normalizePriceChip.setOnClickListener(clickCallback4);
            ViewBindingsKt.setGone(irregularTaxesChip, true);
        }
        if (bindSubscription != 0L) {
            // Both status icons are given the same inputs, so the collapsed and expanded states
            // always agree.
            ViewBindingsKt.setStatusBackground(statusIconView, status, signUpDate, isIrregular);
            ViewBindingsKt.setStatusBackground(statusIconExpandedView, status, signUpDate, isIrregular);
            ViewBindingsKt.setGone(primaryActionButton, hideAddLabel);
            ViewBindingsKt.setGone(secondaryActionButton, hideForRegular);
            ViewBindingsKt.setGone(tertiaryActionButton, hideAddPaymentMethod);
            ViewBindingsKt.setGone(quaternaryActionButton, hideForRegular);
            ViewBindingsKt.setGone(iconFirst, hideNotifyIcon);
            ViewBindingsKt.setGone(divider, upgradeScheduled);
            ViewBindingsKt.setGone(iconSecond, noRegion);
            // The flag image is set even when the view is gone, so showing it again later needs no
            // rebind.
            ViewBindingsKt.setRegionFlag(iconSecond, region);
            ViewBindingsKt.setBillingCycle(labelText, billingCycle);
            ViewBindingsKt.setGone(secondaryActionChip, hideDiscountChip);
            ViewBindingsKt.setGone(tertiaryActionChip, hideDiscountChip);
            ViewBindingsKt.setIconImage(iconThird, icon, "subscriptions_fragment_sub_cell_icon_width",
                    "subscriptions_fragment_sub_cell_icon_height", "icon_initials_font_size_large");
            ViewBindingsKt.setGone(iconFourth, hideDiscountChip);
            ViewBindingsKt.setGone(iconFifth, notShared);
            TextViewBindingAdapter.setText(quarter, sharedCountText);
            ViewBindingsKt.setGone(quarter, notShared);
            ViewBindingsKt.setGone(quaternaryActionChip, hideAddLabel);
            ViewBindingsKt.setGone(labelsChipGroup, labelsEmpty);
            // Rebuilds the label chips from scratch on every subscription bind; removeAllViews
            // must come first, or a reused cell would stack the old chips before the new ones.
            ChipGroup group = labelsChipGroup;
            // A null list skips the rebuild and leaves any old chips in place, but the group is
            // gone in that case because labelsEmpty is true.
            if (labels != null) {
                group.removeAllViews();
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 4dp becomes pixels; at density 2.0
                // that gives 8px, which is used both as the chip spacing and as the icon chip's
                // start and end padding.
                int spacing = (int) TypedValue.applyDimension(1, 4.0F, group.getResources().getDisplayMetrics());
                group.setChipSpacing(spacing);
                // leading chip that only shows the label icon
                Chip iconChip = new Chip(group.getContext(), null);
                iconChip.setChipDrawable(ChipDrawable.createFromAttributes(group.getContext(), null, 0, R.style.LabelChips));
                iconChip.setTextAppearance(R.style.PaymentMethodChipTextAppearance);
                iconChip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorChipLabelFont));
                iconChip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_baseline_label_black_24dp));
                // 16dp converted the same way; at density 2.0 the icon is 32px.
                iconChip.setChipIconSize((int) TypedValue.applyDimension(1, 16.0F, group.getResources().getDisplayMetrics()));
                iconChip.setChipIconVisible(true);
                iconChip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorChipLabelFont));
                iconChip.setStateListAnimator(null);
                // Turning off the minimum touch target and the state animator keeps these
                // display-only chips compact and without press effects.
                iconChip.setEnsureMinTouchTargetSize(false);
                iconChip.setTextStartPadding(0.0F);
                iconChip.setTextEndPadding(0.0F);
                float padding = spacing;
                iconChip.setChipStartPadding(padding);
                iconChip.setChipEndPadding(padding);
                iconChip.setPadding(0, 0, 0, 0);
                group.addView(iconChip);
                // One chip per label, in list order after the icon chip, with long names cut off
                // at the end.
                for (Label label : labels) {
                    Chip labelChip = new Chip(group.getContext(), null);
                    labelChip.setChipDrawable(ChipDrawable.createFromAttributes(group.getContext(), null, 0, R.style.LabelChips));
                    labelChip.setTextAppearance(R.style.PaymentMethodChipTextAppearance);
                    labelChip.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorChipLabelFont));
                    labelChip.setPadding(0, 0, 0, 0);
                    labelChip.setStateListAnimator(null);
                    labelChip.setEnsureMinTouchTargetSize(false);
                    labelChip.setEllipsize(TextUtils.TruncateAt.END);
                    labelChip.setText(label.getName());
                    group.addView(labelChip);
                }
            }
            TextViewBindingAdapter.setText(nameText, name);
            ViewBindingsKt.setRelativeDate(noteText, nextBillingDate);
            TextView daysView = iconSeventhHolder;
            // A null day count gives empty text, 0 gives the today string, and any other count
            // picks the plural form by that count and passes it as text. For example, 5 selects
            // the form for 5 and fills in "5".
            daysView.setText(daysTillNextBill == null ? ""
                    : daysTillNextBill.intValue() == 0 ? daysView.getResources().getString(R.string.BILLS_TODAY)
                    : daysView.getResources()
                    .getQuantityString(R.plurals.BINDING_IN_X_DAYS, daysTillNextBill.intValue(),
                    daysTillNextBill.toString()));
            // The days text and its companion icon hide together under the same flag.
            ViewBindingsKt.setGone(iconSeventhHolder, hideDaysTillNextBill);
            ViewBindingsKt.setGone(iconSeventh, hideDaysTillNextBill);
            TextView statusLabel = statusDate;
            String string;
            // Irregular items always get the "next" label, whatever their status.
            if (isIrregular) {
                string = statusLabel.getResources().getString(R.string.BINDING_NEXT);
            } else {
                // The switch map turns the status ordinal into case 1, 2 or 3, and any other value
                // throws NoWhenBranchMatchedException.
                switch (CycleEnumSwitchMaps.$SwitchMap$com$garsanor$subx$vo$SubscriptionStatus[status.ordinal()]) {
                    case 1:
                        {
                            Calendar now = Calendar.getInstance();
                            if (signUpDate != null) {
                                // A non-negative result from compareDates(signUpDate, now) picks
                                // the "starts" label; otherwise case 1 falls back to "next".
                                if (DateUtils.compareDates(signUpDate, now) >= 0) {
                                    string = statusLabel.getResources().getString(R.string.BINDING_STARTS);
                                    break;
                                }
                            }
                            string = statusLabel.getResources().getString(R.string.BINDING_NEXT);
                            break;
                        }
                    case 2:
                        {
                            Calendar now = Calendar.getInstance();
                            if (signUpDate != null) {
                                if (DateUtils.compareDates(signUpDate, now) >= 0) {
                                    string = statusLabel.getResources().getString(R.string.BINDING_STARTS);
                                    break;
                                }
                            }
                            // Case 2 also checks the next billing date without its adjustment,
                            // from getNextBillingDate(false). A date that compares non-negative
                            // against now gives "next", and an earlier one, or a missing one,
                            // gives "ends".
                            if (plainNextBillingDate != null) {
                                if (DateUtils.compareDates(plainNextBillingDate, now) >= 0) {
                                    string = statusLabel.getResources().getString(R.string.BINDING_NEXT);
                                    break;
                                }
                            }
                            string = statusLabel.getResources().getString(R.string.BINDING_ENDS);
                            break;
                        }
                    case 3:
                        string = statusLabel.getResources().getString(R.string.BINDING_ENDED);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            statusLabel.setText(string);
            // priceInput receives the item's notes text.
            TextViewBindingAdapter.setText(priceInput, notes);
            ViewBindingsKt.setGone(textInputPeriod, hideLatestPaid);
            // Shows the latest paid date relative to today, under the same hide flag as
            // textInputPaymentMethodHint.
            ViewBindingsKt.setRelativeDate(textInputPeriod, latestPaidDate);
            ViewBindingsKt.setGone(textInputPaymentMethodHint, hideLatestPaid);
            TextViewBindingAdapter.setText(planChip, paymentMethodName);
            ViewBindingsKt.setGone(planChip, noPaymentMethod);
            ViewBindingsKt.setGone(upgradeScheduleNoticeChip, hideNoPaymentMethodPrompt);
            TextViewBindingAdapter.setText(detailText, plan);
            ViewBindingsKt.setGone(detailText, planEmpty);
            ViewBindingsKt.setGone(iconEighth, upgradeScheduled);
            ViewBindingsKt.setGone(rowSubscriptionCardView, upgradeScheduled);
            TextView signUpLabel = infoTextView;
            // The caption matches the date picker title chosen in onClick case 5: sign-up for
            // SUBSCRIPTION, start date for other types.
            signUpLabel.setText(type == ItemType2.SUBSCRIPTION
                    ? signUpLabel.getResources().getString(R.string.SUBSCRIPTIONS_SUB_CELL_SIGN_UP)
                    : signUpLabel.getResources().getString(R.string.SUBSCRIPTIONS_SUB_CELL_START_DATE));
            ViewBindingsKt.setGone(additionalDetailsLayout, hideSignUpDate);
            ViewBindingsKt.setStatusText(currentSubscriptionStatusTextView, status, signUpDate, isIrregular);
            ViewBindingsKt.setGone(iconExpanded, hideUpgradeInfo);
        }
        // Runs under the wider 0x17 mask, which adds bits 0x1 and 0x4 to 0x12, and passes the
        // item, the provider and isEditing to setSubscriptionAmount.
        if ((dirtyFlags & 0x17L) != 0L) {
            ViewBindingsKt.setSubscriptionAmount(amountText, subscription, pricePeriod, isEditing);
        }
        // Discount and upgrade chip texts are rebuilt under 0x13. When there is no discount,
        // secondaryActionChip keeps its earlier text, but it is hidden by hideDiscountChip.
        if ((dirtyFlags & 0x13L) != 0L) {
            Chip discountChip = secondaryActionChip;
            if (subscription.getDiscount() != null) {
                RecurrenceInterval discountBillingCycle = subscription.getDiscount().getDiscountBillingCycle();
                // Discount cycles map to cases 1 to 5; an unmapped cycle gives an empty
                // abbreviation here and leaves discountText empty below.
                int[] periodMapping = CycleEnumSwitchMaps.$SwitchMap$com$garsanor$subx$vo$RecurrenceInterval;
                int periodIndex = periodMapping[discountBillingCycle.ordinal()];
                String discountText = "";
                String cycleAbbreviation;
                switch (periodIndex) {
                    case 1:
                        // Quantity 1 selects the singular abbreviation for the cycle.
                        cycleAbbreviation = discountChip.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                        break;
                    case 2:
                        cycleAbbreviation = discountChip.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                        break;
                    case 3:
                        cycleAbbreviation = discountChip.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                        break;
                    case 4:
                        cycleAbbreviation = discountChip.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                        break;
                    case 5:
                        cycleAbbreviation = discountChip.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                        break;
                    default:
                        cycleAbbreviation = "";
                        break;
                }
                double discountValue = subscription.getDiscount().getDiscountValue();
                // While editing, the discount follows the same split-and-tax rule as the snackbar
                // amount. For example, 12.0 shared by 4 becomes 3.0, and then getPriceAfterTaxes
                // is applied for regular subscriptions.
                if (isEditing) {
                    if (subscription.getShared() && subscription.getNumberShared() != null) {
                        Integer sharedWith = subscription.getNumberShared();
                        if (sharedWith == null || sharedWith.intValue() != 0) {
                            discountValue /= (double) subscription.getNumberShared().intValue();
                        }
                    }
                    if (subscription.getType() == ItemType2.SUBSCRIPTION && !subscription.isIrregular()) {
                        BillGenerator withRelations = SubscriptionMapper.toSubscriptionWithRelations(subscription);
                        discountValue = withRelations.getPriceAfterTaxes(discountValue);
                    }
                }
                Context appContext = SubXApp.appContext;
                String formattedDiscount = DateUtils.formatCurrency(LocaleUtils.currentLocale(), discountValue, subscription.getCurrency(), false, false, false, 56);
                int discountPeriod = subscription.getDiscount().getDiscountPeriod();
                // The zero test uses the stored discount value, not the scaled one. A value of 0.0
                // with period 3 on the monthly case selects the free-monthly plural for 3 and
                // ignores the formatted amount.
                if (subscription.getDiscount().getDiscountValue() == 0.0) {
                    switch (periodMapping[subscription.getDiscount().getDiscountBillingCycle().ordinal()]) {
                        case 1:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_DAILY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 2:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_WEEKLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 3:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_MONTHLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 4:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_QUARTERLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 5:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_YEARLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        default:
                            break;
                    }
                } else if (subscription.getDiscount().getDiscountType() != BillingCycleMode.BILLED_FIRST_CYCLE
                        && discountPeriod != 1) {
                    // The each-cycle form fills in the period count, the formatted amount and the
                    // singular cycle abbreviation.
                    switch (periodMapping[subscription.getDiscount().getDiscountBillingCycle().ordinal()]) {
                        case 1:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_DAILY, discountPeriod,
                                    String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                            break;
                        case 2:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_WEEKLY, discountPeriod,
                                    String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                            break;
                        case 3:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY,
                                    discountPeriod, String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                            break;
                        case 4:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_QUARTERLY,
                                    discountPeriod, String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                            break;
                        case 5:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_YEARLY, discountPeriod,
                                    String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The first-cycle form fills in the period count and the formatted amount,
                    // without the abbreviation.
                    switch (periodMapping[subscription.getDiscount().getDiscountBillingCycle().ordinal()]) {
                        case 1:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_DAILY, discountPeriod,
                                    String.valueOf(discountPeriod), formattedDiscount);
                            break;
                        case 2:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_WEEKLY,
                                    discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                            break;
                        case 3:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY,
                                    discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                            break;
                        case 4:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_QUARTERLY,
                                    discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                            break;
                        case 5:
                            discountText = discountChip.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_YEARLY,
                                    discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                            break;
                        default:
                            break;
                    }
                }
                discountChip.setText(discountText);
            }
            TextView upgradeView = normalizePriceChip;
            String upgradeText;
            // The chip text is filled only when both the scheduled date and the scheduled amount
            // are set; otherwise it is cleared to empty, so a reused cell never keeps an old
            // upgrade.
            if (subscription.getUpgradeScheduleDate() != null && subscription.getUpgradeScheduleAmount() != null) {
                double upgradeAmount = subscription.getUpgradeScheduleAmount();
                // Uses the same isEditing split-and-tax rule as the discount amount above.
                if (isEditing) {
                    if (subscription.getShared() && subscription.getNumberShared() != null) {
                        Integer sharedWith = subscription.getNumberShared();
                        if (sharedWith == null || sharedWith.intValue() != 0) {
                            upgradeAmount /= (double) subscription.getNumberShared().intValue();
                        }
                    }
                    if (subscription.getType() == ItemType2.SUBSCRIPTION && !subscription.isIrregular()) {
                        BillGenerator withRelations = SubscriptionMapper.toSubscriptionWithRelations(subscription);
                        upgradeAmount = withRelations.getPriceAfterTaxes(upgradeAmount);
                    }
                }
                Context appContext = SubXApp.appContext;
                String formattedAmount = DateUtils.formatCurrency(LocaleUtils.currentLocale(), upgradeAmount, subscription.getCurrency(), false, false, false, 56);
                DateFormat dateFormat = DateFormat.getDateInstance(2, LocaleUtils.currentLocale());
                Calendar upgradeScheduleDate = subscription.getUpgradeScheduleDate();
                // The result is the formatted amount, a middle dot between spaces, and the
                // medium-style date.
                upgradeText = formattedAmount + " \u00b7 " + dateFormat.format(upgradeScheduleDate.getTime());
            } else {
                upgradeText = "";
            }
            upgradeView.setText(upgradeText);
        }
    }

    /**
     * Reports whether any bit is still pending, read under the same lock c() uses to clear the
     * bits.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Requests a full rebind: bit 0x10 alone satisfies the 0x12, 0x13 and 0x17 masks as well as
     * the setup mask. m() is called after the lock is released.
     */
    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        m();
    }

    /**
     * Always returns false, so a change reported for any observed field never marks bits here; new
     * data reaches the view only by setting fields and bits.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        // Slots 39 to 56 follow the bound views' slots 0 to 38, so the collected views array needs
        // 57 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minimized_layout, 39);
        sViewsWithIds.put(R.id.subscription_status, 40);
        sViewsWithIds.put(R.id.subscription_barrier, 41);
        sViewsWithIds.put(R.id.expanded_layout, 42);
        sViewsWithIds.put(R.id.subscription_more_details, 43);
        sViewsWithIds.put(R.id.subscription_notes, 44);
        sViewsWithIds.put(R.id.subscription_barrier_top, 45);
        sViewsWithIds.put(R.id.subscription_barrier_discount_add_payments, 46);
        sViewsWithIds.put(R.id.subscription_barrier_payment_methods, 47);
        sViewsWithIds.put(R.id.subscription_barrier_labels, 48);
        sViewsWithIds.put(R.id.subscription_info_guideline_left, 49);
        sViewsWithIds.put(R.id.subscription_status_expanded, 50);
        sViewsWithIds.put(R.id.subscription_vertical_divider_left, 51);
        sViewsWithIds.put(R.id.subscription_signup_date_button, 52);
        sViewsWithIds.put(R.id.subscription_vertical_divider_right, 53);
        sViewsWithIds.put(R.id.subscription_info_guideline_right, 54);
        sViewsWithIds.put(R.id.subscription_barrier_bottom, 55);
        sViewsWithIds.put(R.id.bottom_bar, 56);
    }
}
