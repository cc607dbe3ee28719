/*
 * Forwards the owner's lifecycle to a MallExposureDelegate: a resume moves it to the Resumed
 * state, and destruction drops its pending exposure runnable from its handler.
 */
package com.torveria.duapp.libs.seller_homes.common.exposure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ExposureLifecycleObserver implements LifecycleEventObserver {
    public final MallExposureDelegate delegate;

    public ExposureLifecycleObserver(MallExposureDelegate delegateToUse) {
        this.delegate = delegateToUse;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every event other than ON_RESUME and ON_DESTROY, ON_PAUSE included, is ignored here.
        if (event == Lifecycle.Event.ON_RESUME) {
            MallExposureDelegate mallExposureDelegate = this.delegate;
            mallExposureDelegate.updateState(ExposureState.Resumed.INSTANCE);
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            MallExposureDelegate mallExposureDelegate2 = this.delegate;
            // Only pending posts are cancelled; the delegate's state is left as it was.
            mallExposureDelegate2.handler.removeCallbacks(mallExposureDelegate2.exposureRunnable);
        }
    }
}
