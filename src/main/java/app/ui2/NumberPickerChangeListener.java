/*
 * Value-change listener for two NumberPickers of CustomSubNotificationsFragment. Mode 0 stores the
 * picked count, turning the zero-based picker index into a one-based value. Any other mode picks a
 * NotificationType by index and clamps the current count to that type's maximum. It then rebuilds
 * the count picker's labels and range from 1 to that maximum. Both modes finish by refreshing the
 * fragment's description.
 */
package app.ui2;

import android.widget.NumberPicker;

import com.garsanor.subx.vo.NotificationType;

import java.util.ArrayList;

public final class NumberPickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final CustomSubNotificationsFragment fragment;
    public final int mode;

    public NumberPickerChangeListener(CustomSubNotificationsFragment customSubNotificationsFragment, int mode) {
        this.mode = mode;
        this.fragment = customSubNotificationsFragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        switch (this.mode) {
            case 0:
                CustomSubNotificationsFragment customSubNotificationsFragment = this.fragment;
                kotlin.reflect.KProperty[] properties = CustomSubNotificationsFragment.delegatedProperties;
                i9.c_2.r(customSubNotificationsFragment, "this$0");
                // Index 0 means a count of 1, so picker index 4 stores 5.
                customSubNotificationsFragment.selectedValue = i2 + 1;
                customSubNotificationsFragment.updateDescription();
                return;
            default:
                CustomSubNotificationsFragment customSubNotificationsFragment2 = this.fragment;
                kotlin.reflect.KProperty[] properties2 = CustomSubNotificationsFragment.delegatedProperties;
                i9.c_2.r(customSubNotificationsFragment2, "this$0");
                // The new picker index is used directly as an index into
                // getAvailableNotificationTypes(), so the picker's range has to stay within that
                // array's length.
                customSubNotificationsFragment2.selectedNotification = customSubNotificationsFragment2.getAvailableNotificationTypes()[i2];
                int value = customSubNotificationsFragment2.getBinding().minutePicker.getValue() + 1;
                NotificationType selectedNotification = customSubNotificationsFragment2.selectedNotification;
                i9.c_2.p(selectedNotification);
                int unitsBefore = customSubNotificationsFragment2.getUnitsBefore(selectedNotification);
                // Example: a count picker showing 30 (index 29) with a type allowing 24 units
                // stores 24.
                if (value > unitsBefore) {
                    value = unitsBefore;
                }
                customSubNotificationsFragment2.selectedValue = value;
                // Labels are the strings for 1 through unitsBefore. With unitsBefore 3, they read
                // 1, 2 and 3, and the picker's maximum index becomes 2.
                Iterable iterable = (Iterable) ma.n_2.m2(new kotlin.ranges.IntRange(1, unitsBefore));
                ArrayList arrayList = new ArrayList(ma.k_2.n1(iterable));
                for (Number number : (Iterable<Number>) iterable) {
                    arrayList.add(String.valueOf(number.intValue()));
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                // The clamped count minus one turns it back into the zero-based picker index.
                customSubNotificationsFragment2.getBinding().minutePicker.setValue(customSubNotificationsFragment2.selectedValue - 1);
                // If setting the maximum before the labels throws, the labels are set first and
                // the maximum after.
                try {
                    customSubNotificationsFragment2.getBinding().minutePicker.setMaxValue(strArr.length - 1);
                    customSubNotificationsFragment2.getBinding().minutePicker.setDisplayedValues(strArr);
                } catch (Exception unused) {
                    customSubNotificationsFragment2.getBinding().minutePicker.setDisplayedValues(strArr);
                    customSubNotificationsFragment2.getBinding().minutePicker.setMaxValue(strArr.length - 1);
                }
                customSubNotificationsFragment2.updateDescription();
                return;
        }
    }
}
