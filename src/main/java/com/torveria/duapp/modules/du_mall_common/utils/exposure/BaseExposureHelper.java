/*
 * Provides the shared base for exposure helpers, where each helper is the target of its own
 * MallExposureDelegate bound to the given lifecycle owner. Subclasses describe the parent view,
 * the children and item identity. The public methods pass enable, suspend, tracking-key and
 * forced-pass requests on to that delegate.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.debug.EnvFlags;

public abstract class BaseExposureHelper<T> implements ExposureTarget<T> {

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    @NotNull
    public final MallExposureDelegate<T> exposureDelegate;

    public BaseExposureHelper(@NotNull LifecycleOwner lifecycleOwner2, @Nullable String str) {
        this.lifecycleOwner = lifecycleOwner2;
        this.exposureDelegate = new MallExposureDelegate<>(this, lifecycleOwner2);
        // A null key skips setTrackingKey and leaves whatever key the delegate starts with;
        // otherwise the debug flag comes from EnvFlags.enabled.
        if (str != null) {
            this.exposureDelegate.setTrackingKey(str, EnvFlags.enabled);
        }
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Does work only while the delegate is observing: it detaches the lifecycle observer and drops
     * any pending expose runnable from the handler.
     */
    public final void release() {
        MallExposureDelegate<T> mallExposureDelegate = this.exposureDelegate;
        if (mallExposureDelegate.observing) {
            mallExposureDelegate.lifecycleOwner.getLifecycle().removeObserver(mallExposureDelegate.lifecycleObserver);
            mallExposureDelegate.handler.removeCallbacks(mallExposureDelegate.exposeRunnable);
            mallExposureDelegate.target.getClass();
        }
    }

    public final void setEnabled(boolean z) {
        this.exposureDelegate.setEnabled(z);
    }

    /**
     * Unlike the constructor, this writes the key and debug flag straight into the delegate's
     * fields rather than calling its setter.
     */
    public final void setTrackingKey(@NotNull String str, boolean z) {
        MallExposureDelegate<T> mallExposureDelegate = this.exposureDelegate;
        mallExposureDelegate.debug = z;
        mallExposureDelegate.trackingKey = str;
    }

    public final void setSuspended(boolean z) {
        this.exposureDelegate.setSuspended(z);
    }

    public final boolean isSuspended() {
        return this.exposureDelegate.isSuspended();
    }

    // Kotlin callers read and set this as `suspended` (with setSuspended).
    public final boolean getSuspended() {
        return isSuspended();
    }

    public final boolean isEnabled() {
        return this.exposureDelegate.isEnabled();
    }

    /**
     * Runs a pass now; with reset, the items in view are reported again even if they were before.
     */
    public final void startExposure(boolean reset) {
        // The reset flag is set before the dispatch, so it is already in place when the forced
        // event is handled.
        if (reset) {
            this.exposureDelegate.setNeedsReset(true);
        }
        this.exposureDelegate.dispatchEvent(ExposureStates.ForcedEvent.INSTANCE);
    }
}
