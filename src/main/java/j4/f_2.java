package j4;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's CenterCrop under a minified name. */
public class f_2 extends CenterCrop {
}
