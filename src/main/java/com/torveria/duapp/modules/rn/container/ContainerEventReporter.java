/*
 * Turns bridge events for one container launch into log lines, tracked events and host callbacks.
 * Each handler reads the launch request and the shared controller state: startTime, endTime,
 * attached, timeoutHandler and callback. onRenderStart and onFirstFrame write the start and end
 * timestamps from which later durations are computed, so onRenderStart has to run before the
 * others for load and render times to mean anything; until then startTime is zero. Every duration
 * is measured against the request's page start time on the elapsedRealtime clock.
 */
package com.torveria.duapp.modules.rn.container;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import app.state.GlobalHolder;
import logging.Logger2;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class ContainerEventReporter implements BridgeEventListener {
    public final MiniReactContainerController controller;
    public final MiniLaunchRequest params;

    public ContainerEventReporter(MiniReactContainerController controller, MiniLaunchRequest params) {
        this.controller = controller;
        this.params = params;
    }

    /**
     * Logs with the miniId only when a global logger exists, records the exception against the
     * request, then reports a launch failure to the callback; with no callback set, the report is
     * skipped.
     */
    @Override
    public final void onNativeException(@NotNull Exception exception) {
        StringBuilder miniId = new StringBuilder("native exception miniId=");
        miniId.append(this.params.getMiniId());
        Logger2 logger = GlobalHolder.sharedInstance;
        if (logger != null) {
            logger.error("RNContainer", miniId.toString(), exception);
        }
        MiniReactContainerController controller = this.controller;
        controller.trackException(this.params, exception);
        ContainerCallback cb = controller.callback;
        if (cb != null) {
            cb.onLaunchFailed();
        }
    }

    /**
     * Tags the event JSFatal or JSSoft from the error's fatal flag and adds the host lifecycle
     * state, which becomes the text "null" when the host has no lifecycle; the error is then
     * forwarded to the callback, if one is set.
     */
    @Override
    public final void onJsError(@NotNull MiniReactJsError error) {
        StringBuilder sb = new StringBuilder("js error miniId=");
        sb.append(this.params.getMiniId());
        sb.append(", fatal=");
        sb.append(error.isFatal());
        sb.append(", message=");
        sb.append(error.getMessage());
        Logger2 logger = GlobalHolder.sharedInstance;
        if (logger != null) {
            logger.error("RNContainer", sb.toString(), null);
        }
        MiniReactContainerController controller1 = this.controller;
        MiniLaunchRequest controller2 = this.params;
        Pair pair = TuplesKt.to("exceptionType", error.isFatal() ? "JSFatal" : "JSSoft");
        Pair pair2 = TuplesKt.to("exceptionMessage", error.getMessage());
        Pair pair3 = TuplesKt.to("stacktrace", error.getStack());
        Pair pair4 = TuplesKt.to("extra", error.getExtra());
        Lifecycle lifecycle = controller1.hostDelegate.getLifecycle();
        // 最后一个参数为默认参数掩码
        MiniReactContainerController.trackEvent(controller1, "rn_page_jserror", controller2, null, null, null,
                MapsKt.mapOf(pair, pair2, pair3, pair4, TuplesKt.to("rn_lifecycle_state", String.valueOf(lifecycle != null ? lifecycle.getCurrentState() : null))), 28);
        ContainerCallback cb = controller1.callback;
        if (cb != null) {
            cb.onJsError(error);
        }
    }

    /**
     * Times are clamped at zero so that missing stamps never go negative. Example: page start
     * 1000, startTime 1200, endTime 1500 and now 2000 give totalTime 1000, loadTime 200,
     * renderTime 800 and first frame 500. With startTime still 0, renderTime reports 0 and
     * loadTime clamps to 0; with endTime 0, the first-frame value also clamps to 0.
     */
    @Override
    public final void onLargeContent(@NotNull String scanText) {
        long curTime = SystemClock.elapsedRealtime();
        MiniLaunchRequest request = this.params;
        String totalTime = String.valueOf(curTime - request.getPageStartedAtMs());
        MiniReactContainerController controller = this.controller;
        Map<String, String> keys = MapsKt.mapOf(
                TuplesKt.to("totalTime", totalTime),
                TuplesKt.to("loadTime", String.valueOf(RangesKt.coerceAtLeast(controller.startTime - request.getPageStartedAtMs(), 0L))),
                TuplesKt.to("renderTime", String.valueOf(controller.startTime == 0L ? 0L : RangesKt.coerceAtLeast(curTime - controller.startTime, 0L))),
                TuplesKt.to("rn_time_first_frame", String.valueOf(RangesKt.coerceAtLeast(controller.endTime - request.getPageStartedAtMs(), 0L))),
                TuplesKt.to("rn_lcp_scan_text", scanText)
        );
        MiniReactContainerController.trackEvent(controller, "rn_page_large_content", request, null, null, null, keys, 28);
    }

    @Override
    public final void onBridgeLaunch() {
        MiniReactContainerController controller = this.controller;
        MiniReactContainerController.trackEvent(controller, "rn_bridge_launch", this.params, null, null, null,
                MapsKt.mapOf(
                        TuplesKt.to("rn_is_view", "true"),
                        TuplesKt.to("rn_launch_status", "create")
                ), 28
        );
    }

    @Override
    public final void onBridgeLaunchSuccess() {
        MiniReactContainerController.trackEvent(this.controller, "rn_bridge_launch_success", this.params, null, null, null, null, 60);
    }

    @Override
    public final void onBridgeDestroy() {
        MiniReactContainerController.trackEvent(this.controller, "rn_bridge_destory", this.params, null, null, null, null, 60);
    }

    /**
     * Only the first call has any effect, because the attached flag guards the block, so later
     * frames neither track nor notify again. Cancelling the pending timeout task and dropping the
     * handler keeps a render failure from being reported after this success.
     */
    @Override
    public final void onFirstFrame() {
        MiniReactContainerController controller = this.controller;
        if (!controller.attached) {
            controller.attached = true;
            Handler handler = controller.timeoutHandler;
            if (handler != null) {
                handler.removeCallbacks(controller.timeoutTask);
            }
            controller.timeoutHandler = null;
            MiniLaunchRequest params = this.params;
            long now = SystemClock.elapsedRealtime();
            // onLargeContent later reads this endTime to compute rn_time_first_frame.
            controller.endTime = now;
            // Example: page start 1000, startTime 1200 and now 1500 give totalTime 500, loadTime
            // 200 and renderTime 300; the same 500 is also passed as the fifth trackEvent
            // argument.
            MiniReactContainerController.trackEvent(controller, "rn_page_render_success", params, null, now - params.getPageStartedAtMs(), null,
                    MapsKt.mapOf(
                            TuplesKt.to("totalTime", String.valueOf(now - params.getPageStartedAtMs())),
                            TuplesKt.to("loadTime", String.valueOf(RangesKt.coerceAtLeast(controller.startTime - params.getPageStartedAtMs(), 0L))),
                            TuplesKt.to("renderTime", String.valueOf(RangesKt.coerceAtLeast(now - controller.startTime, 0L)))
                    ), 20
            );
            ContainerCallback cb = controller.callback;
            if (cb != null) {
                cb.onFirstFrame();
            }
        }
    }

    /**
     * Stores the render start time, which onFirstFrame and onLargeContent use to split load time
     * from render time.
     */
    @Override
    public final void onRenderStart() {
        long now = SystemClock.elapsedRealtime();
        MiniReactContainerController controller = this.controller;
        controller.startTime = now;
        MiniReactContainerController.trackEvent(controller, "rn_page_render_start", this.params, null, null, null, null, 60);
    }
}
