/*
 * Reacts to NumberPicker changes on two fragments, with the behavior chosen by kind. Kind 0 sets a
 * CustomCyclePeriodFragment's count, and kind 1 sets its cycle and refits the count picker to that
 * cycle. Any other kind forwards the new value to a CustomSubCommonDateFragment's updateDayPicker.
 * The fragment field is cast to the class the kind expects, so a mismatched pairing throws
 * ClassCastException on the first change.
 */
package app.ui2;

import android.widget.NumberPicker;

import androidx.fragment.app.v_2;
import com.garsanor.subx.vo.RecurrenceInterval;
import kotlin.ranges.IntRange;
import app.collections.CollectionUtils;
import collections.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final v_2 fragment;

    public PickerValueListener(int kind, v_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (this.kind) {
            case 0:
                CustomCyclePeriodFragment customCyclePeriodFragment = (CustomCyclePeriodFragment) this.fragment;
                // Picker values are zero-based indexes into labels that start at "1", so index 0
                // means a count of 1.
                customCyclePeriodFragment.periodCount = newVal + 1;
                customCyclePeriodFragment.updateCycleLabel();
                return;
            case 1:
                CustomCyclePeriodFragment customCyclePeriodFragment2 = (CustomCyclePeriodFragment) this.fragment;
                // The cycle picker's order must match RecurrenceInterval's declaration order for
                // the index to select the right cycle.
                customCyclePeriodFragment2.cycle = RecurrenceInterval.values()[newVal];
                int value = customCyclePeriodFragment2.getBinding56().monthPicker.getValue() + 1;
                // Largest count allowed for the selected cycle
                int maxCount = 30;
                RecurrenceInterval recurrenceInterval = customCyclePeriodFragment2.cycle;
                int cycleIndex = recurrenceInterval == null ? -1 : PeriodSwitchMap.$SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[recurrenceInterval.ordinal()];
                if (cycleIndex != 1) {
                    if (cycleIndex != 2) {
                        if (cycleIndex != 3 && (cycleIndex == 4 || cycleIndex == 5)) {
                            maxCount = 10;
                        }
                    } else {
                        maxCount = 12;
                    }
                } else {
                    maxCount = 90;
                }
                if (value > maxCount) {
                    value = maxCount;
                }
                customCyclePeriodFragment2.periodCount = value;
                Iterable iterable = (Iterable) CollectionUtils2.toIterable(new IntRange(1, maxCount));
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(String.valueOf(((Number) it.next()).intValue()));
                }
                Object[] array = arrayList.toArray(new String[0]);
                NumberPicker numberPicker2 = customCyclePeriodFragment2.getBinding56().monthPicker;
                String[] strArr = (String[]) array;
                // Setting the value before changing the range works because value came from the
                // old range and can only have been lowered.
                numberPicker2.setValue(value - 1);
                try {
                    // NumberPicker rejects labels shorter than its current range. A shrinking list
                    // therefore needs the maximum set first, and a growing list needs the labels
                    // set first, so the catch retries in the reverse order.
                    customCyclePeriodFragment2.getBinding56().monthPicker.setMaxValue(strArr.length - 1);
                    customCyclePeriodFragment2.getBinding56().monthPicker.setDisplayedValues(strArr);
                } catch (Exception unused) {
                    customCyclePeriodFragment2.getBinding56().monthPicker.setDisplayedValues(strArr);
                    customCyclePeriodFragment2.getBinding56().monthPicker.setMaxValue(strArr.length - 1);
                }
                customCyclePeriodFragment2.updateCycleLabel();
                return;
            default:
                CustomSubCommonDateFragment customSubCommonDateFragment = (CustomSubCommonDateFragment) (androidx.fragment.app.Fragment) this.fragment;
                customSubCommonDateFragment.updateDayPicker(newVal);
                return;
        }
    }
}
