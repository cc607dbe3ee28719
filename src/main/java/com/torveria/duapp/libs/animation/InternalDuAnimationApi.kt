package com.torveria.duapp.libs.animation

/**
 * Marks the animation library's internals (engine params, task bookkeeping) that its callers are
 * not meant to use.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalDuAnimationApi
