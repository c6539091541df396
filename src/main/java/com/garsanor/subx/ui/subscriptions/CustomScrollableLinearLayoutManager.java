package com.garsanor.subx.ui.subscriptions;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CustomScrollableLinearLayoutManager extends LinearLayoutManager {
    /**
     * When false, canScrollVertically() returns false whatever LinearLayoutManager answers. When true, it defers to
     * the superclass.
     */
    public boolean isScrollEnabled = true;

    public CustomScrollableLinearLayoutManager() {
        super(null, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
