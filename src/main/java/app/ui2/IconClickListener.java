/*
 * Handles clicks on icon cards in one of two modes, chosen by which constructor ran. In type 0,
 * the icon is applied as the selection: both optional callbacks on the IconPickerContext receive
 * the icon, or null for the entry with id -1, and the dialog reached through its dialogCallback is
 * then dismissed. In type 1, a confirmation dialog for deleting the icon opens, but only for
 * custom icons with a non-blank name. The removal itself is handed to the positive-button
 * listener.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import app.bills.SettingsDialogClickListener;
import androidx.fragment.app.Fragment;
import app.ui.DialogClickListener2;
import kotlin.jvm.internal.Intrinsics;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.IconUI;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.tasks.TaskAwaiter;
import app.ui.icons.IconBindingsKt;
import text.StringUtils;

public final class IconClickListener implements View.OnClickListener {
    /**
     * Set to 0 or 1 by the constructors, which differ only in parameter order.
     */
    public final int type;

    public final IconUI iconUi;
    public final IconPickerContext context;
    public IconClickListener(IconUI iconUi, IconPickerContext context) {
        this.type = 0;
        this.iconUi = iconUi;
        this.context = context;
    }

    public IconClickListener(IconPickerContext context, IconUI iconUi) {
        super();
        this.type = 1;
        this.context = context;
        this.iconUi = iconUi;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.type) {
            case 0:
                // The constructors accept nulls, so a null field throws here before any callback
                // runs.
                Intrinsics.checkNotNullParameter(iconUi, "$iconUI");
                Intrinsics.checkNotNullParameter(context, "this$0");

                // The icon with id -1 is the "no icon" entry
                if (iconUi.getIcon().getIconId() == -1L) {
                    CustomSubViewBinder selectionCallback = context.selectionCallback;
                    if (selectionCallback != null) {
                        // Both callbacks are optional; each gets null instead of the sentinel
                        // icon, so the id -1 entry itself is never applied.
                        IconBindingsKt.bindIcon(selectionCallback, null, null, 6);
                    }

                    CustomIncomeRenderer resultCallback = context.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.setIcon(null, null, null);
                    }

                    // The dismissal comes after both callbacks in each branch; if getDialog
                    // returns null nothing is dismissed.
                    Dialog dialog = context.dialogCallback.fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    CustomSubViewBinder selectionCallback = context.selectionCallback;
                    if (selectionCallback != null) {
                        IconBindingsKt.bindIcon(selectionCallback, iconUi.getIcon(), null, 6);
                    }

                    CustomIncomeRenderer resultCallback = context.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.setIcon(iconUi.getIcon(), null, null);
                    }

                    Dialog dialog = context.dialogCallback.fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            // Any type other than 0 lands here, though the constructors only ever set 1.
            default:
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(iconUi, "$iconUI");
                Icon icon = iconUi.getIcon();
                FragmentHolder iconCallback = context.iconCallback;
                // null check on the callback
                iconCallback.getClass();
                Intrinsics.checkNotNullParameter(icon, "iconToRemove");
                // Only named custom icons can be deleted; ask for confirmation first
                if (icon.getIconType() == IconType.CUSTOM) {
                    String iconName = icon.getIconName();
                    // A null or blank name leaves the icon alone and shows nothing.
                    if (iconName != null && !StringUtils.isBlank(iconName)) {
                        Fragment fragment = iconCallback.fragment;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                        builder.setTitle(fragment.getString(R.string.CUSTOM_SUB_CUSTOM_ICON_DELETE_TITLE));
                        builder.setMessage(fragment.getString(R.string.CUSTOM_SUB_CUSTOM_ICON_DELETE_DESC));
                        builder.setNegativeButton(fragment.getString(R.string.COMMON_STRING_CANCEL), new SettingsDialogClickListener(14));
                        // The positive-button listener gets the fragment and the icon; nothing is
                        // removed here until that button is pressed.
                        builder.setPositiveButton(fragment.getString(R.string.COMMON_STRING_DELETE), new DialogClickListener2(5, fragment, icon));
                        builder.show();
                    }
                }
                return;
        }
    }

}
