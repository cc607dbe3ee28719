/*
 * Callback that, given a lifecycle owner, removes the held idle handler from the message queue of
 * the calling thread's Looper.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.os.Looper
import androidx.lifecycle.LifecycleOwner

internal class RemoveIdleHandlerOnDestroy(
    private val idleHandler: LifecycleIdleHandler,
) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        Looper.myQueue().removeIdleHandler(idleHandler)
    }
}
