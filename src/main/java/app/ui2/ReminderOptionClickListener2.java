/*
 * Click listener for the reminder options, where option selects the action. Option 0 only
 * dismisses. Option 1 opens a time picker preset from the stored notification time. Options 2 to 6
 * pass a preset NotificationType to the fragment's callback and then dismiss. Any other option
 * pushes a CustomSubNotificationsFragment for a custom reminder. Every path except the time picker
 * calls dismissDialog on fragment.usage or reads its sheet directly, so usage must be set before
 * those options are clicked.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.SystemParameter;
import com.google.android.material.timepicker.MaterialTimePicker;

import util.StringFormatter;
import app.ui.ActionClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ReminderOptionClickListener2 implements View.OnClickListener {
    public final int option;
    public final CustomSubNotificationsFragment3 fragment;

    public ReminderOptionClickListener2(CustomSubNotificationsFragment3 reminderFragment, int option) {
        this.option = option;
        this.fragment = reminderFragment;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void onClick(View view) {
        // The whole body sits in a try so that the checked ParseException from parsing the stored
        // time can leave onClick, which cannot declare it. A malformed stored value therefore
        // propagates to the caller.
        try {
            int selected = this.option;
            CustomSubNotificationsFragment3 reminderFragment = this.fragment;
            switch (selected) {
                case 0:
                    i9.c_2.r(reminderFragment, "this$0");
                    PeriodDaysCalculator dateDifference = reminderFragment.usage;
                    i9.c_2.p(dateDifference);
                    dateDifference.dismissDialog();
                    return;
                case 1:
                    i9.c_2.r(reminderFragment, "this$0");
                    // Locale.US keeps HH:mm parsing on ASCII digits whatever the device locale.
                    // The same format object is later handed to the positive-button listener.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    boolean zIs24HourFormat = android.text.format.DateFormat.is24HourFormat(reminderFragment.requireContext());
                    // 1 and 0 are MaterialTimePicker's CLOCK_24H and CLOCK_12H, chosen by the
                    // device's 24-hour setting.
                    MaterialTimePicker.Builder timeModel = new MaterialTimePicker.Builder().setTimeFormat(zIs24HourFormat ? 1 : 0);
                    Integer num = 0;
                    SystemParameter systemParameter = (SystemParameter) reminderFragment.getViewModel().notificationsTime.getValue();
                    Calendar calendar = null;
                    String value = systemParameter != null ? systemParameter.getValue() : null;
                    if (value != null) {
                        Date date = simpleDateFormat.parse(value);
                        if (date != null) {
                            calendar = Calendar.getInstance();
                            calendar.setTime(date);
                        }
                    }
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. A stored 21:30 presets
                    // 21 and 30, while a missing parameter or value presets 09:00.
                    int hour = calendar != null ? calendar.get(11) : 9;
                    timeModel.setHour(hour);
                    timeModel.setMinute((calendar != null ? calendar.get(12) : 0) % 60);
                    // num is always 0 here, so the picker opens in clock input mode rather than
                    // keyboard entry.
                    if (num != null) {
                        timeModel.setInputMode(num.intValue());
                    }
                    CharSequence charSequencePText = reminderFragment.getString(R.string.CUSTOM_SUB_REMIND_ME_TIME_PICKER_MESSAGE);
                    if (charSequencePText != null) {
                        timeModel.setTitleText(charSequencePText);
                    }
                    MaterialTimePicker timePicker = timeModel.build();
                    // ActionClickListener mode 10 receives the picker, the fragment and the
                    // formatter, and runs only when the user confirms the picker.
                    timePicker.addOnPositiveButtonClickListener(new ActionClickListener(10, timePicker, reminderFragment, simpleDateFormat));
                    // The picker's own toString serves as its fragment tag in the child fragment
                    // manager.
                    timePicker.show(reminderFragment.getChildFragmentManager(), timePicker.toString());
                    return;
                case 2:
                    i9.c_2.r(reminderFragment, "this$0");
                    // Options 2 to 6 map to SAME_DAY, ONE_DAY_BEFORE, ONE_WEEK_BEFORE,
                    // ONE_MONTH_BEFORE and ONE_YEAR_BEFORE. The second argument is always null,
                    // and a null callback still leads to the dismiss.
                    kotlin.jvm.functions.Function2 function2 = reminderFragment.callback;
                    if (function2 != null) {
                        function2.invoke(NotificationType.SAME_DAY, null);
                    }
                    PeriodDaysCalculator dateDifference2 = reminderFragment.usage;
                    i9.c_2.p(dateDifference2);
                    dateDifference2.dismissDialog();
                    return;
                case 3:
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function22 = reminderFragment.callback;
                    if (function22 != null) {
                        function22.invoke(NotificationType.ONE_DAY_BEFORE, null);
                    }
                    PeriodDaysCalculator dateDifference3 = reminderFragment.usage;
                    i9.c_2.p(dateDifference3);
                    dateDifference3.dismissDialog();
                    return;
                case 4:
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function23 = reminderFragment.callback;
                    if (function23 != null) {
                        function23.invoke(NotificationType.ONE_WEEK_BEFORE, null);
                    }
                    PeriodDaysCalculator dateDifference4 = reminderFragment.usage;
                    i9.c_2.p(dateDifference4);
                    dateDifference4.dismissDialog();
                    return;
                case 5:
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function24 = reminderFragment.callback;
                    if (function24 != null) {
                        function24.invoke(NotificationType.ONE_MONTH_BEFORE, null);
                    }
                    PeriodDaysCalculator dateDifference5 = reminderFragment.usage;
                    i9.c_2.p(dateDifference5);
                    dateDifference5.dismissDialog();
                    return;
                case 6:
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function25 = reminderFragment.callback;
                    if (function25 != null) {
                        function25.invoke(NotificationType.ONE_YEAR_BEFORE, null);
                    }
                    PeriodDaysCalculator dateDifference6 = reminderFragment.usage;
                    i9.c_2.p(dateDifference6);
                    dateDifference6.dismissDialog();
                    return;
                default:
                    i9.c_2.r(reminderFragment, "this$0");
                    PeriodDaysCalculator dateDifference7 = reminderFragment.usage;
                    i9.c_2.p(dateDifference7);
                    CustomSubNotificationsFragment2 customSubNotificationsFragment2 = dateDifference7.sheet;
                    // The custom editor shares the sheet's listener and this usage object. It
                    // starts from the fragment's current reminderType and reminderDays, with null
                    // days becoming 0.
                    CustomSubNotificationsFragment customFragment = new CustomSubNotificationsFragment(customSubNotificationsFragment2.listener, dateDifference7);
                    customFragment.selectedNotification = reminderFragment.reminderType;
                    Integer num2 = reminderFragment.reminderDays;
                    customFragment.selectedValue = num2 != null ? num2.intValue() : 0;
                    FragmentManager fragmentManagerJ = customSubNotificationsFragment2.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringFormatter.newTransaction(fragmentManagerJ, fragmentManagerJ);
                    // The four animations are enter, exit, pop enter and pop exit, so going back
                    // slides the previous pane in from the left.
                    transaction.setReorderingAllowed(true);
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.custom_sub_notifications_container, customFragment);
                    // Adding to the back stack under this name lets back navigation restore the
                    // previous pane inside the sheet's container.
                    transaction.addToBackStack("CustomSubNotificationsCustomFragment");
                    transaction.commit();
                    // commit only schedules the transaction, so tab switches to CUSTOM before the
                    // new fragment is actually attached.
                    customSubNotificationsFragment2.tab = SettingsItemBinding.CUSTOM;
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
