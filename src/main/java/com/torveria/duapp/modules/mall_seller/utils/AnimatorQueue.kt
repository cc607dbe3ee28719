/*
 * Plays one animation sequence at a time in a lifecycle scope. Cancelling the previous job also
 * cancels its running animator.
 */
package com.torveria.duapp.modules.mall_seller.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimatorQueue(private val scope: LifecycleCoroutineScope) {
    var job: Job? = null

    /**
     * 播放动画及其等待动画的函数，每次调用会取消上一次函数。
     */
    fun play(block: suspend AnimationSequenceScope.() -> Unit) {
        // Cancelling the old job makes its pending animate() call cancel its animator.
        job?.cancel()
        job = null
        job = scope.launch {
            AnimationSequenceScope(this).block()
        }
    }
}
