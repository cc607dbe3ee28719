/*
 * Casts any value to a LinkedList with unknown element type, and throws if the value is null or
 * another type.
 */
package com.torveria.duapp.preloader.v2.config

import java.util.LinkedList

internal class PreloadConfigLinkedListCast : (Any?) -> LinkedList<*> {
    override fun invoke(value: Any?): LinkedList<*> {
        return value as LinkedList<*>
    }
}
