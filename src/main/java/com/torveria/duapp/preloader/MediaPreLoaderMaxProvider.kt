/*
 * Singleton function object that returns Int.MAX_VALUE on every call.
 */
package com.torveria.duapp.preloader

private object MediaPreLoaderMaxProvider : () -> Int {
    override fun invoke(): Int {
        return Int.MAX_VALUE
    }
}
