package app.advices;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import app.locale.LocaleUtils;
import java.text.DecimalFormatSymbols;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/** Small helpers shared by the screens: strings, bundles, bindings, resources, views. */
public final class CommonUtils {
    private CommonUtils() {
    }

    // --- Strings

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static StringBuilder newBuilderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderOf2(String text, String more) {
        return new StringBuilder(text).append(more);
    }

    /** One step of a generated hashCode: (result + hash of value) * factor. */
    public static int hashCombine(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** The decimal separator of the app locale. */
    public static char decimalSeparator() {
        return DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).getDecimalSeparator();
    }

    // --- Bundles

    public static Bundle bundleOf(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }

    public static Bundle bundleOf(String key1, Object value1, String key2, Object value2) {
        return BundleKt.bundleOf(new Pair<>(key1, value1), new Pair<>(key2, value2));
    }

    /** The parameters of a screen_view event: screen name and screen class. */
    public static Bundle analyticsBundle(String key1, Object value1, String key2, Object value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    // --- Bindings and properties

    /** Inflates a data-binding layout, checking the inflater as the compiled caller names it. */
    public static ViewDataBinding inflateBinding(LayoutInflater inflater, String inflaterName, LayoutInflater layoutInflater,
            int layoutId, ViewGroup parent, boolean attachToParent, String expression) {
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }

    public static ViewDataBinding act(LayoutInflater inflater, String inflaterName, LayoutInflater layoutInflater,
            int layoutId, ViewGroup parent, boolean attachToParent, String expression) {
        return inflateBinding(inflater, inflaterName, layoutInflater, layoutId, parent, attachToParent, expression);
    }

    /** The property of owner whose getter has the given JVM signature, e.g. "getBinding()L...;". */
    public static KProperty1 kotlinClassOf(Class<?> owner, String getterSignature) {
        String getter = getterSignature.substring(0, getterSignature.indexOf('('));
        String name = getter.startsWith("get") && getter.length() > 3
                ? Character.toLowerCase(getter.charAt(3)) + getter.substring(4) : getter;
        return Reflection.property1(new PropertyReference1Impl(owner, name, getterSignature, 0));
    }

    public static KProperty1 propertyReference(Class<?> owner, String getterSignature) {
        return kotlinClassOf(owner, getterSignature);
    }

    public static KProperty1 property(Class<?> owner, String getterSignature) {
        return kotlinClassOf(owner, getterSignature);
    }

    /** The store of the owner a lazy holds. */
    public static ViewModelStore viewModelStoreOf(Lazy<?> owner, String expression) {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    // --- Resources (of the application context)

    public static int colorResource(int id) {
        return ContextCompat.getColor(LocaleUtils.getContext(), id);
    }

    public static int getColor(int id) {
        return colorResource(id);
    }

    /**
     * Sorts a list of (index, value) pairs in place by their index, e.g. the month or year totals of
     * the report bars; [sortKey] is the caller's key for that order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void removeItemAt(int sortKey, java.util.List list) {
        // The price intervals (keys 19 to 21) sort by their start date, an open start first.
        if (sortKey >= 19 && sortKey <= 21) {
            java.util.Collections.sort(list, new app.ui2.SortComparator(19));
            return;
        }
        // A preset plan's chain (key 13) sorts by the date each plan starts.
        if (sortKey == 13) {
            java.util.Collections.sort(list, new app.ui2.SortComparator(6));
            return;
        }
        // The dated prices of an irregular item (key 23) sort by their date.
        if (sortKey == 23) {
            java.util.Collections.sort(list, new app.ui2.SortComparator(1));
            return;
        }
        java.util.Collections.sort(list, (a, b) -> ((Comparable) ((kotlin.Pair) a).getFirst()).compareTo(((kotlin.Pair) b).getFirst()));
    }

    public static String getString(int id, String expression) {
        String text = LocaleUtils.getContext().getString(id);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    // --- Views

    /** A copy of the view's display metrics, free to be overwritten by the caller. */
    public static DisplayMetrics displayMetricsOf(View view, String paramName) {
        Intrinsics.checkNotNullParameter(view, paramName);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(view.getResources().getDisplayMetrics());
        return metrics;
    }

    public static DisplayMetrics displayMetrics(View view, String paramName) {
        return displayMetricsOf(view, paramName);
    }

    public static DisplayMetrics displayMetricsFor(View view, String paramName) {
        return displayMetricsOf(view, paramName);
    }

    public static DisplayMetrics createDisplayMetrics(View view, String paramName) {
        return displayMetricsOf(view, paramName);
    }

    /** Whether the text shown in the view equals value. */
    public static boolean textEquals(TextView view, String value) {
        return Intrinsics.areEqual(String.valueOf(view.getText()), value);
    }

    public static boolean isNullOrEmpty(TextView view, String empty) {
        return textEquals(view, empty);
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The back key in the discount dialog: from the types or periods page it steps back to the
     * main form and reports the key handled; on the main form it reports it unhandled.
     */
    public static boolean backPressedHandler(app.ui2.Screen screen, androidx.fragment.app.DialogFragment dialog) {
        if (screen == null || screen == app.ui2.Screen.MAIN) {
            return false;
        }
        dialog.getChildFragmentManager().popBackStack("CustomSubDiscountMainFragment", 0);
        return true;
    }

    /** One field (Calendar.YEAR, Calendar.MONTH, ...) of a bill's date. */
    public static int billDateField(com.garsanor.subx.vo.BillWithSubscription item, int field) {
        return item.getBill().getDate().get(field);
    }
}
