/*
 * Handles taps in the user deletion dialog, with kind naming the control: 0 closes the dialog, 1
 * to 4 pick one of four option cards, and any other value asks for confirmation before deleting.
 * Picking an option shows its icon, hides the other three, enables the action button and tints it
 * colorFontRed. The kinds line up with the listeners that UserDeletionDialogFragment attaches in
 * onCreateView.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.bills.SettingsDialogClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garsanor.subx.R;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class UserDeletionClickListener implements View.OnClickListener {
    public final UserDeletionDialogFragment fragment;
    /**
     * Chooses the branch in onClick; any value from 5 up opens the confirmation alert.
     */
    public final int kind;

    public UserDeletionClickListener(UserDeletionDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        UserDeletionDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] flagsArr = UserDeletionDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When the w0 field is null, the tap does nothing.
                Dialog dialog = fragment.w0;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                KProperty[] flagsArr2 = UserDeletionDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cards map to icons as kind 1 fourthIcon, 2 secondIcon, 3 firstIcon and 4
                // thirdIcon; 0 is VISIBLE and 8 is GONE, so only the chosen icon is shown.
                fragment.getBinding().fourthIcon.setVisibility(0);
                fragment.getBinding().secondIcon.setVisibility(8);
                fragment.getBinding().firstIcon.setVisibility(8);
                fragment.getBinding().thirdIcon.setVisibility(8);
                // Enabling and tinting repeat on every pick, so switching between options leaves
                // the button enabled and red.
                fragment.getBinding().actionButton.setEnabled(true);
                fragment.getBinding().actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.colorFontRed)));
                return;
            case 2:
                KProperty[] flagsArr3 = UserDeletionDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().fourthIcon.setVisibility(8);
                fragment.getBinding().secondIcon.setVisibility(0);
                fragment.getBinding().firstIcon.setVisibility(8);
                fragment.getBinding().thirdIcon.setVisibility(8);
                fragment.getBinding().actionButton.setEnabled(true);
                fragment.getBinding().actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.colorFontRed)));
                return;
            case 3:
                KProperty[] flagsArr4 = UserDeletionDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().fourthIcon.setVisibility(8);
                fragment.getBinding().secondIcon.setVisibility(8);
                fragment.getBinding().firstIcon.setVisibility(0);
                fragment.getBinding().thirdIcon.setVisibility(8);
                fragment.getBinding().actionButton.setEnabled(true);
                fragment.getBinding().actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.colorFontRed)));
                return;
            case 4:
                KProperty[] flagsArr5 = UserDeletionDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().fourthIcon.setVisibility(8);
                fragment.getBinding().secondIcon.setVisibility(8);
                fragment.getBinding().firstIcon.setVisibility(8);
                fragment.getBinding().thirdIcon.setVisibility(0);
                fragment.getBinding().actionButton.setEnabled(true);
                fragment.getBinding().actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.colorFontRed)));
                return;
            default:
                KProperty[] flagsArr6 = UserDeletionDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Deletion does not start here; an alert asks first, and its Cancel button uses
                // SettingsDialogClickListener kind 6 while its Delete button uses
                // DialogClickListener7 with this fragment and kind 2.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                alertDialogBuilder.setTitle(fragment.getString(R.string.DRAWER_USER_DELETION_TITLE));
                alertDialogBuilder.setMessage(fragment.getString(R.string.DRAWER_USER_DELETION_DIALOG_DESC));
                alertDialogBuilder.setNegativeButton(fragment.getString(R.string.COMMON_STRING_CANCEL), new SettingsDialogClickListener(6));
                alertDialogBuilder.setPositiveButton(fragment.getString(R.string.COMMON_STRING_DELETE), new DialogClickListener7(fragment, 2));
                alertDialogBuilder.show();
                return;
        }
    }
}
