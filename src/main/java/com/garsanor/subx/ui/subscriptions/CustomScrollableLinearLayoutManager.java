package com.garsanor.subx.ui.subscriptions;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CustomScrollableLinearLayoutManager extends LinearLayoutManager {
    /**
     * When false, p() returns false whatever LinearLayoutManager answers. When true, it defers to
     * the superclass.
     */
    public boolean scrollEnabled = true;

    public CustomScrollableLinearLayoutManager() {
        super(LinearLayoutManager.VERTICAL);
    }

    @Override
    public final boolean p() {
        return scrollEnabled && super.p();
    }
}
