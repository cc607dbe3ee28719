/*
 * Returns Int.MAX_VALUE on every call, the same as the media max providers.
 */
package com.torveria.duapp.preloader.v2.config

internal class PreloadConfigMaxProvider: () -> Int {
    override fun invoke(): Int = Int.MAX_VALUE
}
