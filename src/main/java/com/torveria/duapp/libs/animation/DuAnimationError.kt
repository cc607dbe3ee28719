package com.torveria.duapp.libs.animation

/**
 * Why an animation could not be loaded or played; listeners and the work callback receive it.
 */
class DuAnimationError(message: String?, cause: Throwable? = null) : Exception(message, cause)
