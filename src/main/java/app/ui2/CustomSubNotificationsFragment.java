/*
 * Builds a reminder picker: one number picker lists counts from 1 up to how many units fit in the
 * period from dateDifference, and the other lists the unit names days, weeks, months and years
 * that fit at least once. The chosen reminder type and count live in selectedNotification and
 * selectedValue. D seeds them, fills both pickers, selects the matching entries and draws the
 * title through updateDescription. getUnitsBefore turns the day count into units.
 * getAvailableNotificationTypes lists types under the same checks and order as the unit names, so
 * a unit picker index lines up with a type.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.databinding.NumberPickerDialogBinding2;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.NotificationType;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.ArrayList;

public final class CustomSubNotificationsFragment extends androidx.fragment.app.v_2 {
    /**
     * Property reference used as the key when getBinding reads, and D stores, the binding through
     * bindingDelegate.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = {CommonUtils.propertyReference(CustomSubNotificationsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubNotificationsCustomBinding;")};
    /**
     * Current reminder type; it is null until D defaults it to ONE_DAY_BEFORE.
     */
    public NotificationType selectedNotification;
    /**
     * Count of units for the reminder; 0 means unset, and D then resets both fields to
     * ONE_DAY_BEFORE with a count of 2.
     */
    public int selectedValue;
    public final kotlin.jvm.functions.Function2 callback;
    /**
     * Source of the period length in days; the no-argument constructor leaves it null, and
     * getUnitsBefore calls computeDays on it, so it must be set before D runs.
     */
    public final PeriodDaysCalculator dateDifference;
    public final AutoClearedValueDelegate bindingDelegate = AutoClearedValueKt.autoCleared(this);

    public CustomSubNotificationsFragment() {
        this(null, null);
    }

    public CustomSubNotificationsFragment(kotlin.jvm.functions.Function2 function2, PeriodDaysCalculator dateDifference) {
        this.callback = function2;
        this.dateDifference = dateDifference;
    }

    public final NumberPickerDialogBinding2 getBinding() {
        return (NumberPickerDialogBinding2) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Writes the title from the two selection fields via WhenMappings. The two-day and two-week
     * types always show a count of 2, the one-unit types show selectedValue in their unit, and
     * null or unmapped types fall to the days wording. For example, ONE_MONTH_BEFORE with
     * selectedValue 3 picks X_MONTHS_BEFORE with quantity 3 and argument "3".
     */
    public final void updateDescription() {
        String quantityString;
        NotificationType notificationType = this.selectedNotification;
        // A null selection maps to -1, which no branch matches, so it takes the days default.
        int mapping = notificationType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[notificationType.ordinal()];
        if (mapping != 1) {
            if (mapping != 2) {
                if (mapping != 3) {
                    if (mapping != 4) {
                        if (mapping != 5) {
                            if (mapping != 6) {
                                quantityString = n().getQuantityString(R.plurals.X_DAYS_BEFORE, this.selectedValue, String.valueOf(this.selectedValue));
                            } else {
                                quantityString = n().getQuantityString(R.plurals.X_YEARS_BEFORE, this.selectedValue, String.valueOf(this.selectedValue));
                            }
                        } else {
                            quantityString = n().getQuantityString(R.plurals.X_MONTHS_BEFORE, this.selectedValue, String.valueOf(this.selectedValue));
                        }
                    } else {
                        quantityString = n().getQuantityString(R.plurals.X_WEEKS_BEFORE, this.selectedValue, String.valueOf(this.selectedValue));
                    }
                } else {
                    quantityString = n().getQuantityString(R.plurals.X_DAYS_BEFORE, this.selectedValue, String.valueOf(this.selectedValue));
                }
            } else {
                // TWO_WEEKS_BEFORE ignores selectedValue and always reads as two weeks.
                quantityString = n().getQuantityString(R.plurals.X_WEEKS_BEFORE, 2, "2");
            }
        } else {
            quantityString = n().getQuantityString(R.plurals.X_DAYS_BEFORE, 2, "2");
        }
        getBinding().title.setText(quantityString);
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates and stores the binding first, because every later step reads it through
        // getBinding.
        NumberPickerDialogBinding2 binding = (NumberPickerDialogBinding2) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_notifications_custom, viewGroup, false, "inflate(...)");
        this.bindingDelegate.setValue(this, delegatedProperties[0], binding);
        if (this.selectedNotification == null) {
            this.selectedNotification = NotificationType.ONE_DAY_BEFORE;
        }
        // A count of 0 means nothing was chosen yet, so the type is reset too, even when it was
        // set, giving ONE_DAY_BEFORE with count 2.
        if (this.selectedValue == 0) {
            this.selectedNotification = NotificationType.ONE_DAY_BEFORE;
            this.selectedValue = 2;
        }
        // minutePicker holds the counts and hourPicker the units, despite their names; each
        // listener gets this fragment, tagged 0 for the count picker and 1 for the unit picker.
        getBinding().minutePicker.setOnValueChangedListener(new NumberPickerChangeListener(this, 0));
        getBinding().hourPicker.setOnValueChangedListener(new NumberPickerChangeListener(this, 1));
        NotificationType notificationType = this.selectedNotification;
        i9.c_2.p(notificationType);
        // The count range depends on the selected type's unit: with 45 days, a week type gives 6
        // entries and a month type gives 1.
        int unitsBefore = getUnitsBefore(notificationType);
        // Values 1..unitsBefore shown as text in the picker
        Iterable iterable = (Iterable) ma.n_2.m2(new kotlin.ranges.IntRange(1, Math.max(unitsBefore, 1)));
        ArrayList<String> values = new ArrayList<>(ma.k_2.n1(iterable));
        for (Number number : (Iterable<Number>) iterable) {
            values.add(String.valueOf(number.intValue()));
        }
        String[] countValues = values.toArray(new String[0]);
        // Indices run from 0 to n-1 while the labels read 1..n, so index i stands for count i+1.
        getBinding().minutePicker.setMaxValue(countValues.length - 1);
        getBinding().minutePicker.setDisplayedValues(countValues);
        // Days is always listed, while weeks, months and years get null unless at least one whole
        // unit fits. These are the same checks and order as getAvailableNotificationTypes; with 45
        // days, weeks (6) and months (1) pass and years (0) does not.
        String[] unitNames = (String[]) ma.j_2.r0(new String[]{p(R.string.DAYS), getUnitsBefore(NotificationType.ONE_WEEK_BEFORE) >= 1 ? p(R.string.WEEKS) : null, getUnitsBefore(NotificationType.ONE_MONTH_BEFORE) >= 1 ? p(R.string.MONTHS) : null, getUnitsBefore(NotificationType.ONE_YEAR_BEFORE) >= 1 ? p(R.string.YEARS) : null}).toArray(new String[0]);
        getBinding().hourPicker.setMaxValue(unitNames.length - 1);
        getBinding().hourPicker.setDisplayedValues(unitNames);
        // Converts the count back to an index: count 2 selects index 1, which is labelled "2".
        getBinding().minutePicker.setValue(this.selectedValue == 0 ? 1 : this.selectedValue - 1);
        // A -1 from the lookup means the type is not among the listed units, as with
        // TWO_DAYS_BEFORE or TWO_WEEKS_BEFORE.
        Integer indexOf = ma.j_2.x0(getAvailableNotificationTypes(), this.selectedNotification);
        if (indexOf.intValue() == -1) {
            indexOf = null;
        }
        if (indexOf == null) {
            // Types missing from the picker fall back to the matching single-unit type
            NotificationType notificationType2 = this.selectedNotification;
            int mapping = notificationType2 != null ? WhenMappings.$EnumSwitchMapping$0[notificationType2.ordinal()] : -1;
            Integer fallback = null;
            if (mapping == 1) {
                Integer dayIndex = ma.j_2.x0(getAvailableNotificationTypes(), NotificationType.ONE_DAY_BEFORE);
                if (dayIndex.intValue() != -1) {
                    fallback = dayIndex;
                }
            } else if (mapping == 2) {
                Integer weekIndex = ma.j_2.x0(getAvailableNotificationTypes(), NotificationType.ONE_WEEK_BEFORE);
                if (weekIndex.intValue() != -1) {
                    fallback = weekIndex;
                }
            } else {
                // Any other unlisted type, such as a single-unit type whose unit no longer fits
                // the period, selects index 0, the days entry.
                fallback = 0;
            }
            // A null fallback, reached when even the single-unit type is not listed, also ends on
            // index 0.
            indexOf = fallback != null ? fallback.intValue() : 0;
        }
        getBinding().hourPicker.setValue(indexOf.intValue());
        // The title is drawn only after both pickers hold the restored selection.
        updateDescription();
        getBinding().increaseButton.setOnClickListener(new ReminderOptionClickListener(this, 0));
        getBinding().decreaseButton.setOnClickListener(new ReminderOptionClickListener(this, 1));
        return getBinding().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubNotificationsCustomFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }

    /**
     * Lists the types the unit picker can show, built with the same checks and order as the unit
     * names in D, so entry i here is the type for unit picker entry i; ONE_DAY_BEFORE is the first
     * entry of the array literal.
     */
    public final NotificationType[] getAvailableNotificationTypes() {
        return (NotificationType[]) ma.j_2.r0(new NotificationType[]{NotificationType.ONE_DAY_BEFORE, getUnitsBefore(NotificationType.ONE_WEEK_BEFORE) >= 1 ? NotificationType.ONE_WEEK_BEFORE : null, getUnitsBefore(NotificationType.ONE_MONTH_BEFORE) >= 1 ? NotificationType.ONE_MONTH_BEFORE : null, getUnitsBefore(NotificationType.ONE_YEAR_BEFORE) >= 1 ? NotificationType.ONE_YEAR_BEFORE : null}).toArray(new NotificationType[0]);
    }

    /**
     * Converts the period into whole units by integer division: 400 days gives 57 for weeks, 13
     * for months and 1 for years. TWO_WEEKS_BEFORE counts weeks like ONE_WEEK_BEFORE, and the day
     * types, including TWO_DAYS_BEFORE, get the raw day count.
     */
    public final int getUnitsBefore(NotificationType notificationType) {
        PeriodDaysCalculator dateDifference = this.dateDifference;
        i9.c_2.p(dateDifference);
        int computeDays = dateDifference.computeDays();
        // A null type throws NullPointerException at this switch; D only passes
        // selectedNotification after defaulting it.
        switch (notificationType) {
            case TWO_WEEKS_BEFORE:
            case ONE_WEEK_BEFORE:
                return computeDays / 7;
            case ONE_MONTH_BEFORE:
                return computeDays / 30;
            case ONE_YEAR_BEFORE:
                return computeDays / 365;
            default:
                return computeDays;
        }
    }

    /**
     * Numbers the reminder types for the switches above: 1 two days, 2 two weeks, 3 one day, 4 one
     * week, 5 one month, 6 one year; the same day stays 0.
     */
    static final class WhenMappings {
        /**
         * The array is sized to every constant; constants not set below keep 0 and fall through to
         * the default branches of the switches.
         */
        static final int[] $EnumSwitchMapping$0 = new int[NotificationType.values().length];

        static {
            $EnumSwitchMapping$0[NotificationType.TWO_DAYS_BEFORE.ordinal()] = 1;
            $EnumSwitchMapping$0[NotificationType.TWO_WEEKS_BEFORE.ordinal()] = 2;
            $EnumSwitchMapping$0[NotificationType.ONE_DAY_BEFORE.ordinal()] = 3;
            $EnumSwitchMapping$0[NotificationType.ONE_WEEK_BEFORE.ordinal()] = 4;
            $EnumSwitchMapping$0[NotificationType.ONE_MONTH_BEFORE.ordinal()] = 5;
            $EnumSwitchMapping$0[NotificationType.ONE_YEAR_BEFORE.ordinal()] = 6;
        }
    }
}
