/*
 * Holds lazily built thread pools and a main-thread Handler; none is created until its value is
 * first read. Every pool has a fixed size and an unbounded LinkedBlockingQueue, so extra work
 * waits in the queue and is not rejected. runOnMainThread and execute send work to the main looper
 * and the network pool.
 */
package com.torvivia.core.impl.executor

import android.os.Handler
import android.os.Looper
import app.thread.NamedThreadPoolExecutor
import com.torveria.duapp.common.helper.NamedThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@JvmField
val diskIO = lazy {
    NamedThreadPoolExecutor(
        4, 4, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
        NamedThreadFactory("disk"),
        "\u200bcom.torvivia.core.impl.executor.ExecutorsKt\$diskIO\$2"
    )
}

val networkIO = lazy {
    NamedThreadPoolExecutor(
        4, 4, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
        NamedThreadFactory("work"),
        "\u200bcom.torvivia.core.impl.executor.ExecutorsKt\$networkIO\$2"
    )
}

val dispatcherIO = lazy {
    NamedThreadPoolExecutor(
        4, 4, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
        NamedThreadFactory("message-dispatcher"),
        "\u200bcom.torvivia.core.impl.executor.ExecutorsKt\$dispatcherIO\$2"
    )
}

/**
 * One thread reads a FIFO queue, so its tasks run one at a time in the order they were submitted.
 */
val senderIO = lazy {
    NamedThreadPoolExecutor(
        1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
        NamedThreadFactory("message-sender"),
        "\u200bcom.torvivia.core.impl.executor.ExecutorsKt\$senderIO\$2"
    )
}

val handler = lazy { Handler(Looper.getMainLooper()) }

fun runOnMainThread(runnable: Runnable) {
    // On the main thread the runnable runs at once, before this returns. On any other thread it is
    // posted to the main looper.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        runnable.run()
    } else {
        handler.value.post(runnable)
    }
}

/**
 * Runs the client's follow-up work (reconnect, login handling) off the calling thread, on the
 * network pool.
 */
fun execute(runnable: Runnable) {
    networkIO.value.execute(runnable)
}
