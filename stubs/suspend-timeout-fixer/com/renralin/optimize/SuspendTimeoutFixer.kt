// JVM stand-in for the native ART hook that keeps a thread-suspend timeout from ending the process
// (com.renralin.optimize). No hook can be placed here: it records the threads handed to it.
package com.renralin.optimize

import java.util.Collections
import java.util.WeakHashMap

object SuspendTimeoutFixer {
    private val threads: MutableSet<Thread> = Collections.newSetFromMap(WeakHashMap())

    /** Adds a thread whose suspend timeouts the hook is to let pass (the "target" hook mode). */
    @JvmStatic
    fun addThread(thread: Thread) {
        threads.add(thread)
    }

    /** The hook's entry object, as the enhancer reaches it (SuspendTimeoutFixer.a). */
    @JvmStatic
    val a: SuspendTimeoutFixer
        get() = this

    /**
     * Would hook ART's thread-suspend timeout so that it logs instead of aborting (for all threads
     * or only the added ones). No native hook exists on this JVM: the callback hears an error.
     */
    fun preventThreadSuspendTimeoutFatalLog(allThreads: Boolean, callback: NativeHookCallback) {
        callback.onError("thread-suspend hook not supported here (allThreads=$allThreads, added=${threads.size})")
    }
}
