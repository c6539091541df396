/*
 * Builds a custom billing-cycle picker from two NumberPickers: monthPicker holds a count and
 * yearPicker holds one of five units. D inflates the binding into the auto-cleared delegate and
 * fills in defaults for the shared cycle and periodCount fields. It then wires the picker and
 * button listeners, sizes the count list to the current unit, selects the current values and calls
 * updateCycleLabel. updateCycleLabel reads the same two fields to write the plural label, so it
 * must run after they are set and the binding is stored.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.ArrayList;

import app.advices.CommonUtils;
import app.ui.common.AutoClearedValueDelegate;
import app.databinding.NumberPickerDialogBinding;
import app.tasks.TaskAwaiter;

public final class CustomCyclePeriodFragment extends androidx.fragment.app.v_2 {
    /**
     * Property key for bindingDelegate; D and getBinding both pass element 0, so the value stored
     * and the value read share one slot.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(CustomCyclePeriodFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubCycleCustomPeriodBinding;")};
    public final CustomSubViewBinder listener;
    public final CustomIncomeRenderer callback;
    public final DialogDismisser dismisser;
    public final AutoClearedValueDelegate bindingDelegate;
    /**
     * Chosen unit; null until D replaces it with MONTHLY.
     */
    public RecurrenceInterval cycle;
    /**
     * Chosen count; 0 means unset, and D turns it into 2.
     */
    public int periodCount;

    public CustomCyclePeriodFragment() {
        // The framework recreates fragments through this constructor, so listener, callback and
        // dismisser are all null in that case.
        this((CustomSubViewBinder) null, (CustomIncomeRenderer) null, (DialogDismisser) null);
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NumberPickerDialogBinding inflated = (NumberPickerDialogBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_cycle_custom_period, viewGroup, false, "inflate(...)");
        kotlin.reflect.KProperty property = bindingProperties[0];
        this.bindingDelegate.setValue(this, property, inflated);
        if (this.cycle == null) {
            this.cycle = RecurrenceInterval.MONTHLY;
        }
        if (this.periodCount == 0) {
            this.periodCount = 2;
        }
        getBinding().monthPicker.setOnValueChangedListener(new PickerValueListener(0, this));
        getBinding().yearPicker.setOnValueChangedListener(new PickerValueListener(1, this));
        RecurrenceInterval recurrenceInterval = this.cycle;
        // Case number for the unit, or -1 when cycle is null; updateCycleLabel does the same
        // lookup and shows case 1 as DAYS, 2 as WEEKS, 3 as MONTHS, 4 as QUARTERS and 5 as YEARS.
        int i = recurrenceInterval == null ? -1 : PeriodSwitchMap.$SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[recurrenceInterval.ordinal()];
        // Highest count offered by the picker for the current unit
        int maxCount = i != 1 ? i != 2 ? i != 3 && (i == 4 || i == 5) ? 10 : 30 : 12 : 90;
        // By case, case 1 gives 90, case 2 gives 12, cases 4 and 5 give 10, and case 3, -1 or any
        // other value gives 30; for example, case 2 builds the labels "1" to "12".
        Iterable iterable = (Iterable) ma.n_2.m2(new kotlin.ranges.IntRange(1, maxCount));
        ArrayList<String> list = new ArrayList<>(ma.k_2.n1(iterable));
        // Each number becomes its text label, so picker index k shows k + 1.
        for (Number number : (Iterable<Number>) iterable) {
            list.add(String.valueOf(number.intValue()));
        }
        String[] strArr = list.toArray(new String[0]);
        // Indexes run from 0 to length - 1; with 12 labels the top index is 11.
        getBinding().monthPicker.setMaxValue(strArr.length - 1);
        getBinding().monthPicker.setDisplayedValues(strArr);
        // The unit labels run DAYS, WEEKS, MONTHS, QUARTERS, YEARS, and indexes 0 to 4 pick among
        // them.
        String[] strArr2 = {p(R.string.DAYS), p(R.string.WEEKS), p(R.string.MONTHS), p(R.string.QUARTERS), p(R.string.YEARS)};
        getBinding().yearPicker.setMaxValue(4);
        getBinding().yearPicker.setDisplayedValues(strArr2);
        // Turns the count into an index; for example, count 2 selects index 1, which shows "2".
        getBinding().monthPicker.setValue(this.periodCount == 0 ? 1 : this.periodCount - 1);
        NumberPickerDialogBinding binding = getBinding();
        RecurrenceInterval recurrenceInterval2 = this.cycle;
        // The unit index is the enum ordinal itself, so this relies on the RecurrenceInterval
        // ordinals 0 to 4 following the order of strArr2.
        binding.yearPicker.setValue(recurrenceInterval2 != null ? recurrenceInterval2.ordinal() : 2);
        updateCycleLabel();
        // Both buttons use one listener class, told apart by the int code.
        getBinding().incrementButton.setOnClickListener(new CustomCycleClickListener(this, 0));
        getBinding().decrementButton.setOnClickListener(new CustomCycleClickListener(this, 1));
        return getBinding().root;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        Firebase firebase = Firebase.INSTANCE;
        AnalyticsKt.getAnalytics(firebase).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubCycleCustomPeriodFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }

    public final NumberPickerDialogBinding getBinding() {
        return (NumberPickerDialogBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /** getBinding under the name the pickers' listener calls. */
    public final NumberPickerDialogBinding getBinding56() {
        return getBinding();
    }

    public final void updateCycleLabel() {
        NumberPickerDialogBinding binding = getBinding();
        RecurrenceInterval recurrenceInterval = this.cycle;
        int i = recurrenceInterval == null ? -1 : PeriodSwitchMap.$SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[recurrenceInterval.ordinal()];
        // Chooses a plural resource by case and passes periodCount as both the quantity and the
        // text argument; for example, case 2 with count 3 uses CUSTOM_SUB_CUSTOM_CYCLE_EVERY_WEEKS
        // with "3". Case 3, -1 or an unmapped case uses the months resource.
        String quantityString = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? n().getQuantityString(R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_MONTHS, this.periodCount, new Object[]{String.valueOf(this.periodCount)}) : n().getQuantityString(R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_YEARS, this.periodCount, new Object[]{String.valueOf(this.periodCount)}) : n().getQuantityString(R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_QUARTERS, this.periodCount, new Object[]{String.valueOf(this.periodCount)}) : n().getQuantityString(R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_MONTHS, this.periodCount, new Object[]{String.valueOf(this.periodCount)}) : n().getQuantityString(R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_WEEKS, this.periodCount, new Object[]{String.valueOf(this.periodCount)}) : n().getQuantityString(R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_DAYS, this.periodCount, new Object[]{String.valueOf(this.periodCount)});
        binding.unitLabel.setText(quantityString);
    }

    public CustomCyclePeriodFragment(CustomSubViewBinder customSubViewBinder, CustomIncomeRenderer customIncomeRenderer, DialogDismisser dialogDismisser) {
        this.listener = customSubViewBinder;
        this.callback = customIncomeRenderer;
        this.dismisser = dialogDismisser;
        // The delegate exists from construction, so D can store the binding before getBinding is
        // first called.
        this.bindingDelegate = TaskAwaiter.create(this);
    }
}
