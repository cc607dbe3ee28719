/*
 * Turns stack frames and runnables into short strings for task reports.
 */
package com.torveria.peldalio.threadpool.canary.extension

/**
 * Drops frames whose class name contains the canary package, keeps at most five of the rest, and
 * puts one per line.
 */
fun Array<StackTraceElement>.formatToString(): String {
    return mapNotNull {
        if (it.className.contains("com.torveria.peldalio.threadpool.canary")) {
            null
        } else {
            it
        }
    }.take(5).joinToString("\n")
}

/**
 * Class name plus identity hash in hex, e.g. "Foo@1b6d3586", so two instances of one class get
 * different ids even if they are equal.
 */
fun Runnable.identity(): String {
    return "${javaClass.name}@${Integer.toHexString(System.identityHashCode(this))}"
}
