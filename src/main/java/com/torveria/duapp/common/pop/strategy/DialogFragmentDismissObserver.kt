/*
 * Lifecycle observer that calls dismiss on the given PopDismissHelper when the observed owner
 * reaches ON_DESTROY and ignores all other events. It holds a DialogFragmentPopStrategy and reads
 * its host at that moment.
 */
package com.torveria.duapp.common.pop.strategy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.pop.manager.PopDismissHelper
import pop.strategy.DialogFragmentPopStrategy

/**
 * 宿主生命周期观察者  宿主销毁，任务结束
 */
class DialogFragmentDismissObserver(
    private val dismissHandler: PopDismissHelper,
    private val holder: DialogFragmentPopStrategy
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 受管弹窗任务结束
            holder.host
            // Runs once for each ON_DESTROY received; the source owner is not checked.
            dismissHandler.dismiss()
        }
    }
}
