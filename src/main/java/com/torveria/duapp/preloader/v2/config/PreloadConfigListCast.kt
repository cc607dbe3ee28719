/*
 * Casts any value to a List with unknown element type, and throws on null or non-lists.
 */
package com.torveria.duapp.preloader.v2.config

internal class PreloadConfigListCast: (Any?) -> List<*> {
    override fun invoke(value: Any?): List<*> {
        return value as List<*>
    }
}
