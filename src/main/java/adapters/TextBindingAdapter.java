/*
 * Static pass-throughs that generated bindings use to set, watch and read a TextView's text.
 * Several names share one library call, so whichever name a binding uses, the behaviour is the
 * same.
 */
package adapters;

import android.widget.TextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The text binding adapters of the generated bindings; hands on to the data binding library. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Reports every text change to the two-way binding listener. */
    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        // The three nulls drop the before, on and after text callbacks, so the installed watcher
        // only calls textAttrChanged.
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    public static void bindListener(TextView view, InverseBindingListener textAttrChanged) {
        // Same as setTextWatcher, under the name some bindings use.
        setTextWatcher(view, textAttrChanged);
    }

    public static String getTextString(TextView view) {
        // Gives the view's text back as a String, for a two-way binding's getter.
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getText(TextView view) {
        // Same call as getTextString.
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String asText(TextView view) {
        // Same call as getTextString.
        return TextViewBindingAdapter.getTextString(view);
    }
}
