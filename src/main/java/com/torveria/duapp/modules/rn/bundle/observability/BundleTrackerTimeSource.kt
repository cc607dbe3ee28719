package com.torveria.duapp.modules.rn.bundle.observability

/**
 * Invoking returns wall-clock milliseconds, which can jump, not a monotonic timer; BundleTracker's
 * default clock.
 */
internal object BundleTrackerTimeSource : () -> Long by System::currentTimeMillis
