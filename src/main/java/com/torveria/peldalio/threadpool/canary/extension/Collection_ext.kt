/*
 * Helpers for iterating collections that other threads may change. A SynchronizedSet's own
 * iterator takes no lock, so the sync loops hold its backing set's monitor for the whole pass.
 * safeToList copies an iterable and returns an empty list if the copy fails with an index error.
 */
package com.torveria.peldalio.threadpool.canary.extension

fun <T> Iterable<T>.safeToList(): List<T> {
    return try {
        this.toList()
    } catch (e: ArrayIndexOutOfBoundsException) {
        emptyList()
    }
}

fun <T> Collection<T>.syncForEach(action: (T) -> Unit) {
    if (this is SynchronizedSet<T>) {
        synchronized(this.c) {
            for (element in this) action(element)
        }
    } else {
        for (element in this) {
            action(element)
        }
    }
}

fun <T> Iterable<T>.syncForEachIndexed(action: (index: Int, T) -> Unit) {
    if (this is SynchronizedSet<T>) {
        synchronized(this.c) {
            forEachIndexed(action)
        }
    } else {
        forEachIndexed(action)
    }
}

fun <T> synchronizedSet(s: MutableSet<T>): MutableSet<T> = SynchronizedSet(s)
