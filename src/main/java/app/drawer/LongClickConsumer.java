/*
 * Returns true for every long click, marking each one as consumed by this listener.
 */
package app.drawer;

import android.view.View;

import com.garsanor.subx.MainActivity;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
