// Stand-in for TouchImageView's OnTouchImageViewListener (not served by any registry): told when the
// image is zoomed.
package com.ortiz.touchview;

public interface OnTouchImageViewListener {

    void onMove();
}
