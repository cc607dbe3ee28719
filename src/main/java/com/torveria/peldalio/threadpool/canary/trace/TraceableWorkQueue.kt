/*
 * Wraps a BlockingQueue so that enqueuing and targeted removal are reported to callbacks supplied
 * by the caller, while every other operation is forwarded to the wrapped queue through Kotlin
 * interface delegation. Only the single-argument offer and remove(element) call the callbacks.
 * add, put, the timed offer, poll, take, drainTo, clear and the bulk methods go straight to the
 * wrapped queue without notifying anyone.
 */
package com.torveria.peldalio.threadpool.canary.trace

import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

/**
 * onAdd and onRemove receive the same Runnable that was offered or removed, and the wrapped queue
 * is the only storage for elements.
 */
class TraceableWorkQueue(
    private val workQueue: BlockingQueue<Runnable>,
    private val onAdd: (Runnable?) -> Unit,
    private val onRemove: (Runnable?) -> Unit
) : BlockingQueue<Runnable> by workQueue {

    /**
     * Reports the element before it is queued and takes that report back if the queue refuses it,
     * so onAdd and onRemove stay paired for every rejected element.
     */
    override fun offer(e: Runnable?): Boolean {
        // Called first so that the add notification comes before any consumer can take the element
        // from the queue.
        onAdd.invoke(e)
        val result = workQueue.offer(e)
        // A false result, for example from a full bounded queue, leads to onAdd and then onRemove
        // for the same element, and false is returned to the caller.
        if (!result) {
            onRemove.invoke(e)
        }
        return result
    }

    override fun offer(e: Runnable, timeout: Long, unit: TimeUnit?): Boolean {
        return workQueue.offer(e, timeout, unit)
    }

    override fun add(element: Runnable): Boolean {
        return workQueue.add(element)
    }

    override fun poll(timeout: Long, unit: TimeUnit?): Runnable? {
        return workQueue.poll(timeout, unit)
    }

    override fun poll(): Runnable? {
        return workQueue.poll()
    }

    override fun element(): Runnable? {
        return workQueue.element()
    }

    override fun contains(element: Runnable): Boolean {
        return workQueue.contains(element)
    }

    override fun remove(): Runnable {
        return workQueue.remove()
    }

    override fun peek(): Runnable? {
        return workQueue.peek()
    }

    override val size: Int
        get() = workQueue.size

    override fun drainTo(c: MutableCollection<in Runnable>): Int {
        return workQueue.drainTo(c)
    }

    override fun drainTo(c: MutableCollection<in Runnable>, maxElements: Int): Int {
        return workQueue.drainTo(c, maxElements)
    }

    /**
     * Notifies onRemove only when the wrapped queue actually held and removed the element; a miss
     * returns false with no callback.
     */
    override fun remove(element: Runnable?): Boolean {
        // apply returns the Boolean itself, so the caller gets the wrapped queue's result
        // unchanged.
        return workQueue.remove(element).apply {
            if (this) {
                onRemove.invoke(element)
            }
        }
    }

    override fun addAll(elements: Collection<Runnable>): Boolean {
        return workQueue.addAll(elements)
    }

    override fun clear() {
        workQueue.clear()
    }

    override fun put(e: Runnable) {
        workQueue.put(e)
    }

    override fun containsAll(elements: Collection<Runnable>): Boolean {
        return workQueue.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return workQueue.isEmpty()
    }

    override fun iterator(): MutableIterator<Runnable> {
        return workQueue.iterator()
    }

    override fun remainingCapacity(): Int {
        return workQueue.remainingCapacity()
    }

    override fun removeAll(elements: Collection<Runnable>): Boolean {
        return workQueue.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Runnable>): Boolean {
        return workQueue.retainAll(elements)
    }

    override fun take(): Runnable {
        return workQueue.take()
    }
}
