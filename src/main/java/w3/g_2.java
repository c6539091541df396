/*
 * Gives Glide a view target that only holds the view's request: when the image arrives, fails or
 * is cleared, nothing happens.
 */
package w3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's target that only clears a view's request (RequestManager.clear(view) builds one). */
public final class g_2 extends CustomViewTarget<View, Object> {

    public g_2(View view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * The resource is left unused, so this target never changes what the view shows.
     */
    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
    }
}
