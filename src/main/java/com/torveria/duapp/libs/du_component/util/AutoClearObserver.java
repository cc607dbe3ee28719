/*
 * Lifecycle observer that, when its owner is destroyed, clears the owner and transform of the
 * LifecycleBoundCallback it was built for. Each callback creates its own observer, and it only
 * sees events once added to an owner's lifecycle.
 */
package com.torveria.duapp.libs.du_component.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AutoClearObserver implements LifecycleEventObserver {
    public final LifecycleBoundCallback holder;

    public AutoClearObserver(LifecycleBoundCallback lifecycleBoundCallback) {
        this.holder = lifecycleBoundCallback;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LifecycleBoundCallback lifecycleBoundCallback = this.holder;
            // Clears only when the destroyed source is still the callback's current owner, so a
            // destroy from an earlier owner leaves a newer binding alone.
            if (source == lifecycleBoundCallback.owner) {
                lifecycleBoundCallback.transform = null;
                lifecycleBoundCallback.owner = null;
            }
        }
    }
}
