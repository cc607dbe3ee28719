/*
 * Unregisters a ViewScopedJob, which is itself the attach-state listener, from its attachedView
 * when invoked; the Throwable is ignored, so normal and failed completion act alike.
 */
package com.torveria.duapp.modules.du_mall_common.coroutine

/**
 * 任务结束后移除 View 的 attach 状态监听
 */
 class AutoDisposableJobByViewListener(
    val listener: ViewScopedJob,

) :
    Function1<Throwable?, Unit?> {
    override  fun invoke(p1: Throwable?) {
        listener.attachedView.removeOnAttachStateChangeListener(listener)
    }
}
