/*
 * Runnable that reports a render failure when the first frame has not arrived. It does nothing if
 * the controller has no request, is already destroyed, or has already seen its first frame.
 * Otherwise it logs a warning with the miniId and session id, if a logger exists, and tracks
 * rn_page_render_fail with a render_timeout error.
 */
package com.torveria.duapp.modules.rn.container;

import app.state.GlobalHolder;
import raltavex.RaltaVexError;
import logging.Logger2;

import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FirstFrameTimeoutTask implements Runnable {
    public final MiniReactContainerController controller;

    public FirstFrameTimeoutTask(MiniReactContainerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MiniReactContainerController controller = this.controller;
        MiniLaunchRequest request = controller.request;
        if (request != null) {
            // ContainerEventReporter.onFirstFrame sets attached, so a run that comes after a
            // successful first frame does nothing even if it was not removed from the handler.
            if (!(controller.destroyed || controller.attached)) {
                Logger2 logger = GlobalHolder.sharedInstance;
                if (logger != null) {
                    StringBuilder message = new StringBuilder("first frame timeout miniId=");
                    message.append(request.getMiniId()).append(", sessionId=");
                    message.append(request.getSessionContext().sessionId);
                    logger.warn("RNContainer", message.toString(), null);
                }
                MiniReactContainerController.trackEvent(controller, "rn_page_render_fail", request, MiniTrackResult.FAIL, null,
                        new RaltaVexError("start_application", "render_timeout", "Timeout"),
                        MapsKt.mapOf(TuplesKt.to("error", "Timeout")), 8);
            }
        }
    }
}
