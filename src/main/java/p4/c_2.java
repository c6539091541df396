package p4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions under a minified name. */
public class c_2 extends RequestOptions {

    /** diskCacheStrategy(strategy). */
    public RequestOptions d(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }
}
