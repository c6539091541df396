/*
 * Lifecycle observer that holds a delegate. On the destroy event of whatever lifecycle it is
 * registered with, it sets the delegate's cachedValue to null, so that value is not kept beyond
 * that lifecycle.
 */
package com.garsanor.subx.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.common.AutoClearedValueDelegate;

public final class AutoClearedValue$1$onCreate$1$1 implements DefaultLifecycleObserver {
    public final AutoClearedValueDelegate autoClearedValue;

    public AutoClearedValue$1$onCreate$1$1(AutoClearedValueDelegate autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    // Drops the held value when the observed lifecycle is destroyed
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        this.autoClearedValue.cachedValue = null;
    }
}
