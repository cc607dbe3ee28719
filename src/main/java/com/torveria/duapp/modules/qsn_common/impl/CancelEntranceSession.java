/*
 * Bundles what one shown order-cancel entry set up, so that remove() can undo all of it in one
 * call: it releases the exposure helper, clears the entrance's back-reference, cancels any pending
 * delay job and detaches the entry view from its container.
 */
package com.torveria.duapp.modules.qsn_common.impl;

import android.widget.FrameLayout;

import app.log2.AppLogger;
import app.qsn.track.TriggerSession;

import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper;

import kotlinx.coroutines.Job;

public final class CancelEntranceSession {

    public final FrameLayout container;

    /**
     * Null when the model's duration was zero or negative, because then no delayed job was
     * scheduled.
     */
    public final Job delayJob;

    public final FrameLayout entranceView;

    public final MallOrderCancelEntrance entrance;

    public final ViewExposureHelper exposure;

    public final TriggerSession session;

    public CancelEntranceSession(TriggerSession session, ViewExposureHelper viewExposureHelper, MallOrderCancelEntrance entrance, Job delayJob, FrameLayout container, FrameLayout entranceView) {
        this.session = session;
        this.exposure = viewExposureHelper;
        this.entrance = entrance;
        this.delayJob = delayJob;
        this.container = container;
        this.entranceView = entranceView;
    }

    public final void remove() {
        AppLogger.tag("QsnLogger").log("MallOrderCancelEntrance remove this entry, " + this.session.describe());
        this.exposure.release();
        // Clearing the back-reference makes a later onDestroy() on the entrance find no session
        // and do nothing.
        this.entrance.session = null;
        Job job = this.delayJob;
        if (job != null) {
            job.cancel(null);
        }
        this.container.removeView(this.entranceView);
    }
}
