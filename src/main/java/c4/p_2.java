package c4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy under a minified name: a is NONE (nothing cached on disk). */
public final class p_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.NONE;

    private p_2() {
    }
}
