/*
 * Runs the page-entry dialog checks in priority order and can resume them after a given checker.
 * start, resumeAfter and onDestroy each cancel both the base hitJob and resumeJob first, so at
 * most one run continues. Both runs stop when onDestroy is called.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitLoopState
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_mall_common.utils.hit.PriorityHitManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BatchBidEnterPageDialogPriorityManager(activity: AppCompatActivity) : PriorityHitManager(activity),
    DefaultLifecycleObserver {

    override fun start() {
        cancelJob()
        resumeJob?.cancel()
        super.start()
    }

    /**
     * This holds the resumeAfter run. It is separate from the base class's job, so both must be
     * cancelled.
     */
    private var resumeJob: Job? = null

    /**
     * Runs, in priority order, the checks after the first one of type [checker]: the check whose
     * dialog the seller has just confirmed (the view model's continueCheck).
     */
    fun resumeAfter(checker: Class<out HitProvider>) {
        cancelJob()
        resumeJob?.cancel()
        // For example, with hits [A, B, C] and B matching at index 1, drop(2) leaves [C]. If
        // nothing matches, -1 + 1 = 0 and every hit runs again.
        val rest = hits.drop(hits.indexOfFirst { checker.isInstance(it) } + 1)
        // The run is launched in the activity's lifecycleScope, so it also ends when that scope is
        // cancelled.
        resumeJob = activity.lifecycleScope.launch {
            for (hit in rest) {
                // A BREAK result stops the remaining hits, and any other result moves on to the
                // next one.
                if (runHit(hit, hit.getHitType()) == HitLoopState.BREAK) return@launch
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelJob()
        resumeJob?.cancel()
    }
}
