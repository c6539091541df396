package j4;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's DownsampleStrategy under a minified name: b is CENTER_OUTSIDE, c is CENTER_INSIDE. */
public final class l_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.CENTER_OUTSIDE;
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_INSIDE;

    private l_2() {
    }
}
