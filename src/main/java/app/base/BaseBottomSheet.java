package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.sheet.ActionHandler;

/**
 * Base of the app's bottom sheets: a8.h_2 (BottomSheetDialogFragment) whose dialog is an
 * {@link ActionHandler}, so the sheets can reach the dialog's behavior. Sheets that override the
 * one-argument onViewCreated get it once the view exists.
 */
public class BaseBottomSheet extends a8.h_2 {

    @Override
    public Dialog g0(Bundle savedInstanceState) {
        return new ActionHandler(requireContext(), getTheme());
    }

    @Override
    public void P(View view) {
        onViewCreated(view);
    }

    /** onViewCreated, as the sheets override it. */
    public void onViewCreated(View view) {
    }
}
