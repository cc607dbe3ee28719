/*
 * Returns the part of a class's qualified name before its first dot, e.g. "com" for "com.a.B", or
 * null when the name has no dot.
 */
package com.torveria.peldalio.threadpool.canary.extension

fun <T> Class<T>.getPackageName(): String? {
    val name = this.name
    val p = name.indexOf('.')
    return if (p == -1) null else name.substring(0, p)
}
