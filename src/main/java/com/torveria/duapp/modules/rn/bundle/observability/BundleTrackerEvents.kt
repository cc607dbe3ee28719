package com.torveria.duapp.modules.rn.bundle.observability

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
