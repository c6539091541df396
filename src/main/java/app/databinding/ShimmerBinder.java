/*
 * Checks a placeholder row's views: five shimmer IDs are looked up under the given view in a fixed
 * order, and the first one not found is named in a NullPointerException. When all are found, the
 * view itself is cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

import app.util.ViewFinder;

public abstract class ShimmerBinder {
    // Checks that all shimmer views exist and the root is a ConstraintLayout.
    public static void bindShimmers(@NonNull View view) {
        // missingId holds the ID being checked, so on failure it names the first absent view; e.g.
        // with bottom bar and amount found but icon absent, it ends as subscription_icon_shimmer.
        int missingId = R.id.bottom_bar_shimmer;
        if (ViewFinder.find(view, R.id.bottom_bar_shimmer) != null) {
            missingId = R.id.subscription_amount_shimmer;
            if (ViewFinder.find(view, R.id.subscription_amount_shimmer) != null) {
                missingId = R.id.subscription_icon_shimmer;
                if (ViewFinder.find(view, R.id.subscription_icon_shimmer) != null) {
                    missingId = R.id.subscription_name_shimmer;
                    if (ViewFinder.find(view, R.id.subscription_name_shimmer) != null) {
                        missingId = R.id.subscription_plan_shimmer;
                        if (ViewFinder.find(view, R.id.subscription_plan_shimmer) != null) {
                            // The cast is the check: a root of another class throws
                            // ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            return;
                        }
                    }
                }
            }
        }
        // Builds the message from the ID's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** {@link #bindShimmers} under the name the screen bindings call for each placeholder row. */
    public static void bind(@NonNull View view) {
        bindShimmers(view);
    }
}
