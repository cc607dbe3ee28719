/*
 * Records one shown entrance together with everything that must be undone when it goes. That is
 * its trigger request, its exposure binder, its owning controller, an optional delay job and the
 * view placed in a container. remove tears all of this down in one call, and both the controller's
 * onDestroy and EntranceRemoveTask reach it through the controller's current field.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl;

import android.widget.FrameLayout;

import com.torveria.duapp.libs.seller_homes.common.exposure.ExposureBinder;
import com.torveria.duapp.libs.seller_homes.common.exposure.MallExposureDelegate;

import kotlinx.coroutines.Job;

import app.log2.AppLogger;

import app.seller.trigger.TriggerRequest;

public final class EntranceSession {
    public final TriggerRequest item;
    public final ExposureBinder exposure;
    public final MallOrderCancelEntrance controller;
    public final Job job;
    public final FrameLayout container;
    public final FrameLayout view;

    public EntranceSession(TriggerRequest triggerRequest, ExposureBinder exposureBinder, MallOrderCancelEntrance mallOrderCancelEntrance, Job e2, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.item = triggerRequest;
        this.exposure = exposureBinder;
        this.controller = mallOrderCancelEntrance;
        this.job = e2;
        this.container = frameLayout;
        this.view = frameLayout2;
    }

    public final void remove() {
        AppLogger.tag("QsnLogger").error("MallOrderCancelEntrance remove this entry, " + this.item.describe());
        MallExposureDelegate delegate = this.exposure.delegate;
        // The lifecycle observer and the pending exposure runnable are detached only when exposure
        // tracking had started.
        if (delegate.started) {
            delegate.lifecycleOwner.getLifecycle().removeObserver(delegate.lifecycleObserver);
            delegate.handler.removeCallbacks(delegate.exposureRunnable);
        }
        // Clearing current makes a later onDestroy or EntranceRemoveTask find no session and do
        // nothing.
        this.controller.current = null;
        Job activeJob = this.job;
        if (activeJob != null) {
            // A null job means no duration was set, so there is nothing to cancel.
            activeJob.cancel(null);
        }
        this.container.removeView(this.view);
    }
}
