package u0;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Databinding's TextViewBindingAdapter under a minified name. */
public final class c_2 {

    private c_2() {
    }

    /** TextViewBindingAdapter.setText: sets the text unless it is unchanged. */
    public static void b(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
