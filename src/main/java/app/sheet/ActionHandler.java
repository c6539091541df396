package app.sheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheets' dialog: a BottomSheetDialog whose behavior the sheets read once it exists. */
public class ActionHandler extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> behavior;

    public ActionHandler(Context context, int theme) {
        super(context, theme);
    }

    /** Creates the sheet's container and behavior. */
    public void initBehavior() {
        behavior = getBehavior();
    }
}
