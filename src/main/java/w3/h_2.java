package w3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

/** Glide's RequestManager under a minified name: its Glide (a), its context (b) and clear (c). */
public final class h_2 {
    public final Glide a;
    public final RequestManager manager;
    public final Context b;

    public h_2(Glide glide, RequestManager manager, Context context) {
        this.a = glide;
        this.manager = manager;
        this.b = context;
    }

    /** RequestManager.clear(target): cancels the target's request and frees its resources. */
    public void c(Target<?> target) {
        manager.clear(target);
    }
}
