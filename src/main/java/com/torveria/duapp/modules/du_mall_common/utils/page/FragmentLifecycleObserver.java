package com.torveria.duapp.modules.du_mall_common.utils.page;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Receives fragment view lifecycle events; only ON_CREATE is matched, and no branch has any
 * effect.
 */
public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    public final FragmentViewCallback callback;

    public FragmentLifecycleObserver(FragmentViewCallback fragmentViewCallback) {
        this.callback = fragmentViewCallback;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:

                break;
        }
    }
}
