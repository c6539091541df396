package j4;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Glide's CircleCrop under a minified name. */
public class h_2 extends CircleCrop {
}
