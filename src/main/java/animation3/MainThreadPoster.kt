/*
 * Gives main-thread helpers: checkMainThread throws IllegalStateException naming the current
 * thread when it is called off the main looper, and post queues a Runnable on a main-looper
 * Handler that is built on first use and reused afterwards.
 */
package animation3

import android.os.Handler
import android.os.Looper

object MainThreadPoster {

    @JvmField
    var mainHandler: Handler? = null

    @JvmStatic
    fun checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Methods marked with @UiThread must be executed on the main thread. Current thread: " + Thread.currentThread().name)
        }
    }

    fun post(task: Runnable) {
        val handler = synchronized(this) {
            if (mainHandler == null) {
                synchronized(MainThreadPoster::class.java) {
                    if (mainHandler == null) {
                        mainHandler = Handler(Looper.getMainLooper())
                    }
                }
            }
            mainHandler ?: throw IllegalStateException("Main handler should not be null")
        }
        // A zero delay still puts the task behind messages already queued, even when post is
        // called on the main thread.
        handler.postDelayed(task, 0L)
    }
}
