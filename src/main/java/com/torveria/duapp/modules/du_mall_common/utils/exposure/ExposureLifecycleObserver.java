/*
 * Passes the owner's lifecycle events on to a MallExposureDelegate. A resume dispatches the resume
 * event, and destroy removes the delegate's pending expose runnable from its handler.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class ExposureLifecycleObserver implements LifecycleEventObserver {

    public final MallExposureDelegate delegate;

    public ExposureLifecycleObserver(MallExposureDelegate mallExposureDelegate) {
        this.delegate = mallExposureDelegate;
    }

    @Override
    public final void onStateChanged(@NotNull LifecycleOwner lifecycleOwner, @NotNull Lifecycle.Event event) {
        Lifecycle.Event event2 = Lifecycle.Event.ON_RESUME;
        MallExposureDelegate mallExposureDelegate = this.delegate;
        // Events other than resume, stop and destroy are ignored, and stop itself triggers no
        // action here.
        if (event == event2) {
            mallExposureDelegate.target.getClass();
            mallExposureDelegate.dispatchEvent(ExposureStates.ResumeEvent.INSTANCE);
        } else if (event == Lifecycle.Event.ON_STOP) {
            mallExposureDelegate.getClass();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the runnable keeps a queued pass from running after the owner is destroyed;
            // the observer itself is not removed here.
            mallExposureDelegate.handler.removeCallbacks(mallExposureDelegate.exposeRunnable);
            mallExposureDelegate.target.getClass();
        }
    }
}
