/*
 * Routes clicks from the add-label dialog's two buttons to its presenter: index 0 enters add mode
 * and any other index enters manage mode. The host's isRapidClick check runs first, and a click it
 * flags as rapid reaches no presenter method.
 */
package app.ui2;

import android.view.View;

public final class DialogClickListener3
implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch on every click.
     */
    public final int index;
    public final AddLabelDialogFragment host;
    public final AddLabelPresenter callbacks;

    public DialogClickListener3(AddLabelDialogFragment addLabelDialogFragment, AddLabelPresenter addLabelPresenter, int n) {
        this.index = n;
        this.host = addLabelDialogFragment;
        this.callbacks = addLabelPresenter;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        AddLabelPresenter addLabelPresenter = this.callbacks;
        AddLabelDialogFragment addLabelDialogFragment = this.host;
        switch (n) {
            case 0: {
                if (!addLabelDialogFragment.isRapidClick()) {
                    addLabelPresenter.enterAddMode();
                }
                return;
            }
            default: {
                if (!addLabelDialogFragment.isRapidClick()) {
                    addLabelPresenter.enterManageMode();
                }
                return;
            }
        }
    }
}
