/*
 * Keeps a view's ViewOverlay so drawables can later be removed from it. The type is stored, but
 * both switch branches take the same overlay.
 */
package transition;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public final class ViewOverlayHolder {
    public final int type;
    public final ViewOverlay overlay;

    public ViewOverlayHolder(View view, int type) {
        this.type = type;
        android.view.ViewOverlay viewOverlay;
        // every type uses the view's own overlay
        switch (type) {
            case 0:
                viewOverlay = view.getOverlay();
                break;
            default:
                viewOverlay = view.getOverlay();
                break;
        }
        this.overlay = viewOverlay;
    }

    /**
     * Removes the drawable from the overlay captured when this holder was built.
     */
    public final void removeDrawable(Drawable drawable) {
        ((ViewOverlay) overlay).remove(drawable);
    }
}
