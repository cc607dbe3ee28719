package com.torveria.duapp.libs.network.request

/**
 * Marks the request classes' state members that only the request helpers themselves use.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalDuHttpRequestApi
