package com.torveria.duapp.libs.duimageloaderview.loader.factrory

import com.facebook.common.logging.FLog
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Dispatches image loads. Views count their running loads in [loadCount]/[urlList]
 * (ViewLoadListener); DuRequestOptions.load queues preloads in [preLoadRequests], and the
 * [LoadLock] thread starts them, at most [preLoadLimit] at a time, while no view load is running.
 */
class LoadFactory {

    /** Handed to PreLoadEnqueueTask with every queued preload. */
    val requestDispatcher = LoadLock()

    /** The preload thread: waits on [condition] and starts queued preloads when allowed. */
    class LoadLock {
        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "DuImage-PreLoad") }
        private val notifier = PreLoadNotifier()

        init {
            val thread = Thread({ loop() }, "DuImage-PreLoadDispatcher")
            thread.isDaemon = true
            thread.start()
        }

        private fun loop() {
            while (true) {
                lock.withLock {
                    while (!canStartPreLoad()) {
                        condition.await()
                    }
                    preLoadCount.incrementAndGet()
                }
                // LoadTaskRunnable polls one entry and takes the count back down.
                executor.execute(LoadTaskRunnable(notifier, 0))
            }
        }

        private fun canStartPreLoad(): Boolean =
            preLoadRequests.queue.isNotEmpty() && loadCount.get() <= 0 && preLoadCount.get() < preLoadLimit
    }

    /** Wakes the dispatcher when a view load starts or ends. */
    object LoadNotifier {
        @JvmStatic
        fun notifyLoad() {
            signal()
        }

        /** Called once at start-up (LoadFactoryWarmupTask), after the factory exists. */
        @JvmStatic
        fun signalLoad() {
            signal()
        }
    }

    /** Passed with each started preload; signalled when it ends. */
    class PreLoadNotifier {
        companion object {
            @JvmStatic
            fun signalPreLoad() {
                signal()
            }
        }
    }

    companion object {
        @JvmField
        val instance: Lazy<LoadFactory> = lazy { LoadFactory() }

        /** View loads running now, and their urls. */
        @JvmField
        val loadCount = AtomicInteger(0)

        @JvmField
        val urlList: MutableList<String> = CopyOnWriteArrayList()

        /** Preloads started and not yet taken from the queue. */
        @JvmField
        val preLoadCount = AtomicInteger(0)

        @JvmField
        var preLoadLimit = DuImageGlobalConfig.avgHighPriTotalCount

        @JvmField
        val preLoadRequests = PreLoadQueue<Any>()

        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        private fun signal() {
            lock.withLock {
                condition.signalAll()
            }
            FLog.v("LoadFactory", "signal, loads: ${loadCount.get()}, preloads: ${preLoadCount.get()}")
        }
    }
}
