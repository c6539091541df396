// Stands in for TouchImageView's OnTouchImageViewListener under the minified name its listeners
// implement: they write onMove as a().
package ga;

import com.ortiz.touchview.OnTouchImageViewListener;

public interface d_2 extends OnTouchImageViewListener {

    void a();

    @Override
    default void onMove() {
        a();
    }
}
