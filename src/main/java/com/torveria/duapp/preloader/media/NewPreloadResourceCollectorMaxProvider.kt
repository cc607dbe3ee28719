/*
 * Returns Int.MAX_VALUE on every call, so callers get the largest Int as their limit.
 */
package com.torveria.duapp.preloader.media

internal class NewPreloadResourceCollectorMaxProvider : () -> Int {
    override fun invoke(): Int = Int.MAX_VALUE
}
