/*
 * Turns bundle task and runtime events into RaltaVexEvent reports sent through an optional
 * MiniReporter2. Callers go through the static helpers, which fill defaults from bit masks and
 * then call track. track derives the result from whether an error is present and the duration from
 * the clock minus a start time, and send builds the event and passes it on. With no reporter every
 * call does nothing, and a task report is skipped when the task has no session context.
 */
package com.torveria.duapp.modules.rn.bundle.observability;

import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult;
import com.torveria.duapp.modules.rn.bundle.model.PackageKind;
import com.torveria.duapp.modules.rn.bundle.task.BundleRequest;
import com.torveria.duapp.modules.rn.bundle.task.BundleTask;

import raltavex.MiniReporter2;
import raltavex.MiniRuntimeInfo;
import raltavex.RaltaVexError;
import raltavex.RaltaVexEvent;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleTracker {
    /**
     * Gives the current time for durations, so it must share units and base with the start times
     * callers pass in.
     */
    @NotNull
    public final Function0<Long> clock;
    @Nullable
    public final MiniReporter2 tracker;

    // i is the default-argument mask: bit 1 drops the reporter, bit 2 uses the default time source
    public BundleTracker(MiniReporter2 miniReporter2, Function0 function0, int i) {
        // With i = 3 both defaults apply: no reporter and the default time source.
        if ((i & 2) != 0) {
            function0 = BundleTrackerTimeSource.INSTANCE;
        }
        miniReporter2 = (i & 1) != 0 ? null : miniReporter2;
        this.tracker = miniReporter2;
        this.clock = function0;
    }

    /**
     * Builds four string params for a task; e.g. a remote request yields bundle_source NETWORK
     * alongside its id, package kind name and priority name.
     */
    public static Map<String, String> taskParams(BundleTask bundleTask) {
        Pair pair = TuplesKt.to("task_id", bundleTask.getTaskId());
        BundleRequest request = bundleTask.getRequest();
        Pair pair1 = TuplesKt.to("package_type", request.getPackageKind().name());
        Pair pair2 = TuplesKt.to("task_priority", bundleTask.getPriority().name());
        String source;
        if (request instanceof BundleRequest.RemoteRequest) {
            source = "NETWORK";
        } else if (request instanceof BundleRequest.BuiltInRequest) {
            source = "BUILT_IN";
        } else {
            // Any other request subtype throws NoWhenBranchMatchedException, so a new subtype
            // needs its own branch here.
            if (!(request instanceof BundleRequest.LegacyRequest)) {
                throw new NoWhenBranchMatchedException();
            }
            source = "LEGACY_MIGRATION";
        }
        return MapsKt.mapOf(pair, pair1, pair2, TuplesKt.to("bundle_source", source));
    }

    // i is the default-argument mask: bit 4 drops the start time, bit 8 drops the error
    public static void trackTask(BundleTracker bundleTracker, BundleTask bundleTask, String str, Long l, RaltaVexError raltaVexError, int i) {
        Long startTime = (i & 4) != 0 ? null : l;
        RaltaVexError error = (i & 8) != 0 ? null : raltaVexError;
        // A task without a session context is not tracked, and nothing is sent.
        MiniRuntimeInfo runtimeInfo = bundleTask.getSessionContext();
        if (runtimeInfo != null) {
            // Passes true so that a negative duration is clamped to 0 for task reports.
            bundleTracker.track(runtimeInfo, str, startTime, error, taskParams(bundleTask), true);
        }
    }

    // i is the default-argument mask: bit 4 drops the start time, bit 16 uses an empty map
    public static void trackEvent(BundleTracker bundleTracker, MiniRuntimeInfo miniRuntimeInfo, String str, Long l, RaltaVexError raltaVexError, Map map, int i) {
        // Unlike trackTask, this helper checks no error bit, so the error argument is always used,
        // and it passes false, so the duration is never clamped.
        bundleTracker.track(miniRuntimeInfo, str, (i & 4) != 0 ? null : l, raltaVexError, (i & 0x10) != 0 ? MapsKt.emptyMap() : map, false);
    }

    public static void trackWithoutResult(BundleTracker bundleTracker, MiniRuntimeInfo miniRuntimeInfo, String str) {
        // Sends with a null result, error and duration, so the clock is never read.
        bundleTracker.send(null, miniRuntimeInfo, null, null, str, MapsKt.emptyMap());
    }

    public final void trackMigrationResult(@NotNull MiniRuntimeInfo miniRuntimeInfo, @Nullable PackageKind packageKind, @Nullable RaltaVexError raltaVexError) {
        Map map;
        if (packageKind != null) {
            map = MapsKt.mapOf(TuplesKt.to("package_type", packageKind.name()));
        } else {
            map = null;
        }
        // Mask 36 is 32 + 4. Bit 4 drops the start time, so no duration is sent; bit 16 is clear,
        // so the map given here is used.
        trackEvent(this, miniRuntimeInfo, "rn_bundle_migration_result", null, raltaVexError, map == null ? MapsKt.emptyMap() : map, 36);
    }

    public final void track(MiniRuntimeInfo miniRuntimeInfo, String str, Long l, RaltaVexError raltaVexError, Map<String, String> map, boolean z) {
        // Duration is the clock reading minus the start; e.g. start 1000 and clock 1250 give 250.
        // A null start leaves the duration null.
        Long valueOf = l != null ? Long.valueOf(this.clock.invoke().longValue() - l.longValue()) : null;
        MiniTrackResult miniTrackResult = raltaVexError == null ? MiniTrackResult.SUCCESS : MiniTrackResult.FAIL;
        // Only when z is true is a negative duration raised to 0; e.g. start 1300 and clock 1250
        // give -50, which is sent as 0 for tasks but as -50 for events.
        Long valueOf2 = z ? valueOf != null ? Long.valueOf(RangesKt.coerceAtLeast(valueOf.longValue(), 0L)) : null : valueOf;
        send(miniTrackResult, miniRuntimeInfo, raltaVexError, valueOf2, str, map);
    }

    /**
     * Any Throwable from the reporter is caught and dropped. A failing report never reaches
     * the caller.
     */
    public final void send(MiniTrackResult miniTrackResult, MiniRuntimeInfo miniRuntimeInfo, RaltaVexError raltaVexError, Long l, String str, Map<String, String> map) {
        try {
            MiniReporter2 miniReporter2 = this.tracker;
            if (miniReporter2 != null) {
                miniReporter2.reportSession(new RaltaVexEvent(str, miniTrackResult, l, miniRuntimeInfo, raltaVexError, map));
            }
        } catch (Throwable th) {
            // dropped: a failing report never reaches the caller
        }
    }
}
