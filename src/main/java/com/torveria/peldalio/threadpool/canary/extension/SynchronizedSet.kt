/*
 * Wraps a mutable set so that each single operation runs while holding the monitor of the backing
 * set c. Iteration is the exception: iterator() returns the raw iterator without locking, so a
 * full pass must run inside synchronized(c). syncForEach and syncForEachIndexed do this by
 * checking for this type.
 */
package com.torveria.peldalio.threadpool.canary.extension

class SynchronizedSet<E>(val c: MutableSet<E>) : MutableSet<E> {
    override val size: Int
        get() = synchronized(c) { c.size }

    override fun contains(element: E): Boolean = synchronized(c) { c.contains(element) }

    override fun containsAll(elements: Collection<E>): Boolean = synchronized(c) { c.containsAll(elements) }

    override fun isEmpty(): Boolean = synchronized(c) { c.isEmpty() }

    override fun add(element: E): Boolean = synchronized(c) { c.add(element) }

    override fun addAll(elements: Collection<E>): Boolean = synchronized(c) { c.addAll(elements) }

    override fun clear(): Unit = synchronized(c) { c.clear() }

    /**
     * Not locked here: a lock would only cover creating the iterator, not the later next() calls.
     */
    override fun iterator(): MutableIterator<E> = c.iterator()

    override fun remove(element: E): Boolean = synchronized(c) { c.remove(element) }

    override fun removeAll(elements: Collection<E>): Boolean = synchronized(c) { c.removeAll(elements) }

    override fun retainAll(elements: Collection<E>): Boolean = synchronized(c) { c.retainAll(elements) }

    /**
     * The identity check skips the lock; otherwise the backing set is compared with other under
     * the lock.
     */
    override fun equals(other: Any?): Boolean = this === other || synchronized(c) { c == other }

    override fun hashCode(): Int = synchronized(c) { c.hashCode() }

    override fun toString(): String = synchronized(c) { c.toString() }
}
