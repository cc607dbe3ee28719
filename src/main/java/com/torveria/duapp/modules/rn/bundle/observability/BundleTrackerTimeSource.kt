package com.torveria.duapp.modules.rn.bundle.observability

/**
 * Invoking returns wall-clock milliseconds, which can jump, not a monotonic timer; private to this
 * file.
 */
private object BundleTrackerTimeSource : () -> Long by System::currentTimeMillis
