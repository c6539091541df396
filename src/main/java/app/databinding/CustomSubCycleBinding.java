/*
 * Binds the billing-cycle picker. The constructor resolves the option cards, icons and labels from
 * the array built for the layout and creates two click listeners. c() takes the pending dirty bits
 * and, from the current cycle and the expanded state held in the superclass, shows or hides each
 * option's icon, tags each label with its fixed RecurrenceInterval and attaches the listeners.
 * onClick dispatches on the listener's source id, either dismissing through the view model or
 * pushing a CustomCyclePeriodFragment into the dialog's container. h() marks everything dirty, so
 * the first pass applies every binding.
 */
package app.databinding;

import static app.ui.common.ViewBindingsKt.setBillingPeriodTag;
import static app.ui.common.ViewBindingsKt.setGone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.RecurrenceInterval;

import callback.ClickHandler;
import callback.ClickListener;
import app.ui2.CustomCyclePeriodFragment;
import app.ui2.CustomSubCycleDialogFragment;
import app.ui2.SubCyclePage;
import app.ui2.DialogDismisser;

/**
 * Layout for updating the billing cycle of the subscription.
 *
 * <p>Contains a close button and the billing cycle options:
 * <ul>
 * <li>Daily
 * <li>Weekly
 * <li>Monthly
 * <li>Quarterly
 * <li>Yearly
 * <li>Custom
 * </ul>
 */
public final class CustomSubCycleBinding extends CardGroupBinding implements ClickHandler {

    /**
     * Maps each listed layout id to the slot the constructor reads it from, slots 14 to 32; slots
     * 0 to 13 are not listed here and are read as the root and the bound views.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_title, 14);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_daily_card, 15);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_daily_cell, 16);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_daily_title, 17);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_weekly_card, 18);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_weekly_cell, 19);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_weekly_title, 20);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_monthly_card, 21);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_monthly_cell, 22);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_monthly_title, 23);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_quarterly_card, 24);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_quarterly_cell, 25);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_quarterly_title, 26);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_annually_card, 27);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_annually_cell, 28);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_annually_title, 29);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_custom_cell, 30);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_custom_icon, 31);
        sViewsWithIds.put(R.id.custom_sub_cycle_periods_custom_title, 32);
    }

    @NonNull
    public final ClickListener customPeriodListener;
    @NonNull
    public final ClickListener dismissListener;
    /**
     * Pending-change bit mask; -1 marks everything dirty until the constructor's call to h()
     * replaces it with 0x10, and c() snapshots and clears it under the instance lock.
     */
    public long dirtyFlags = -1L;

    public CustomSubCycleBinding(@NonNull View root) {
        // Passes root, the count 33 and sViewsWithIds to p_2.j and hands the returned array to the
        // private constructor, which reads slots 0 to 32 from it.
        this(root, androidx.databinding.p_2.j(root, 33, null, sViewsWithIds));
    }

    private CustomSubCycleBinding(View root, Object[] bindings) {
        // Each slot is cast to a fixed view type, so the indices must stay in step with
        // sViewsWithIds and the layout, or construction fails with ClassCastException.
        super(null, root, (CardView) bindings[27], (ImageView) bindings[11], (TextView) bindings[10],
                (ImageView) bindings[1], (CardView) bindings[12], (ImageView) bindings[13],
                (CardView) bindings[15], (ImageView) bindings[3], (TextView) bindings[2],
                (CardView) bindings[21], (ImageView) bindings[7], (TextView) bindings[6],
                (CardView) bindings[24], (ImageView) bindings[9], (TextView) bindings[8],
                (CardView) bindings[18], (ImageView) bindings[5], (TextView) bindings[4]);
        final ConstraintLayout annuallyCell = (ConstraintLayout) bindings[28];
        final TextView annuallyTitle = (TextView) bindings[29];
        final ConstraintLayout customPeriodCell = (ConstraintLayout) bindings[30];
        final TextView customPeriodPlan = (TextView) bindings[31];
        final TextView customPeriodTitle = (TextView) bindings[32];
        final ConstraintLayout dailyCell = (ConstraintLayout) bindings[16];
        final TextView dailyTitle = (TextView) bindings[17];
        final ConstraintLayout monthlyCell = (ConstraintLayout) bindings[22];
        final TextView monthlyTitle = (TextView) bindings[23];
        final ConstraintLayout quarterlyCell = (ConstraintLayout) bindings[25];
        final TextView quarterlyTitle = (TextView) bindings[26];
        final TextView titleText = (TextView) bindings[14];
        final ConstraintLayout weeklyCell = (ConstraintLayout) bindings[19];
        final TextView weeklyTitle = (TextView) bindings[20];
        firstIcon.setTag(null);
        firstLabel.setTag(null);
        secondIcon.setTag(null);
        secondCard.setTag(null);
        thirdIcon.setTag(null);
        fourthIcon.setTag(null);
        fourthLabel.setTag(null);
        fifthIcon.setTag(null);
        fifthLabel.setTag(null);
        sixthIcon.setTag(null);
        sixthLabel.setTag(null);
        seventhIcon.setTag(null);
        seventhLabel.setTag(null);
        final ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        root1.setTag(null);
        // Only the root keeps a tag after the clears above: the binding itself under the
        // dataBinding key, where a lookup from the view finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click source ids: 2 opens the custom period, 1 dismisses
        customPeriodListener = new ClickListener(2, 0, this);
        dismissListener = new ClickListener(1, 0, this);
        // Called last, after both listeners exist, so the 0x10 pass in c() has non-null listeners
        // to attach.
        h();
    }

    @Override
    public final void onClick(int sourceId) {
        // Ids other than 1 and 2 match no case and the click does nothing.
        switch (sourceId) {
            case 1:
                // reference to dismiss callback
                final DialogDismisser viewModel = super.viewModel;
                boolean hasViewModel = viewModel != null;
                // With no view model bound, a tap on the close icon is ignored.
                if (hasViewModel) {
                    viewModel.dismiss();
                }
                break;
            case 2:
                // reference to open the custom billing period callback
                final RecurrenceInterval cycle = super.subscription;
                final int index = super.selectedIndex;
                final DialogDismisser viewModel1 = super.viewModel;
                boolean hasViewModel1 = viewModel1 != null;
                if (hasViewModel1) {
                    final CustomSubCycleDialogFragment fragment = viewModel1.fragment;
                    // The new page is built with the dialog fragment's listener and callback and
                    // with this view model, and starts from the current cycle and the selected
                    // index as its period count.
                    final CustomCyclePeriodFragment periodFragment =
                            new CustomCyclePeriodFragment(fragment.listener,
                                    fragment.callback, viewModel1);
                    periodFragment.cycle = cycle;
                    periodFragment.periodCount = index;
                    final androidx.fragment.app.FragmentManager fragmentManager = fragment.j();
                    final androidx.fragment.app.FragmentTransaction transaction =
                            util.StringFormatter.newTransaction(fragmentManager, fragmentManager);
                    // Reordering lets the fragment manager optimise the replace and back-stack
                    // steps; the four animations are enter, exit, pop-enter and pop-exit, so going
                    // back slides the other way.
                    transaction.setReorderingAllowed(true);
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                            R.anim.slide_out_right);
                    transaction.replace(R.id.custom_sub_cycle_container, periodFragment);
                    // Adding the transaction to the back stack lets a back press pop the
                    // custom-period page and restore the options list in the container.
                    transaction.addToBackStack("CustomSubCycleCustomPeriodFragment");
                    transaction.commit();
                    // commit() only schedules the transaction, so this tab change is recorded
                    // before the new page is attached.
                    fragment.currentTab = SubCyclePage.CUSTOM_PERIOD;
                }
                break;
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock so a bit set while this pass runs is kept for
        // the next one; each block below then runs only when its mask meets the copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ClickListener customPeriodListener = this.customPeriodListener;
        final boolean expanded = super.expanded;
        final ClickListener dismissListener = this.dismissListener;
        final RecurrenceInterval cycle = super.subscription;

        // The custom option's icon is gone when collapsed and shown when expanded, the reverse of
        // the five fixed options.
        boolean customIconGone = (dirtyFlags & 0x11L) != 0 && !expanded;
        long dirty2 = dirtyFlags & 0x15L;
        boolean nMonthly, nYearly, nQuarterly, nWeekly, nDaily;
        // The mask 0x15 includes 0x10, the bit h() sets, so a full rebind always works out which
        // options differ from the current cycle.
        if (dirty2 != 0L) {
            // Each of these is true when the cycle is not that option; a null cycle makes all five
            // true.
            nMonthly = cycle != RecurrenceInterval.MONTHLY;
            nYearly = cycle != RecurrenceInterval.YEARLY;
            nQuarterly = cycle != RecurrenceInterval.QUARTERLY;
            nWeekly = cycle != RecurrenceInterval.WEEKLY;
            nDaily = cycle != RecurrenceInterval.DAILY;
            if ((dirtyFlags & 0x15L) != 0L) {
                dirtyFlags |= nMonthly ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                dirtyFlags |= nYearly ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                dirtyFlags |= nQuarterly ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= nWeekly ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= nDaily ? 0x4000L : 0x2000L;
            }
        } else {
            // These defaults are never applied, since the blocks below test the same mask.
            nDaily = false;
            nWeekly = false;
            nYearly = false;
            nQuarterly = false;
            nMonthly = false;
        }
        long dirty1 = 0x15L & dirtyFlags;
        // An option's icon is hidden unless it is the selected cycle and the list is collapsed
        boolean weeklyIconGone, yearlyIconGone, monthlyIconGone, quarterlyIconGone, dailyIconGone;
        // Example: cycle MONTHLY with expanded false gives monthlyIconGone false and the other
        // four true, so only the monthly icon shows; with expanded true all five are gone, and a
        // cycle outside the five hides all five.
        if (dirty1 != 0L) {
            weeklyIconGone = nWeekly ? true : expanded;
            yearlyIconGone = nYearly ? true : expanded;
            monthlyIconGone = nMonthly ? true : expanded;
            quarterlyIconGone = nQuarterly ? true : expanded;
            dailyIconGone = nDaily ? true : expanded;
        } else {
            dailyIconGone = false;
            weeklyIconGone = false;
            yearlyIconGone = false;
            monthlyIconGone = false;
            quarterlyIconGone = false;
        }
        if (dirty1 != 0L) {
            // Icons pair with cycles as first yearly, fourth daily, fifth monthly, sixth quarterly
            // and seventh weekly, the same pairing as the label tags below.
            setGone(firstIcon, yearlyIconGone);
            setGone(fourthIcon, dailyIconGone);
            setGone(fifthIcon, monthlyIconGone);
            setGone(sixthIcon, quarterlyIconGone);
            setGone(seventhIcon, weeklyIconGone);
        }
        // Runs only on a full rebind: the period tags are constants and both listeners are final,
        // so they never need setting again.
        if ((dirtyFlags & 0x10L) != 0L) {
            setBillingPeriodTag(firstLabel, RecurrenceInterval.YEARLY);
            secondIcon.setOnClickListener(dismissListener);
            secondCard.setOnClickListener(customPeriodListener);
            setBillingPeriodTag(fourthLabel, RecurrenceInterval.DAILY);
            setBillingPeriodTag(fifthLabel, RecurrenceInterval.MONTHLY);
            setBillingPeriodTag(sixthLabel, RecurrenceInterval.QUARTERLY);
            setBillingPeriodTag(seventhLabel, RecurrenceInterval.WEEKLY);
        }

        if ((dirtyFlags & 0x11L) != 0L) {
            setGone(thirdIcon, customIconGone);
        }
    }

    @Override
    public final boolean f() {
        // Reports whether any change is still waiting for c(), reading under the same lock that
        // c() and h() use.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        // Replaces any pending bits with 0x10 alone, which lies in every mask c() tests (0x10,
        // 0x11, 0x15), so the next pass rebinds every view.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Returns false whatever field or object is passed, and sets no dirty bit.
        return false;
    }
}
