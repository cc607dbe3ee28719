package com.torveria.duapp.libs.duimageloaderview.util

import com.facebook.imagepipeline.core.ExecutorSupplier
import java.util.concurrent.ThreadPoolExecutor

/**
 * Decode-pool figures for the image APM reports. Fresco's DefaultExecutorSupplier names its decode
 * threads "FrescoDecodeExecutor-n" and keeps them in a fixed ThreadPoolExecutor, but holds no
 * record of them: this reads them from the live threads and the pool's queue.
 */
object DecodeExecutorStats {

    private const val DECODE_THREAD_PREFIX = "FrescoDecodeExecutor"

    /** The decode threads that are running a job now (an idle pool thread waits), by id to name. */
    @JvmStatic
    val stats: Map<Long, String>
        get() = Thread.getAllStackTraces().keys
            .filter { it.name.startsWith(DECODE_THREAD_PREFIX) && it.state == Thread.State.RUNNABLE }
            .associate { it.id to it.name }
}

/** The decode jobs waiting in the decode pool's queue (0 when the pool is not a ThreadPoolExecutor). */
val ExecutorSupplier.decodeWaits: Int
    get() = (forDecode() as? ThreadPoolExecutor)?.queue?.size ?: 0
