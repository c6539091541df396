package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.SystemParameter;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import app.constants.AdviceConstants;
import app.ui.ActionClickListener;
import kotlin.reflect.KProperty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Handles taps on the reminder options in ReminderFragment. The option number picks the action: 0
 * dismisses, 1 opens a time picker, 2 to 6 send a fixed NotificationType, and any other value
 * opens the custom notifications screen.
 */
public final class ReminderOptionClickListener2 implements View.OnClickListener {
    public final int option;
    public final ReminderFragment fragment;

    public ReminderOptionClickListener2(ReminderFragment reminderFragment, int option) {
        this.option = option;
        this.fragment = reminderFragment;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Each branch reads the fragment's state when the tap happens, not when the listener is built,
     * so one listener stays valid while the fragment's values change.
     */
    @Override
    public final void onClick(View view) {
        try {
            int selected = this.option;
            ReminderFragment reminderFragment = this.fragment;
            switch (selected) {
                case 0:
                    KProperty[] featureFlagsArr = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    DateDifference dateDifference = reminderFragment.usage;
                    i9.c_2.p(dateDifference);
                    dateDifference.dismissDialog();
                    return;
                case 1:
                    KProperty[] featureFlagsArr2 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    // Locale.US keeps "HH:mm" parsing the same whatever the device locale is, so a
                    // stored time like "07:30" is read the same way everywhere.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    boolean zIs24HourFormat = android.text.format.DateFormat.is24HourFormat(reminderFragment.W());
                    // 1 gives the picker a 24-hour clock and 0 a 12-hour one, following the device
                    // setting.
                    TimeModel timeModel = new TimeModel(zIs24HourFormat ? 1 : 0);
                    timeModel.e = 0;
                    timeModel.r = 0;
                    timeModel.d = 0;
                    Integer num = 0;
                    SystemParameter systemParameter = (SystemParameter) reminderFragment.getViewModel().reminderTime.d();
                    Calendar calendar = null;
                    String value = systemParameter != null ? systemParameter.getValue() : null;
                    if (value != null) {
                        // Text that does not fit "HH:mm" throws ParseException, which the catch at
                        // the end rethrows. A missing stored value instead falls back to the
                        // defaults below.
                        Date date = simpleDateFormat.parse(value);
                        if (date != null) {
                            calendar = Calendar.getInstance();
                            calendar.setTime(date);
                        }
                    }
                    // With no stored time the picker starts at 09:00. Calendar field 11 is
                    // HOUR_OF_DAY (0 to 23) and 12 is MINUTE.
                    int hour = calendar != null ? calendar.get(11) : 9;
                    // 1 for hours 12 to 23 and 0 otherwise. For example, 14:05 gives 1, and the
                    // hour is kept as 14.
                    timeModel.r = hour >= 12 ? 1 : 0;
                    timeModel.d = hour;
                    timeModel.e = (calendar != null ? calendar.get(12) : 0) % 60;
                    MaterialTimePicker timePicker = new MaterialTimePicker();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                    // num is always 0 here, so the input mode is always written.
                    if (num != null) {
                        bundle.putInt("TIME_PICKER_INPUT_MODE", num.intValue());
                    }
                    // A zero resource id means none is given, so the title comes from the text set
                    // just below instead.
                    bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                    CharSequence charSequencePText = reminderFragment.p(R.string.CUSTOM_SUB_REMIND_ME_TIME_PICKER_MESSAGE);
                    if (charSequencePText != null) {
                        bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", charSequencePText);
                    }
                    bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                    timePicker.a0(bundle);
                    // The selected time is handled by this listener, which gets the same "HH:mm"
                    // formatter that was used to read the stored value.
                    timePicker.B0.add(new ActionClickListener(10, timePicker, reminderFragment, simpleDateFormat));
                    timePicker.k0(reminderFragment.j(), timePicker.toString());
                    return;
                case 2:
                    KProperty[] featureFlagsArr3 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    // The callback may be null. The dialog is dismissed either way, so the choice
                    // is dropped silently instead of keeping the sheet open.
                    kotlin.jvm.functions.Function2 function2 = reminderFragment.callback;
                    if (function2 != null) {
                        function2.invoke(NotificationType.SAME_DAY, null);
                    }
                    DateDifference dateDifference2 = reminderFragment.usage;
                    i9.c_2.p(dateDifference2);
                    dateDifference2.dismissDialog();
                    return;
                case 3:
                    KProperty[] featureFlagsArr4 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function22 = reminderFragment.callback;
                    if (function22 != null) {
                        function22.invoke(NotificationType.ONE_DAY_BEFORE, null);
                    }
                    DateDifference dateDifference3 = reminderFragment.usage;
                    i9.c_2.p(dateDifference3);
                    dateDifference3.dismissDialog();
                    return;
                case 4:
                    KProperty[] featureFlagsArr5 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function23 = reminderFragment.callback;
                    if (function23 != null) {
                        function23.invoke(NotificationType.ONE_WEEK_BEFORE, null);
                    }
                    DateDifference dateDifference4 = reminderFragment.usage;
                    i9.c_2.p(dateDifference4);
                    dateDifference4.dismissDialog();
                    return;
                case 5:
                    KProperty[] featureFlagsArr6 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function24 = reminderFragment.callback;
                    if (function24 != null) {
                        function24.invoke(NotificationType.ONE_MONTH_BEFORE, null);
                    }
                    DateDifference dateDifference5 = reminderFragment.usage;
                    i9.c_2.p(dateDifference5);
                    dateDifference5.dismissDialog();
                    return;
                case 6:
                    KProperty[] featureFlagsArr7 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    kotlin.jvm.functions.Function2 function25 = reminderFragment.callback;
                    if (function25 != null) {
                        function25.invoke(NotificationType.ONE_YEAR_BEFORE, null);
                    }
                    DateDifference dateDifference6 = reminderFragment.usage;
                    i9.c_2.p(dateDifference6);
                    dateDifference6.dismissDialog();
                    return;
                default:
                    // Any unlisted option number lands here, not only the custom row.
                    KProperty[] featureFlagsArr8 = ReminderFragment.delegatedProperties;
                    i9.c_2.r(reminderFragment, "this$0");
                    DateDifference dateDifference7 = reminderFragment.usage;
                    i9.c_2.p(dateDifference7);
                    CustomSubNotificationsFragment2 customSubNotificationsFragment2 = dateDifference7.sheet;
                    CustomSubNotificationsFragment customFragment = new CustomSubNotificationsFragment(customSubNotificationsFragment2.listener, dateDifference7);
                    customFragment.selectedNotification = reminderFragment.reminderType;
                    Integer num2 = reminderFragment.reminderDays;
                    // A null day count becomes 0 when it is preselected on the custom screen.
                    customFragment.selectedValue = num2 != null ? num2.intValue() : 0;
                    FragmentManager fragmentManagerJ = customSubNotificationsFragment2.j();
                    // The custom screen replaces the container's content with slide animations. It
                    // is added to the back stack by name, so going back returns to the preset
                    // list.
                    androidx.fragment.app.FragmentTransaction transaction = AdviceConstants.beginTransaction(fragmentManagerJ, fragmentManagerJ);
                    transaction.setReorderingAllowed(true);
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.custom_sub_notifications_container, customFragment);
                    transaction.addToBackStack("CustomSubNotificationsCustomFragment");
                    transaction.commit();
                    // The tab is marked CUSTOM only after the transaction is handed over.
                    customSubNotificationsFragment2.tab = SettingsItemBinding.CUSTOM;
                    return;
            }
        } catch (Throwable throwable) {
            // Every failure propagates unchanged, including checked ones like ParseException, and
            // is not wrapped.
            throw rethrow(throwable);
        }
    }
}
