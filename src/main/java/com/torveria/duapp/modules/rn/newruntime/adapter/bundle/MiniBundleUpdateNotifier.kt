/*
 * Turns bundle update events into mini update events and passes them to registered listeners. For
 * every mini except "DUMiniBase", each event first passes its id to the instance manager. Listener
 * notification is skipped when the set is empty; otherwise a task is handed to the executor. The
 * shared instance runs that task on the main thread by posting to a main-looper Handler.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import android.os.Handler
import android.os.Looper
import com.torveria.duapp.modules.rn.bundle.api.BundleEventListener
import com.torveria.duapp.modules.rn.bundle.api.BundleUpdatedEvent
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.instance.api.InstanceManager
import com.torveria.duapp.modules.rn.models.MiniBundlePackageKind
import com.torveria.duapp.modules.rn.models.MiniBundleUpdateEvent
import app.mini.ExposureStates
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

internal class MiniBundleUpdateNotifier internal constructor(
    private val executor: Executor,
) : BundleEventListener {

    /**
     * A copy-on-write set, so listeners can be added or removed from any thread and each pass
     * reads a snapshot.
     */
    internal @JvmField val listeners = CopyOnWriteArraySet<ExposureStates>()

    /**
     * Volatile so a manager set on one thread is seen by onEvent on another.
     */
    @Volatile
    var listener: InstanceManager? = null

    override fun onEvent(updatedEvent: BundleUpdatedEvent) {
        if (updatedEvent.miniId != "DUMiniBase") {
            listener?.setInstanceKey(updatedEvent.miniId)
        }
        // This check comes after the instance manager call, so that call happens even when nobody
        // listens.
        if (listeners.isEmpty()) return

        val miniId = updatedEvent.miniId
        val kind = when (updatedEvent.packageKind) {
            PackageKind.BUZ -> MiniBundlePackageKind.BUZ
            PackageKind.FULL -> MiniBundlePackageKind.FULL
        }

        val event = MiniBundleUpdateEvent(
            miniId = miniId,
            packageKind = kind,
            newVersion = updatedEvent.newVersion,
            previousVersion = updatedEvent.previousVersion,
            releaseId = updatedEvent.releaseId,
            miniBaseVersion = updatedEvent.miniBaseVersion,
        )

        // The task receives this notifier and runs later on the executor's thread, not inside
        // onEvent.
        executor.execute(NotifyListenersTask(this, event))
    }

    companion object {
        val instance: MiniBundleUpdateNotifier by lazy {
            MiniBundleUpdateNotifier(MainThreadExecutor)
        }
    }

    private object MainThreadExecutor : Executor {
        private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

        override fun execute(block: Runnable) {
            // Always posts to the queue, even when called on the main thread, so listeners never
            // run inside onEvent.
            handler.post(block)
        }
    }

}
