/*
 * Lifecycle observer that, on the onCreate event of its lifecycle, starts observing the delegate
 * fragment's view-lifecycle-owner LiveData.
 */
package com.garsanor.subx.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y0_2;

import app.ui.common.AutoClearedValueDelegate;

import callbacks.IndexedCallback;

public final class AutoClearedValue$1 implements DefaultLifecycleObserver {
    public final AutoClearedValueDelegate autoClearedValue;

    public AutoClearedValue$1(AutoClearedValueDelegate autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
        // The observation is scoped to the fragment itself, so LiveData stops delivering view
        // owners once the fragment is destroyed.
        this.autoClearedValue.fragment.getViewLifecycleOwnerLiveData().observe(this.autoClearedValue.fragment, new y0_2(21, new IndexedCallback(this.autoClearedValue, 11)));
    }
}
