/*
 * Carries one named event with optional duration, error and extra values.
 */
package com.torveria.duapp.modules.rn.bundle.observability

/**
 * Fields left unset default to null, or to an empty map for extras.
 */
data class BundleOperationEvent(
    val eventName: String,
    val durationMs: Long? = null,
    val error: Throwable? = null,
    val extras: Map<String, Any?> = emptyMap()
)
