/*
 * Lifecycle observer that acts on just two events of the owner it is registered on: on resume it
 * pushes the shared ResumedState into the delegate, and on destroy it drops the delegate's queued
 * exposure runnable. Every other event is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.exposure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Passes the resumed state to the delegate and cancels its pending work on destroy.
 */
public final class ExposureLifecycleObserver implements LifecycleEventObserver {

    public final FsExposureDelegate delegate;

    public ExposureLifecycleObserver(FsExposureDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            delegate.updateState(ExposureState.ResumedState.INSTANCE);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // This only removes queued posts of that runnable from the delegate's handler; the
            // observer itself stays registered.
            delegate.handler.removeCallbacks(delegate.exposureRunnable);
        }
    }
}
