package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Registers the observer view with the lifecycle of its lifecycle owner.
 */
public final class ObserverAttachRunnable implements Runnable {

    public final View anchorView;
    public final View observerView;

    public ObserverAttachRunnable(View anchorView, View observerView) {
        this.anchorView = anchorView;
        this.observerView = observerView;
    }

    @Override
    public final void run() {
        // anchorView is the view searched for an owner; observerView is the observer added.
        LifecycleOwner owner = ViewLifecycleOwnerKt.findLifecycleOwner(this.anchorView);
        if (owner != null) {
            final Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // observerView must implement LifecycleObserver, or this cast throws
                // ClassCastException.
                lifecycle.addObserver((LifecycleObserver) this.observerView);
            }
        }
    }

}
