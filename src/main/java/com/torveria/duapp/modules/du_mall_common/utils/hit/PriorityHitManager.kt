/*
 * Runs a list of hit providers in order inside the activity's lifecycleScope. For each hit, runHit
 * turns its HitType into CONTINUE or BREAK: CANCEL moves on, NEW stops the loop, and WAIT asks a
 * HitFetcher for a new type and tries again. The job ends when the scope ends or when cancelJob is
 * called. The lifecycle overrides only call super.
 */
package com.torveria.duapp.modules.du_mall_common.utils.hit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class PriorityHitManager(val activity: AppCompatActivity) : DefaultLifecycleObserver {

    /**
     * Fill this before start; changing the list while the loop runs makes its iterator throw
     * ConcurrentModificationException.
     */
    val hits = mutableListOf<HitProvider>()

    var hitJob: Job? = null
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Calling this with no job does nothing.
     */
    fun cancelJob() {
        hitJob?.cancel(null)
        hitJob = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * A second call replaces hitJob without cancelling the earlier job.
     */
    open fun start() {
        hitJob = activity.lifecycleScope.launch {
            for (hit in hits) {
                val hitType = hit.getHitType()
                val hitLoopState = runHit(hit, hitType)
                when (hitLoopState) {
                    HitLoopState.CONTINUE -> continue
                    // Stops the whole loop. For hits [A CANCEL, B NEW, C], A continues, B breaks,
                    // and C never runs.
                    HitLoopState.BREAK -> return@launch
                }
            }
        }
    }

    suspend fun runHit(
        hit: HitProvider,
        hitType: HitType
    ): HitLoopState {
        when (hitType) {
            HitType.WAIT -> {
                when (hit) {
                    is HitFetcher -> {
                        /** 我这里的 返回值是 hitType 直接传递给 下一个 runHit 中去吧*/
                        val targetType = hit.fetchHitType()
                        // Retries with the fetched type; a fetcher that keeps answering WAIT keeps
                        // recursing.
                        return runHit(hit, targetType)
                    }
                    else -> {
                        // WAIT on a hit that is not a fetcher is handled like CANCEL.
                        return HitLoopState.CONTINUE
                    }
                }
            }
            HitType.NEW -> {
                return HitLoopState.BREAK
            }
            HitType.CANCEL -> {
                return HitLoopState.CONTINUE
            }
        }
    }
}
