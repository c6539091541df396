package com.garsanor.subx.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import autoclear.AutoClearedValue;

public final class AutoClearedValue$1$onCreate$1$1 implements DefaultLifecycleObserver {
    /**
     * The AutoClearedValue whose value field is cleared. No other state is kept.
     */
    public final AutoClearedValue autoClearedValue;

    public AutoClearedValue$1$onCreate$1$1(AutoClearedValue autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    // Drops the held value when the observed lifecycle is destroyed
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // Only the reference is dropped. The AutoClearedValue object itself stays usable and can
        // hold a new value later.
        this.autoClearedValue.value = null;
    }
}
