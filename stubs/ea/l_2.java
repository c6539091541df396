// Stands in for the kizitonwose calendar view's ViewContainer under the minified name the day
// cells extend: it keeps the cell's view.
package ea;

import android.view.View;

public class l_2 {
    public final View view;

    public l_2(View view) {
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
