/*
 * Callable with a LifecycleOwner that unregisters the given idle handler from the calling thread's
 * Looper message queue, without using the owner.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import android.os.Looper
import androidx.lifecycle.LifecycleOwner

class IdleTaskRemover(
    private val idleHandler: LifecycleIdleHandler
) : (LifecycleOwner) -> Unit {

    override fun invoke(owner: LifecycleOwner) {
        Looper.myQueue().removeIdleHandler(idleHandler)
    }

}
