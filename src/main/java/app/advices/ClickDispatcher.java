package app.advices;

import android.view.View;

import app.ui.DrawerController;
import app.ui.ExpandableRowHolder;
import com.garsanor.subx.MainActivity;

/**
 * A click listener of the list cells that hands a value on to the cell's screen; kind selects the
 * action. Kind 2: a discount cell's header opens its subscribe link (payload, may be null) in the
 * browser, unless the tap follows the previous one too closely. Any other kind does nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ClickDispatcher(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                String url = (String) payload;
                DrawerController controller = ((ExpandableRowHolder) target).callback;
                // A cell with no link has its claim views hidden; the tap is then ignored.
                if (url != null && !controller.isDebounced()) {
                    MainActivity activity = (MainActivity) controller.getFragment().requireActivity();
                    activity.deepLinkHandler.openUrl(url);
                }
                return;
            }
            default:
                return;
        }
    }
}
