/*
 * Holds the values captured for one view during a transition, as a map keyed by strings, plus the
 * list of transitions that targeted that view. equals compares view identity and map contents, and
 * hashCode combines the same two parts, so equal objects hash alike.
 */
package transition;

import android.view.View;

import app.advices.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public View view;
    public final ArrayList targetTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    public final boolean equals(Object that) {
        if (that instanceof TransitionValues) {
            TransitionValues that2 = (TransitionValues) that;
            // Views are compared by reference, so records for two distinct view objects are never
            // equal, even with identical maps.
            if (view != that2.view) {
                return false;
            }
            return values.equals(that2.values);
        }
        return false;
    }

    public final int hashCode() {
        // Example: a view hash of 2 and a map hash of 5 give 2 * 31 + 5 = 67.
        return (view.hashCode() * 31) + values.hashCode();
    }

    public final String toString() {
        String desc = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        desc = CommonUtils.newBuilderOf2(desc, "    view = ").append(view).append("\n").toString();
        desc = CommonUtils.concat(desc, "    values:");
        for (Object next: values.keySet()) {
            // Each key is cast to String, so toString needs a map that holds only string keys.
            String key = (String) next;
            desc = desc + "    " + key + ": " + values.get(key) + "\n";
        }
        return desc;
    }
}
