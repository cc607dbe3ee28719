/*
 * Runs blocks on a shared background pool, or posts them to a Handler on the main looper.
 */
package com.torveria.duapp.modules.rn.utils

import android.os.Handler
import android.os.Looper
import app.thread.NamedThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

object MiniThreadUtil {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    private val THREAD_POOL_EXECUTOR by lazy {
        // Processors minus one, clamped to 2..4: 8 cores give min(7,4)=4, and 2 cores give
        // max(2,1)=2.
        val corePoolSize= max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4))
        // With a SynchronousQueue and an unbounded maximum, tasks are never queued; extra threads
        // are created as needed, and idle ones above the core size exit after 60 seconds.
        NamedThreadPoolExecutor(
            corePoolSize,
            /* maximumPoolSize */ Int.MAX_VALUE,
            /* keepAliveTime */ 60,
            /* unit */ TimeUnit.SECONDS,
            /* workQueue */ SynchronousQueue<Runnable>(),
            /* threadFactory */ MiniThreadFactory(),
            /* name */ "\u200bcom.torveria.duapp.modules.rn.utils.MiniThreadUtil\$THREAD_POOL_EXECUTOR\$2",
        )
    }
    @JvmStatic
    fun execute2(block:()->Unit){
        THREAD_POOL_EXECUTOR.execute {
            block()
        }
    }
    fun postDelayed(delay:Long,block:()->Unit){
        mainHandler.postDelayed({
            block()
        },delay)
    }
    fun  post(block: () -> Unit){
        postDelayed(0, block)
    }
}
