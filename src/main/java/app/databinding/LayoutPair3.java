/*
 * Pairs a LinearLayout header with a FrameLayout body in two final fields set once by the
 * constructor. It does not extend p_2 and has no further behaviour.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LayoutPair3 {

    public final LinearLayout header;

    public final FrameLayout body;

    public LayoutPair3(LinearLayout header,
                       FrameLayout body){

        this.header =header;
        this.body = body;
    }
}
