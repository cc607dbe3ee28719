package com.torveria.duapp.modules.rn.bundle.observability

import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult
import com.torveria.duapp.modules.rn.bundle.task.BundleTask
import raltavex.MiniRuntimeInfo
import raltavex.RaltaVexError

/**
 * BundleTracker.trackEvent with its defaults, for Kotlin callers: durationMs is the start time the
 * duration is measured from (none when null), and extras go out with the event.
 */
internal fun BundleTracker.trackEvent(
    runtimeInfo: MiniRuntimeInfo,
    phase: String,
    durationMs: Long? = null,
    error: RaltaVexError? = null,
    extras: Map<String, String> = emptyMap(),
) = track(runtimeInfo, phase, durationMs, error, extras, false)

/** BundleTracker.trackWithoutResult for Kotlin callers: an event with no result or duration. */
internal fun BundleTracker.trackSimple(runtimeInfo: MiniRuntimeInfo, phase: String) =
    BundleTracker.trackWithoutResult(this, runtimeInfo, phase)

/** BundleTracker.trackTask for Kotlin callers: the task's event, timed from startTime when given. */
internal fun BundleTracker.trackTask(
    task: BundleTask,
    event: String,
    startTime: Long? = null,
    error: RaltaVexError? = null,
) = BundleTracker.trackTask(this, task, event, startTime, error, 0)

/** One report as it is: its result, session, error, duration, name and extra properties. */
internal fun BundleTracker.dispatch(
    result: MiniTrackResult,
    sessionContext: MiniRuntimeInfo,
    errorInfo: RaltaVexError?,
    duration: Long?,
    eventName: String,
    extraInfo: Map<String, String>,
) = send(result, sessionContext, errorInfo, duration, eventName, extraInfo)

/** A stage report timed from startTime; persistent clamps a negative duration to 0. */
internal fun BundleTracker.trackWithDuration(
    sessionContext: MiniRuntimeInfo,
    stage: String,
    startTime: Long?,
    errorInfo: RaltaVexError?,
    extraInfo: Map<String, Any?>,
    persistent: Boolean,
) = track(sessionContext, stage, startTime, errorInfo, extraInfo.mapValues { it.value.toString() }, persistent)
