/*
 * Scroll listener that expands the home app bar, animated, whenever the new vertical offset is
 * positive, and collapses it when the view is back at offset zero.
 */
package app.home;

import android.view.View;

import com.garsanor.subx.ui.home.HomeFragment;

public final class HomeScrollListener implements View.OnScrollChangeListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        this.fragment.getBinding().appBar.setExpanded(i2 > 0, true);
    }
}
