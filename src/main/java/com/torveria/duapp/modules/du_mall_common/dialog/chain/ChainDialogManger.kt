/*
 * Shows a list of ChainDialog on an activity one at a time. The manager registers itself as a
 * lifecycle observer when it is created. triggerDialogs launches a coroutine in the activity's
 * lifecycleScope. It waits briefly, then for each dialog posts a show task to the main handler and
 * suspends until the dialog's DialogCallback reports dismissal. onDestroy removes the last posted
 * task and cancels the coroutine, and the other lifecycle callbacks only delegate to super.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.chain

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ChainDialogManger(val activity: AppCompatActivity) : DefaultLifecycleObserver {

    /**
     * triggerDialogs shows these in list order.
     */
    val dialogs = arrayListOf<ChainDialog>()
    var triggerJob: Job? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Only the latest show task is kept. Each task is posted only after the previous dialog is
     * dismissed, so at most one task from a running chain can still be pending.
     */
    var pendingTask: Runnable? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    fun triggerDialogs() {
        // Each call replaces the stored job reference.
        triggerJob = activity.lifecycleScope.launch {
            // Delays the first dialog by 100 ms. Cancelling during this wait shows nothing.
            delay(100)
            // Show dialogs one after another, each waiting for the previous one to finish
            dialogs.forEach { dialog ->
                suspendCancellableCoroutine<Unit> { cont ->
                    val task = object : Runnable {
                        override fun run() {
                            dialog.show(
                                activity,
                                object : DialogCallback {
                                    override fun onDismissed() {
                                        // Resuming lets forEach move on to the next dialog. If
                                        // onDismissed never fires, the chain waits at this dialog.
                                        cont.resume(Unit)
                                    }
                                },
                            )
                        }
                    }
                    handler.post(task)
                    pendingTask = task
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the pending task keeps a dialog from being shown after destroy. Cancelling the
        // job ends the suspended wait.
        pendingTask?.let {
            handler.removeCallbacks(it)
        }
        triggerJob?.cancel()
    }
}
