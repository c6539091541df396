// Stand-in for the Google Mobile Ads banner view (play-services-ads, not served by any registry
// reached here): a plain, empty frame. It never loads an ad; the home screen only destroys and
// hides it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Destroys the banner (the minified destroy the callers call): drops what it shows. */
    public void b() {
        removeAllViews();
    }
}
