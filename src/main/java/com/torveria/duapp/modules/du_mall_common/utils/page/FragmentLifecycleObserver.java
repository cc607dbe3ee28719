package com.torveria.duapp.modules.du_mall_common.utils.page;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Receives fragment view lifecycle events; ON_CREATE of each new view runs the callback's
 * onViewCreated (the view's saved state is not handed on).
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
                callback.onViewCreated(null);
                break;
        }
    }
}
