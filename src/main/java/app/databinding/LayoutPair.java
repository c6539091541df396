/*
 * Holds a LinearLayout and a FrameLayout together as one immutable pair. The constructor stores
 * both exactly as given, without null checks, and neither field can be reassigned.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LayoutPair {
	public LayoutPair(LinearLayout layoutOne, FrameLayout layoutTwo) {
		this.linearLayout = layoutOne;
		this.frameLayout = layoutTwo;
	}

	public final LinearLayout linearLayout;
	public final FrameLayout frameLayout;
}
